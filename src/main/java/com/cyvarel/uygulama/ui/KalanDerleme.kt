/*
 * UcArgumanliYenidenCizim, DortArgumanliYenidenCizim ve AnaSayfaComposableBlok gövdelerinin derlenmesi için yardımcılar.
 * Gövdeler uygulamanın kendi bileşenlerini composer ve değişim bayraklarıyla buradaki KalanDerleme nesnesi
 * üzerinden çağırır. Nitelemesiz çağrılanların düşürülmüş biçimleri dosyanın sonundadır.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kanal

/** Gövdelerin KalanDerleme üzerinden çağırdığı bileşenler (düşürülmüş biçimler). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "FunctionName")
internal object KalanDerleme {
    /**
     * Only ic, ekler and durumu reach the composable. composer and changed go to composer.call,
     * which wraps the call.
     */
    fun DetayMeta(ic: Icerik, ekler: List<*>, durumu: UygulamaDurumu, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.DetayMeta(ic, ekler, durumu) }

    /**
     * Same pattern: the three display arguments pass through unchanged, and the flags stay with
     * composer.call.
     */
    fun OzetKutusu(baslik: String, metin: String, modifier: Modifier, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.OzetKutusu(baslik, metin, modifier) }

    /**
     * Unlike the wrapper above, this one does not use composer.call. composer and changed go
     * straight to the package-level KartBasligi overload that takes them.
     */
    fun KartBasligi(ikon: ImageVector, etiket: String, baslik: String?, composer: Composer, changed: Int) =
        com.cyvarel.uygulama.ui.KartBasligi(ikon, etiket, baslik, composer, changed)

    /** Eski panel biçimi: durum yok; kanal seçilince sec(kanal, kapat) çağrılır. */
    fun TvKanalPaneli(canli: CanliDurum, izlenen: Kanal?, sec: (Kanal, () -> Unit) -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.TvKanalPaneli(canli, izlenen, sec) }

    /**
     * The click callback is forwarded as is, so whatever onClick does runs when the focusable box
     * is activated.
     */
    fun DikeyEylem(ikon: ImageVector, etiket: String, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.DikeyEylem(ikon, etiket, modifier, onClick) }

    /**
     * Same as KartBasligi: composer and changed are handed on directly rather than through
     * composer.call.
     */
    fun MobilCanliVitrin(kanal: Kanal, canli: CanliDurum, durumu: UygulamaDurumu, liste: List<*>, composer: Composer, changed: Int) =
        com.cyvarel.uygulama.ui.MobilCanliVitrin(kanal, canli, durumu, liste, composer, changed)

    /**
     * A null ad becomes an empty string. A null durumu or ic throws NullPointerException at the !!
     * before MobilDetayBasi is reached.
     */
    fun MobilDetayBasi(arkaPlan: String?, ad: String?, durumu: UygulamaDurumu?, ic: Icerik?, composer: Composer, changed: Int) =
        com.cyvarel.uygulama.ui.MobilDetayBasi(arkaPlan, ad.orEmpty(), durumu!!, ic!!, composer, changed)

    /**
     * Argument order matches the composable below, so kanal, izlenen, canli and modifier pass
     * straight through.
     */
    fun SeciliKanalKarti(kanal: Kanal, izlenen: Kanal?, canli: CanliDurum, modifier: Modifier, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.SeciliKanalKarti(kanal, izlenen, canli, modifier) }

    /** Varsayılan maskesi: 4 (kisa = false). */
    fun MetaSatiri(durumu: UygulamaDurumu, ic: Icerik, kisa: Boolean, composer: Composer, changed: Int, varsayilan: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.MetaSatiri(durumu, ic, if (varsayilan.varsayilan(2)) false else kisa) }

    /**
     * The cast to () -> Unit is unchecked. Any Function0 passes it, and its result is discarded
     * when the row is clicked.
     */
    fun KategoriSatiri(ad: String, adet: Int, secili: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.KategoriSatiri(ad, adet, secili, onClick as () -> Unit) }

    /** Varsayılan maskesi: 1 (Modifier), 2 (odakli = false). */
    fun KartZemini(modifier: Modifier?, odakli: Boolean, icerik: Any, composer: Composer, changed: Int, varsayilan: Int) =
        composer.call(changed) {
            // modifier becomes Modifier when varsayilan(0) is set or when it is null, and odakli
            // becomes false when varsayilan(1) is set. icerik is cast to composable content
            // without a check.
            com.cyvarel.uygulama.ui.KartZemini(if (varsayilan.varsayilan(0)) Modifier else modifier ?: Modifier,
                if (varsayilan.varsayilan(1)) false else odakli, icerik as @Composable () -> Unit)
        }
}

