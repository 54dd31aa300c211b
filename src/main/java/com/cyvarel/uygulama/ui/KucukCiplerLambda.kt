package com.cyvarel.uygulama.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class KucukCiplerLambda(private val kind: Int, val icerik: Any) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // kind decides how icerik is read: 0 as a composable lambda, 1 as an AramaSonucu, any
        // other value as a KatalogDurumu.
        when (kind) {
            0 -> {
                (icerik as @Composable () -> Unit)()
            }

            1 -> {
                val aramaSonucu = icerik as AramaSonucu
                Text(
                    text = "KANALLAR · ${aramaSonucu.kanallar.size}",
                    style = Yazi.Etiket
                )
            }

            else -> {
                val katalog = icerik as KatalogDurumu
                // Seçim yoksa "Tümü" seçili sayılır.
                val secili = katalog.kategoriId == null
                // Writing null to the state recomposes this chip as selected.
                SecimCipi(
                    "Tümü",
                    secili,
                    onClick = KatalogSiralamaAksiyonu(1, katalog)
                )
            }
        }
    }
}
