package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Kutuphane
import kotlinx.coroutines.CoroutineScope

/*
 * Arama sonuçlarının kartları: gövdeleri EnIyiSonucLambda'dadır (0 en iyi sonuç, 1 kanal, 2 film/dizi satırı).
 * Gövde, OdakKutu'nun Box kapsamında o anki composer ile çalışır; changed 0 geçer, gövde hiç atlanmaz.
 */

/** En iyi sonuç: arka plan görseli, üstünde "EN İYİ SONUÇ · DİZİ/FİLM", vurgulu ad ve alt satır. */
@Composable
fun EnIyiSonucKarti(durumu: UygulamaDurumu, icerik: Icerik, sorgu: String, onClick: () -> Unit) =
    OdakKutu(Modifier.fillMaxWidth().height(190.dp), 18.dp, Renk.Panel, onClick = onClick) {
        EnIyiSonucLambda(0, icerik, durumu, sorgu).invoke(this, null, currentComposer, 0)
    }

/** Kanal satırı: logo, vurgulu ad, "Kanal N · Şimdi: …"; akış yüklenince o anki program görünür. */
@Composable
fun KanalSonucuKarti(kanal: Kanal, vurgu: String, durumu: UygulamaDurumu, kanalSonuclari: List<Kanal>) {
    val canli = durumu.canli
    LaunchedEffect(kanal.akisId, KanalSonucuCoroutine(canli, kanal, null) as suspend CoroutineScope.() -> Unit)
    val program = canli?.akis(kanal.akisId)?.firstOrNull { it.simdiMi() }
    OdakKutu(Modifier.fillMaxWidth(), 14.dp, Color(0xFF111824), onClick = KanalAcEylemi(durumu, kanalSonuclari, kanal, 0)) {
        EnIyiSonucLambda(1, kanal, program, vurgu).invoke(this, null, currentComposer, 0)
    }
}

// --- AramaLazyColumnIcerik'in çağırdığı parçalar ---

/** TV'de son aramalar (büyük harfle yazan bölüm). */
@Composable
fun LazyItemScope.TvAramaSonGecmisi(durumu: UygulamaDurumu, sorgu: MutableState<String>) =
    with(AramaSonAramalarBolumu(durumu, sorgu, 0)) { Icerik() }

/** Yarı saydam, çerçeveli panel. */
@Composable
fun GlassPanel(modifier: Modifier = Modifier, icerik: @Composable BoxScope.() -> Unit) =
    Box(modifier.background(Renk.Panel, RoundedCornerShape(18.dp)).border(1.dp, Renk.Kenar, RoundedCornerShape(18.dp)), content = icerik)

val TextPrimary: Color get() = Color.White
val TextMuted: Color get() = Renk.Yazi3

/** TV aramasında ilk içerik sonucu: en iyi sonuç kartı. */
@Composable
fun HakkindaIcerigiSatiri(durumu: UygulamaDurumu, icerik: Icerik, sec: (Icerik) -> Unit, sorgu: MutableState<String>) =
    EnIyiSonucKarti(durumu, icerik, sorgu.value) { sec(icerik) }

/** En iyi sonuçtan sonraki içerikler: yatay afiş şeridi (ListeIcerigiVeIsleyiciler dalı 2). */
@Composable
fun AkisCipleriSatiri(sonuclar: AramaSonucu, durumu: UygulamaDurumu, sec: (Icerik) -> Unit) =
    LazyRow(horizontalArrangement = Arrangement.spacedBy(14.dp), content = ListeIcerigiVeIsleyiciler(durumu, sonuclar, sec, 2) as Any as LazyListScope.() -> Unit)

/** Bölüm başlığı (ör. "Canlı Yayınlar (3)"). */
@Composable
fun KucukCiplerSatiri(baslik: String) = Text(baslik, color = Renk.Yazi3, fontSize = 14.sp, fontWeight = FontWeight.Bold)

/** TV aramasında kanal satırı. */
@Composable
fun TvAramaKanalSatiri(kanal: Kanal, durumu: UygulamaDurumu, sonuclar: AramaSonucu, sorgu: MutableState<String>) =
    KanalSonucuKarti(kanal, sorgu.value, durumu, sonuclar.kanallar)

/** Profil satırı için en az bilgi: kimlik ve ad. */
class Profil(val id: String, val ad: String)

@Composable
fun ListemBaslikSatiri(baslik: String, aciklama: String, ikon: ImageVector) = KartBasligi(ikon, baslik, aciklama)

@Composable
fun ListemDiziSatiri(dizi: Dizi, kutuphane: Kutuphane) =
    Text(dizi.ad, color = if (kutuphane.listedeMi(dizi.tip, dizi.id)) Renk.Vurgu else Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)

@Composable
fun ListemProfilSatiri(profil: Profil) = Text(profil.ad, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)

@Composable
fun ListemBosDurumu(baslik: String, aciklama: String, ikon: ImageVector) = KartBasligi(ikon, baslik, aciklama)

/** Sekme çipleri satırı: "Tümü" çipi seçilen sekmeyi bildirir. */
@Composable
fun AkisCipleriSatiri(sekme: String, odak: FocusRequester, @Suppress("UNUSED_PARAMETER") sec: (String, Icerik) -> Unit) =
    SecimCipi(sekme, true, Modifier.focusRequester(odak), onClick = {})

/** Katalog kartı: afiş kartı; odak gelince onFocus, tıklanınca onClickKart. */
@Composable
fun AkisKatalogKarti(icerik: Icerik, @Suppress("UNUSED_PARAMETER") isFocused: Boolean, onFocus: () -> Unit, onClickKart: () -> Unit) =
    AfisKarti(icerik, null, Modifier.width(150.dp), odaklaninca = onFocus, onClick = onClickKart)

/** İçeriğin türü, listem kayıtlarındaki gibi: "film" ya da "dizi". */
val Icerik.tip: String get() = if (this is com.cyvarel.uygulama.veri.Film) "film" else "dizi"

/** Kanalın kimliği: akış kimliği (liste anahtarı olarak). */
val Kanal.id: Int get() = akisId
