package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Film ya da dizi kataloğunun seçimleri: kategori, sıralama, son açılan kart ve ızgara konumu. */
class KatalogDurumu {
    var kategoriId by mutableStateOf<String?>(null)
    /** Sıralamanın durum nesnesi (el ile yazılmış gövdeler doğrudan okur). */
    val siralamaDurumu = mutableStateOf(Siralama.POPULER)
    var siralama by siralamaDurumu
    var seciliId by mutableStateOf<Int?>(null)
    val izgara = LazyGridState()
}