// --- Ağaçta olmayan küçük bileşenler (çağıranlarından) ---

/** Başlıklı özet kutusu (detay sayfası: özet, oyuncular...). */
@Composable
fun OzetKutusu(baslik: String, metin: String, modifier: Modifier) =
    Column(modifier.background(Renk.Panel, RoundedCornerShape(14.dp)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Background is applied before padding, so the rounded panel covers the 16 dp inset and
        // the texts sit inside it.
        Text(baslik, style = Yazi.Etiket)
        // Two texts, with a 6 dp gap between them from spacedBy.
        Text(metin, style = Yazi.Govde)
    }

/** Simgesi üstte, etiketi altta eylem düğmesi. */
@Composable
fun DikeyEylem(ikon: ImageVector, etiket: String, modifier: Modifier, onClick: () -> Unit) =
    OdakKutu(modifier, 12.dp, Color.Transparent, onClick = onClick) {
        // The box has a 12 dp corner and a transparent colour, so only OdakKutu's own focus
        // handling marks it visually.
        Column(Modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // etiket doubles as the icon's content description, so accessibility services read the
            // same label as the text below.
            Icon(ikon, etiket, Modifier.size(24.dp), tint = Color.White)
            // Text under the icon; the column centres both horizontally.
            Text(etiket, style = Yazi.Kucuk)
        }
    }

/** Eski kanal paneli: kanalların düz listesi; izlenen kanal vurgulu. */
@Composable
fun TvKanalPaneli(canli: CanliDurum, izlenen: Kanal?, sec: (Kanal, () -> Unit) -> Unit) =
    LazyColumn(Modifier.fillMaxHeight().width(440.dp).background(Renk.KoyuPanel).padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Items are keyed by akisId, and LazyColumn throws if two channels share one. A click
        // calls sec with an empty lambda as the close argument, so this panel never closes itself
        // through sec.
        items(canli.kanallar, key = { it.akisId }) { k ->
            OdakKutu(Modifier.fillMaxWidth(), 12.dp, if (k.akisId == izlenen?.akisId) Renk.Cip2 else Renk.Cip, onClick = { sec(k) {} }) {
                // The row pads each entry by 10 dp and centres logo and name vertically.
                Row(Modifier.padding(10.dp), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
                    // The logo is 44 by 30 dp with 12 sp fallback text, smaller than the 64 by 44
                    // dp used on the cards below.
                    KanalLogosu(k, 44.dp, 30.dp, 12.sp)
                    // Only the channel name is shown, with no now/next text.
                    Text(k.ad, style = Yazi.Govde)
                }
            }
        }
    }

/** Seçili kanalın kartı: logo, ad, şimdi/sonra; izlenen kanalsa "İzleniyor". */
@Composable
fun SeciliKanalKarti(kanal: Kanal, izlenen: Kanal?, canli: CanliDurum, modifier: Modifier) {
    // simdiSonraki yields a pair; either half may be null, and the ?.let calls below simply skip a
    // missing one.
    val (simdi, sonra) = simdiSonraki(canli, kanal)
    Column(modifier.background(Renk.Panel, RoundedCornerShape(16.dp)).padding(18.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            KanalLogosu(kanal, 64.dp, 44.dp, 14.sp)
            Text(kanal.ad, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
        }
        // When izlenen is null the comparison is against null, so the label appears only if
        // kanal.akisId is itself null.
        if (kanal.akisId == izlenen?.akisId) Text("İzleniyor", style = Yazi.Etiket)
        // Only the title of the current programme is shown.
        simdi?.let { Text(it.baslik, style = Yazi.Govde) }
        // Example: a next programme titled "Haberler" renders as "Sonra: Haberler".
        sonra?.let { Text("Sonra: ${it.baslik}", style = Yazi.Kucuk) }
    }
}

/** TV bilgi bandı: kanal ve şimdi/sonra (düğmesiz). İkinci kanal önceki kanaldır, adı küçük yazılır. */
@Composable
fun TvBilgiBandi(kanal: Kanal, onceki: Kanal?, durumu: UygulamaDurumu, modifier: Modifier) {
    // The channel state comes from durumu.canli, not from a separate parameter as in
    // SeciliKanalKarti.
    val (simdi, sonra) = simdiSonraki(durumu.canli, kanal)
    // fillMaxWidth, then background, then padding: the dark band spans the full width and the
    // content is inset 28 by 18 dp.
    Row(modifier.fillMaxWidth().background(Renk.KoyuPanel).padding(horizontal = 28.dp, vertical = 18.dp), Arrangement.spacedBy(16.dp), Alignment.CenterVertically) {
        KanalLogosu(kanal, 64.dp, 44.dp, 14.sp)
        // weight(1f) gives the text column all width left after the logo, so the previous-channel
        // text is pushed to the end of the row.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(kanal.ad, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
            simdi?.let { Text(it.baslik, style = Yazi.Govde) }
            sonra?.let { Text("Sonra: ${it.baslik}", style = Yazi.Kucuk) }
        }
        // Shown only when onceki is non-null. Only its name is used, never its programmes.
        onceki?.let { Text("Önceki: ${it.ad}", style = Yazi.Kucuk) }
    }
}

/** Yıl, tür, kalite satırı; kisa ise puan rozeti çizilmez. */
@Composable
fun MetaSatiri(durumu: UygulamaDurumu, ic: Icerik, kisa: Boolean = false) =
    if (kisa) Text(listOfNotNull(ic.yil?.toString(), durumu.icerik.turAdi(ic)).joinToString(" · "), style = Yazi.Kucuk)
    else DetayMeta(ic, emptyList<String>(), durumu)

/** Kartın zemini: odaklıyken vurgulu panel. */
@Composable
fun KartZemini(modifier: Modifier = Modifier, odakli: Boolean = false, icerik: @Composable () -> Unit) =
    Box(modifier.background(if (odakli) Renk.Panel2 else Renk.Panel, RoundedCornerShape(14.dp))) { icerik() }

// --- Nitelemesiz çağrıların düşürülmüş biçimleri ---

@JvmName("AramaTusuHam")
fun AramaTusu(etiket: String, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.call(changed) { AramaTusu(etiket, modifier, onClick) }

@JvmName("AkisCipleriHam")
fun AkisCipleri(secenekler: List<String>, secili: Set<String>, sec: (String) -> Unit, composer: Composer, changed: Int) =
    composer.call(changed) { AkisCipleri(secenekler, secili, sec) }

/** Öğeler adlarıyla (toString) gösterilir; seçilen ad öğenin kendisine geri çevrilir. */
@JvmName("BolumluHam")
fun <T> Bolumlu(secenekler: List<T>, secili: String, sec: (T) -> Unit, composer: Composer, changed: Int) =
    composer.call(changed) {
        // Each option is shown by its toString. Two options with the same text produce identical
        // names.
        val adlar = secenekler.map { it.toString() }
        // indexOf returns the first match, so duplicate names always resolve to the earlier
        // option. Example: [1, 2] gives ["1", "2"], and choosing "2" reaches index 1 and calls
        // sec(2). A name not in adlar gives -1, and the list lookup throws.
        Bolumlu(adlar, secili) { ad -> sec(secenekler[adlar.indexOf(ad)]) }
    }

/**
 * Forwards the three display arguments. The flags stay with composer.call.
 */
@JvmName("FavoriKanalKartiHam")
fun FavoriKanalKarti(kanal: Kanal, durumu: UygulamaDurumu, kanallar: List<*>, composer: Composer, changed: Int) =
    composer.call(changed) { FavoriKanalKarti(kanal, durumu, kanallar) }

/**
 * Same forwarding for the interruption header: kanal, metin and modifier pass through unchanged.
 */
@JvmName("KesintiUstBilgiHam")
fun KesintiUstBilgi(kanal: Kanal, metin: String, modifier: Modifier, composer: Composer, changed: Int) =
    composer.call(changed) { KesintiUstBilgi(kanal, metin, modifier) }

/**
 * A null kanal throws NullPointerException at the !!. A null vurgu becomes an empty string.
 */
@JvmName("KanalSonucuHam")
fun KanalSonucu(kanal: Kanal?, vurgu: String?, durumu: UygulamaDurumu, kanalSonuclari: List<Kanal>, composer: Composer, changed: Int) =
    composer.call(changed) { KanalSonucu(kanal!!, vurgu.orEmpty(), durumu, kanalSonuclari) }

/**
 * Calls the TvBilgiBandi composable defined above in this file, with arguments in the same order.
 */
@JvmName("TvBilgiBandiHam")
fun TvBilgiBandi(kanal: Kanal, onceki: Kanal?, durumu: UygulamaDurumu, modifier: Modifier, composer: Composer, changed: Int) =
    composer.call(changed) { TvBilgiBandi(kanal, onceki, durumu, modifier) }

/** Tuşlar tek karakter verir; ağaçtaki TvKlavye metin verir, her karakteri ayrı iletilir. */
@JvmName("TvKlavyeHam")
fun TvKlavye(ilkTus: FocusRequester, tusa: (Char) -> Unit, geri: () -> Unit, bitti: () -> Unit, composer: Composer, changed: Int) =
    composer.call(changed) { TvKlavye(ilkTus, { s: String -> s.forEach(tusa) }, geri, bitti) }
