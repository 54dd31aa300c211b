/*
 * Composer'ı el ile süren gövdelerin çağırdığı, ağaçta başka adla da bulunmayan parçalar; çağıranlarından en az
 * biçimde yazıldı (YanBilgi, DikeyCizgi, ListeIslemleri, DenemeAdimi, GirisAlani, YayinKesildi). Altta, bu
 * gövdelerde geçen derleyici adlarıyla kütüphane iç üyelerinin yerine geçenler (JobKt, WriteModeKt).
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Kanal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlin.coroutines.CoroutineContext

// --- Eksik parçalar ---

/** Başlıklı, ikonlu yan bilgi kartı (SatirVePanelYenidenCizim 1); içerik başlığın altında durur. */
@Composable
fun YanBilgi(baslik: String, modifier: Modifier = Modifier, ikon: ImageVector, icerik: @Composable ColumnScope.() -> Unit) =
    Column(modifier.fillMaxWidth().background(Renk.Panel, RoundedCornerShape(18.dp)).padding(20.dp), Arrangement.spacedBy(10.dp)) {
        // The icon and the title share one row, and the content goes below it in the same column
        // with the same 10 dp spacing.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null content description leaves the icon unlabelled, and the icon is tinted with
            // the accent colour at 20 dp.
            Icon(ikon, null, Modifier.size(20.dp), Renk.Vurgu)
            Text(baslik, style = Yazi.Etiket)
        }
        // Called inside the Column's ColumnScope, so whatever icerik emits stacks under the title
        // row.
        icerik()
    }

/**
 * The varsayilan mask decides which arguments are replaced by defaults, and icerik arrives untyped
 * and is cast back without a check.
 */
@JvmName("YanBilgiHam")
fun YanBilgi(baslik: String, modifier: Modifier?, ikon: ImageVector, icerik: Any, composer: Composer, changed: Int, varsayilan: Int) =
    @Suppress("UNCHECKED_CAST") composer.call(changed) {
        // When varsayilan.varsayilan(1) is true, the default Modifier is used whatever was passed;
        // otherwise a null modifier also falls back to Modifier.
        YanBilgi(baslik, if (varsayilan.varsayilan(1)) Modifier else modifier ?: Modifier, ikon, icerik as @Composable ColumnScope.() -> Unit)
    }

/** Dikey ayraç çizgisi (AyarCizgisi'nin dik olanı). */
@Composable
fun DikeyCizgi() = Box(Modifier.fillMaxHeight().width(1.dp).background(Renk.Kenar))

/**
 * Only forwards to DikeyCizgi through composer.call with the given flags.
 */
@JvmName("DikeyCizgiHam")
fun DikeyCizgi(composer: Composer, changed: Int) = composer.call(changed) { DikeyCizgi() }

/** "Listen" satırının işlemi: listeyi yenile (GenelIcerigiLambda 7, "Yenile"). */
@Composable
fun ListeIslemleri(durumu: UygulamaDurumu) = GenelIcerigiLambda(durumu, 7)(Unit, currentComposer, 0)

/** Deneme adımı: toplam kadar nokta, ilk [sira] tanesi vurgulu (ör. yeniden bağlanma denemesi 2/3). */
@Composable
fun DenemeAdimi(sira: Int, toplam: Int) = Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
    // With sira 2 and toplam 3, dots 1 and 2 use the accent colour and dot 3 uses the chip colour.
    // A toplam of 0 or less gives an empty range and no dots, and any sira of toplam or more
    // accents every dot.
    for (i in 1..toplam) Box(Modifier.size(8.dp).background(if (i <= sira) Renk.Vurgu else Renk.Cip, CircleShape))
}

/**
 * Only forwards sira and toplam to DenemeAdimi through composer.call.
 */
@JvmName("DenemeAdimiHam")
fun DenemeAdimi(sira: Int, toplam: Int, composer: Composer, changed: Int) = composer.call(changed) { DenemeAdimi(sira, toplam) }

