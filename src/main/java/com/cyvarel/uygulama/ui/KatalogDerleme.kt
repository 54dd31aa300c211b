/*
 * Katalog, platformlar ve Listem gövdelerinin derlenmesi için yardımcılar.
 * Gövdeler kütüphane sınıf adlarıyla (okio.Okio, coil.util._Bitmaps, KatalogKt, HizliAyarlarKt...) uygulamanın
 * kendi fonksiyonlarını çağırır; bu dosyalarda o adlar içe aktarma takma adıyla (import ... as Okio) buradaki
 * KatalogDerleme nesnesine bağlanır. Takma ad yalnız kendi dosyasında geçerli olduğundan paketteki başka adlarla
 * çakışmaz.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Bolum
import com.cyvarel.uygulama.veri.Cihaz
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kanal

/** Katalog/Listem gövdelerindeki derleyici/R8 adlarının karşılıkları (ham Float = dp, ham Long = renk ya da sp). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "FunctionName")
internal object KatalogDerleme {
    // --- Düğüm yazımı: BackEventCompat$$ExternalSyntheticOutline0.m ---
    /** Düğümün bileşik anahtarını yazar (hatırla, sonra uygula). */
    fun m(anahtar: Int, composer: Composer, deger: Int, ayar: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(deger)
        composer.apply(deger, ayar)
    }

    // --- Uygulama bileşenlerinin düşürülmüş biçimleri ---
    fun AfisKarti(
        icerik: Icerik, altSatir: String?, modifier: Modifier?, kartModifier: Modifier?, platform: String?, odaklaninca: (() -> Unit)?,
        onClick: () -> Unit, composer: Composer, changed: Int, varsayilan: Int,
    ) = com.cyvarel.uygulama.ui.AfisKarti(icerik, altSatir, modifier, kartModifier, platform, odaklaninca, onClick, composer, changed, varsayilan)

    /** OdakKutu-EOp_iR4: köşe ham Float dp, renk ham Long (varsayılan maskesi: 1 köşe, 2 renk). */
    fun OdakKutu_EOp_iR4(
        modifier: Modifier?, kose: Float, renk: Long, odaklaninca: (() -> Unit)?, onClick: () -> Unit, icerik: Any,
        composer: Composer, changed: Int, varsayilan: Int,
    ) = OdakKutu(modifier, kose.dp, renk.renk(), odaklaninca, onClick, icerik, composer, changed, varsayilan)

    fun KategoriSatiri(ad: String, adet: Int, secili: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.KategoriSatiri(ad, adet, secili, onClick) }

    fun FavoriKanalKarti(kanal: Kanal, durumu: UygulamaDurumu, kanallar: List<*>, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.FavoriKanalKarti(kanal, durumu, kanallar) }

    /** PlatformKutusu, R8'in dizdiği sırayla: adet, bayraklar, composer, modifier, ad, tıklama, seçili. */
    fun PlatformKutusu(adet: Int, changed: Int, composer: Composer, modifier: Modifier, ad: String, tikla: Function0<*>, secili: Boolean) =
        composer.call(changed) { com.cyvarel.uygulama.ui.PlatformKutusu(ad, adet, secili, modifier, tikla as () -> Unit) }

    /** AyarCipi, aynı sırayla (ikinci bayrak kullanılmaz). */
    fun AyarCipi(changed: Int, changed1: Int, composer: Composer, modifier: Modifier, etiket: String, tikla: Function0<*>, secili: Boolean) =
        composer.call(changed) { com.cyvarel.uygulama.ui.AyarCipi(etiket, secili, modifier, tikla as () -> Unit) }

    /** RakamTusu, aynı sırayla; seçili bayrağı tuşun etkinliğidir. */
    fun RakamTusu(changed: Int, changed1: Int, composer: Composer, modifier: Modifier, metin: String, tikla: Function0<*>, aktif: Boolean) =
        composer.call(changed) { com.cyvarel.uygulama.ui.RakamTusu(metin, modifier, aktif, tikla as () -> Unit) }

    fun TvPlatformlar(durumu: UygulamaDurumu, aktif: Boolean, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.TvPlatformlar(durumu, aktif) }

    fun TvAnaSayfa(durumu: UygulamaDurumu, aktif: Boolean, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.TvAnaSayfa(durumu, aktif) }

    fun TvAyarlar(durumu: UygulamaDurumu, acik: Boolean, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.TvAyarlar(durumu, acik) }

    fun KodKutulari(kod: String, aktif: Boolean, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.KodKutulari(kod, aktif) }

    fun SecimPaneli(baslik: String, secenekler: List<*>, secili: String?, modifier: Modifier, bitti: (Int, String) -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.SecimPaneli(baslik, secenekler as List<String>, secili, modifier, bitti) }

    /** Numara girişi: yazılan metin, kanallar, (eşleşen kanal), canlı durum, tamamlanınca. */
    fun TvNumaraGirisi(metin: String, kanallar: List<Kanal>, kanal: Kanal?, durum: CanliDurum, tamamla: () -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) {
            val numara = remember { mutableStateOf(metin) }
            numara.value = metin
            com.cyvarel.uygulama.ui.TvNumaraGirisi(numara, durum, kanallar, tamamla, Modifier)
        }

    fun SecimSatiri(metin: String, secili: Boolean, modifier: Modifier, alt: String?, tiklandi: () -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.SecimSatiri(metin, secili, modifier, alt, tiklandi) }

    fun MenuHapi(yazi: String, secili: Boolean, mod: Modifier, tikla: () -> Unit, odaklaninca: () -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.MenuHapi(yazi, secili, mod, odaklaninca, tikla) }

    /** Cihaz kartı: ad, tür ve son görülme; seçiliyken vurgu kenarlığı. */
    fun CihazKarti(cihaz: Cihaz, secili: Boolean, modifier: Modifier, icModifier: Modifier, tikla: () -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) {
            OdakKutu(modifier.fillMaxWidth(), 12.dp, if (secili) Renk.VurguYumusak else Renk.Cip, onClick = tikla) {
                Column(icModifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                    Text(cihaz.ad, style = Yazi.Govde, color = Color.White)
                    Text(listOf(if (cihaz.tur == "tv") "TV" else "Telefon", cihaz.son).filter { it.isNotBlank() }.joinToString(" · "), style = Yazi.Kucuk)
                }
            }
        }

    /** Telefonda sonraki bölüm kartı: SonrakiBolum'un telefon biçimi. */
    fun MobilSonrakiBolum(bolum: Bolum, otomatik: Boolean, oynat: () -> Unit, modifier: Modifier, kapat: () -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) { SonrakiBolum(bolum, bolum.ad, false, otomatik, oynat, kapat, modifier) }

    fun tarihMetni(tarih: String) = com.cyvarel.uygulama.ui.tarihMetni(tarih)
}

/** Seçim paneli kanal satırlarının zemini. */
internal val PANEL_RENGI = Renk.Panel
