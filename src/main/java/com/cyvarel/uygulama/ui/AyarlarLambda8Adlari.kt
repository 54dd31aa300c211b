/*
 * AyarlarLambda8'in gövdelerinde geçen derleyici adları ve ağaçtaki karşılıkları (bkz. AramaLambdaAdlari.kt).
 * Adlar takma ad (typealias) ya da işlev olarak yazılır; sınıf üretmezler.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "ObjectPropertyName")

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

/** Filtre ve kategori çiplerinin ögeleri (MobilSecimOgesi; tür 2 platform, tür 3 katalog kategorisi). */

/** Hızlı ayarların iz dinleyicisi (HizliAyarlarTrackListener): her iz değişiminde sürümü artırır. */

/** Kategori şeridinin "Tümü" çipi (KucukCiplerLambda) tek öge olarak. */
internal fun `HizliAyarlarKt$KucukCipler$1`(tur: Int, icerik: Any): @Composable LazyItemScope.() -> Unit =
    { KucukCiplerLambda(tur, icerik)() }

/** Kanal kategorisi çipleri: seçili kategori secili'de; dokunulan çip onu seçer ("Tümü" çipi null yazar). */
internal fun `DetayKt$DiziSayfasi$4$invoke$lambda$11$lambda$10$$inlined$items$default$4`(
    kategoriler: List<*>, secili: MutableState<*>, tur: Int,
): @Composable LazyItemScope.(Int) -> Unit = { i ->
    val kategori = kategoriler[i] as Kategori
    val s = secili as MutableState<String?>
    SecimCipi(kategori.ad, s.value == kategori.id, yukseklik = 36.dp, onClick = remember(kategori) { { s.value = kategori.id } })
}

/** DisposableEffect sonucu: bırakılınca dinleyiciyi oynatıcıdan çıkarır. */
internal fun `TvKabukKt$SayfaHedefi$lambda$57$lambda$56$$inlined$onDispose$1`(oynatici: Player, tur: Int, dinleyici: Player.Listener) =
    object : DisposableEffectResult {
        override fun dispose() = oynatici.removeListener(dinleyici)
    }

/** DisposableEffect sonucu (SayfaHedefi): hedef hâlâ kayıtlıysa siler. */
internal fun `TvKabukKt$SayfaHedefi$lambda$57$lambda$56$$inlined$onDispose$1`(durumu: UygulamaDurumu, tur: Int, hedef: FocusRequester) =
    object : DisposableEffectResult {
        override fun dispose() {
            if (durumu.sayfaHedefi === hedef) durumu.sayfaHedefi = null
        }
    }