/** Telefonda giriş formunun alanı: etiket, değer; şifre alanı noktalı, klavye türü ve "tamam" eylemi. */
@Composable
fun GirisAlani(
    etiket: String, deger: String, degisti: (String) -> Unit, modifier: Modifier = Modifier, sifre: Boolean = false,
    klavye: KeyboardType = KeyboardType.Text, tamam: (() -> Unit)? = null,
) = OutlinedTextField(
    deger, degisti, modifier.fillMaxWidth(), label = { Text(etiket) }, singleLine = true,
    visualTransformation = if (sifre) PasswordVisualTransformation() else VisualTransformation.None,
    keyboardOptions = KeyboardOptions(keyboardType = klavye),
    keyboardActions = if (tamam == null) KeyboardActions.Default else KeyboardActions(onDone = { tamam() }),
)

/** Düşürülmüş biçim (GirisVeKesintiYenidenCizim tip 0, Java'dan); klavye türü ham Int olarak gelir. */
@JvmName("GirisAlani_bMI7OdM")
fun GirisAlani(
    etiket: String, deger: String, degisti: (String) -> Unit, modifier: Modifier?, sifre: Boolean, klavye: Int, tamam: (() -> Unit)?,
    composer: Composer, changed: Int, varsayilan: Int,
) = composer.call(changed) {
    // Each varsayilan bit chosen here puts back one default. Bit 3 gives Modifier, bit 4 forces
    // sifre to false, bit 5 gives the text keyboard, and bit 6 drops tamam. For example, with bits
    // 4 and 6 set, a password field is shown as plain text and gets no done action.
    GirisAlani(etiket, deger, degisti, if (varsayilan.varsayilan(3)) Modifier else modifier ?: Modifier, !varsayilan.varsayilan(4) && sifre,
        if (varsayilan.varsayilan(5)) KeyboardType.Text else klavyeTuru(klavye), if (varsayilan.varsayilan(6)) null else tamam)
}

/** Ham Int klavye türü (KeyboardType'ın kurucusu özeldir; değer sınıfının hashCode'u değerin kendisidir). */
private fun klavyeTuru(deger: Int) = with(KeyboardType) { listOf(Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal) }
    .firstOrNull { it.hashCode() == deger } ?: KeyboardType.Text

/** Yayın kesildi: saat, deneme sayısı (kalıcıysa bağlanılamadı), yeniden dene ve geri; ilk düğmeye odak. */
@Composable
fun YayinKesildi(saat: String, deneme: Int, kalici: Boolean, modifier: Modifier = Modifier, yenidenDene: () -> Unit, geri: () -> Unit, kanal: String) {
    // Remembered so that the same requester is attached to the first button and given to the
    // launched effect on every recomposition.
    val odak = remember { FocusRequester() }
    // Keyed on Unit, so it runs once when this block enters composition, not on each change of
    // deneme or saat.
    LaunchedEffect(Unit) { yayinKesildiOdakla(odak) }
    // The background and padding are added after the caller's modifier, so anything the caller
    // sets, such as size or placement, wraps the panel from outside.
    Column(modifier.background(Renk.KoyuPanel, RoundedCornerShape(18.dp)).padding(24.dp), Arrangement.spacedBy(12.dp)) {
        Text(kanal, style = Yazi.Etiket)
        // The saat text is shown as given inside the parentheses, with no formatting here.
        Text("Yayın kesildi ($saat)", color = Renk.Uyari, fontSize = 20.sp)
        // When kalici is true, only this message is shown, and the attempt count and dots are left
        // out.
        if (kalici) Text("Yeniden bağlanılamadı.", style = Yazi.Govde)
        else Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The denominator is fixed at 3, the same as the toplam passed to DenemeAdimi, so
            // deneme 2 reads "2/3" beside two accented dots.
            Text("Yeniden bağlanılıyor… $deneme/3", style = Yazi.Govde)
            DenemeAdimi(deneme, 3)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Only this filled button carries the focus requester, so the launched effect above
            // works on "Yeniden dene" and not on "Geri".
            OdakDugme("Yeniden dene", Modifier.focusRequester(odak), dolgu = true, onClick = yenidenDene)
            // "Geri" takes the default modifier and style, so it is drawn unfilled next to the
            // filled retry button.
            OdakDugme("Geri", onClick = geri)
        }
    }
}

