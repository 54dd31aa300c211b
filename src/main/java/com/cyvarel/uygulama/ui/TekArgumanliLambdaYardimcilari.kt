/*
 * TekArgumanliLambdalar.kt'deki lambdaların kullandığı öge ve DisposableEffect sonucu kurucuları.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import com.cyvarel.uygulama.veri.Kategori

/** Kategori şeridinin "Tümü" çipi (KucukCiplerLambda) tek öge olarak. */
internal fun tumuCipiOgesi(tur: Int, icerik: Any): @Composable LazyItemScope.() -> Unit =
    { KucukCiplerLambda(tur, icerik)() }

/** Kanal kategorisi çipleri: seçili kategori secili'de; dokunulan çip onu seçer ("Tümü" çipi null yazar). */
internal fun kategoriCipiOgeleri(
    kategoriler: List<*>, secili: MutableState<*>, tur: Int,
): @Composable LazyItemScope.(Int) -> Unit = { i ->
    val kategori = kategoriler[i] as Kategori
    val s = secili as MutableState<String?>
    SecimCipi(kategori.ad, s.value == kategori.id, yukseklik = 36.dp, onClick = remember(kategori) { { s.value = kategori.id } })
}

/** DisposableEffect sonucu: bırakılınca dinleyiciyi oynatıcıdan çıkarır. */
internal fun birakmaSonucu(oynatici: Player, tur: Int, dinleyici: Player.Listener) =
    object : DisposableEffectResult {
        override fun dispose() = oynatici.removeListener(dinleyici)
    }

/** DisposableEffect sonucu (SayfaHedefi): hedef hâlâ kayıtlıysa siler. */
internal fun birakmaSonucu(durumu: UygulamaDurumu, tur: Int, hedef: FocusRequester) =
    object : DisposableEffectResult {
        override fun dispose() {
            if (durumu.sayfaHedefi === hedef) durumu.sayfaHedefi = null
        }
    }