// GirisVeKesintiYenidenCizim tip 1 (Java) bu composable'ı derleyicinin düşürdüğü imzayla doğrudan çağırır
// (String, int, boolean, Modifier, Function0, Function0, String, Composer, int, int).

/** Telefonda canlı vitrini: kanalın logosu, adı ve şimdi yayındaki program; dokununca kanal listesiyle açılır. */
@Composable
fun MobilCanliVitrin(kanal: Kanal, canli: CanliDurum, durumu: UygulamaDurumu, liste: List<Kanal>) {
    // Only the first element of the pair is used, as the current programme; when it is null, the
    // title line below is left out.
    val simdi = simdiSonraki(canli, kanal).first
    // The tap passes the whole liste along with the channel, so the channel opens together with
    // its list rather than on its own.
    OdakKutu(Modifier.fillMaxWidth(), 18.dp, Renk.Panel, onClick = { durumu.kanalAc(liste, kanal) }) {
        Row(Modifier.padding(16.dp), Arrangement.spacedBy(14.dp), Alignment.CenterVertically) {
            // The logo is drawn at 64 by 44 dp with 14 sp text.
            KanalLogosu(kanal, 64.dp, 44.dp, 14.sp)
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(kanal.ad, style = Yazi.Govde, color = Renk.Yazi2)
                if (simdi != null) Text(simdi.baslik, style = Yazi.Kucuk)
            }
        }
    }
}

/**
 * The cast to List<Kanal> is not checked element by element, because generic types are erased; a
 * non-Kanal element fails only when it is read.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("MobilCanliVitrinHam")
fun MobilCanliVitrin(kanal: Kanal, canli: CanliDurum, durumu: UygulamaDurumu, liste: List<*>, composer: Composer, changed: Int) =
    composer.call(changed) { MobilCanliVitrin(kanal, canli, durumu, liste as List<Kanal>) }

/** "Sorun bildir" tıklaması (RaporVeVitrinIcerigi 0): SorunBildirDugmesi'nin gövdesi. */
fun SorunBildirTiklamasi(
    gonderiliyor: MutableState<Boolean>, raporKodu: MutableState<String?>, durumu: UygulamaDurumu, kapsam: CoroutineScope,
): () -> Unit = {
    gonderiliyor.value = true
    kapsam.launch { RaporGonderIslemi(durumu, raporKodu, gonderiliyor)(this) }
}

/** TvAnaSayfa'da vitrinden son satıra inen blok (IkiDegerliEylem 1; AnaSayfaTvAnaSayfaItemLambda'daki sonSatira). */
@Suppress("UNUSED_PARAMETER")
fun sonSatiraKaydir(liste: LazyListState, devam: Any?): suspend CoroutineScope.() -> Unit = { liste.animateScrollToItem(1) }

// --- Derleyici/R8 adları ---

/** kotlinx.coroutines `launch$default`: maske 3, bağlam ve başlangıç varsayılan. */
internal object JobKt {
    /**
     * Only kapsam and blok are used, so the launch always gets the default context and start,
     * whatever is passed in baglam, baslangic and maske.
     */
    @Suppress("UNUSED_PARAMETER")
    fun `launch$default`(kapsam: CoroutineScope, baglam: CoroutineContext?, baslangic: CoroutineStart?, blok: suspend CoroutineScope.() -> Unit, maske: Int) =
        kapsam.launch(block = blok)
}

/** kotlinx.serialization.json'un iç (internal/private) yardımcılarının yerine. */
internal object WriteModeKt {
    /**
     * The configured naming strategy is returned only for descriptors of kind CLASS; lists, maps,
     * objects and every other kind get null.
     */
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    fun namingStrategy(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? =
        if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null

    /**
     * Records each name with the index of its property in the shared map, so that every name
     * points to exactly one property.
     */
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    fun `buildDeserializationNamesMap$putOrThrow`(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        // A name that is already taken throws, and the message names both the property asking for
        // it and the one that already holds it, looked up by their indexes.
        if (name in map) throw kotlinx.serialization.SerializationException(
            "The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of the names for property " +
                "${descriptor.getElementName(map.getValue(name))} in $descriptor")
        // Reached only for a new name, so an existing entry is never overwritten.
        map[name] = index
    }
}
