/*
 * Ekranların ortak kullandığı bileşenler. Her birinin yanında composer ve değişim bayraklarını açıkça
 * alan düşürülmüş (lowered) biçimi durur: (..., composer, changed[, varsayilan]).
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.DefaultGroupName
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kanal
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

// --- Simge çizimleri (IkonCizimi ve Ikon kullanır) ---

private fun simge(yollar: List<List<PathNode>>, dolu: Boolean, ad: String = DefaultGroupName) = ImageVector.Builder(ad, 24.dp, 24.dp, 24f, 24f).apply {
    // Each path becomes one white layer, filled when dolu is true and otherwise stroked 2 units
    // wide with round caps and joins. The 24-unit viewport matches the 24.dp size, so path
    // coordinates run from 0 to 24, and a tint such as Icon's recolors the white.
    for (y in yollar) if (dolu) addPath(y, fill = SolidColor(Color.White))
    else addPath(y, stroke = SolidColor(Color.White), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round)
}.build()

/** SVG yol dizgelerinden çizgi (stroke) simgesi. */
fun cizgi(vararg yollar: String) = simge(yollar.map { addPathNodes(it) }, false)

/** SVG yol dizgelerinden dolu simge. */
fun dolu(vararg yollar: String) = simge(yollar.map { addPathNodes(it) }, true)

/** Yer tutucu simgelerin adı: IkonDugme bu simgelerin yerine açıklamayı yazar. */
const val YER_TUTUCU = "IkonYerTutucu"

/**
 * Kendi çizimi olmayan simgeler (Ikon, n = 5..29) için yer tutucu: n'e göre tek, dolu, basit bir
 * şekil; 3..8 kenarlı düzgün çokgen, büyük/küçük ve döndürülmüş biçimleri, n = 29 bir çubuk.
 */
class IkonYerTutucu(private val n: Int) : () -> ImageVector {
    /**
     * Builds a new ImageVector on every call. k maps n = 5..29 onto 0..24, and that index picks
     * the shape.
     */
    override fun invoke(): ImageVector {
        val k = n - 5
        // k = 24 (n = 29) is the one special case: an 18 by 4 bar centred vertically in the
        // 24-unit box.
        if (k == 24) return simge(listOf(addPathNodes("M3 10h18v4H3z")), true, YER_TUTUCU)
        // The side count cycles through 3..8 as k goes up. For example, k = 7 gives 3 + 1 = 4
        // sides.
        val kenar = 3 + k % 6
        // The radius is 9 when k / 6 is even (k 0..5 and 12..17) and 6 when it is odd (k 6..11 and
        // 18..23). For k = 7, 7 / 6 = 1, so the radius is 6.
        val r = if (k / 6 % 2 == 0) 9.0 else 6.0
        // For k below 12, the first vertex points straight up (-π/2). From k = 12 on, the shape
        // turns by half the angle between vertices. A square at k = 1 is therefore a diamond,
        // while at k = 13 the first vertex sits at -45° and the square stands axis-aligned.
        val don = if (k / 12 == 0) -PI / 2 else -PI / 2 + PI / kenar
        // The prefix "M" and postfix "Z" close the outline, and only the first point is followed
        // by " L", so later points are implicit line-tos. Locale.ROOT keeps a dot as the decimal
        // separator, which the path parser needs. For k = 0 (r 9, pointing up) the result is
        // "M12.00 3.00 L 19.79 16.50 4.21 16.50Z".
        val yol = (0 until kenar).joinToString(" ", "M", "Z") { i ->
            val a = don + 2 * PI * i / kenar
            "%.2f %.2f".format(java.util.Locale.ROOT, 12 + r * cos(a), 12 + r * sin(a)) + if (i == 0) " L" else ""
        }
        // The group name YER_TUTUCU is what lets IkonDugme recognise a placeholder through
        // ikon.name.
        return simge(listOf(addPathNodes(yol)), true, YER_TUTUCU)
    }
}

// --- Odaklanabilir kutu ---

/** Odaklanınca çerçeve çizen, tıklanabilir kutu; içerik odak durumunu alır. */
@Composable
fun OdakKutu(
    modifier: Modifier = Modifier,
    kose: Dp = 12.dp,
    renk: Color = Renk.Cip,
    odaklaninca: (() -> Unit)? = null,
    onClick: () -> Unit,
    icerik: @Composable BoxScope.(Boolean) -> Unit,
) {
    // Remembered so that clickable keeps the same interaction source, which it shares with the
    // dokunmaEfekti() indication, across recompositions.
    val kaynak = remember { MutableInteractionSource() }
    // Written by onFocusChanged and read both for the frame and as the Boolean handed to icerik,
    // so focus changes recompose the content.
    val odak = remember { mutableStateOf(false) }
    // rememberUpdatedState lets the running effect see the latest odaklaninca without restarting
    // when the caller passes a new lambda instance.
    val guncel by rememberUpdatedState(odaklaninca)
    // Keyed on the focus value, so the effect runs at first composition and again after every
    // focus change. When odaklaninca is null, nothing is called.
    LaunchedEffect(odak.value) { guncel?.let { odakDegisince(it, odak) } }
    // onFocusChanged sits outside clickable, which is the focusable element, so it observes that
    // element's focus. clip comes before background and clickable, so both the fill and the touch
    // indication follow the rounded corners.
    Box(
        modifier
            .onFocusChanged { odak.value = it.isFocused }
            .odakCercevesi(odak.value, kose)
            .clip(RoundedCornerShape(kose))
            .background(renk)
            .clickable(kaynak, dokunmaEfekti(), onClick = onClick)
    ) { icerik(odak.value) }
}

/**
 * Each varsayilan(i) check lines up with the parameter's position (1 = kose, 2 = renk) and
 * restores the same default as the composable. A null modifier becomes Modifier.
 */
@JvmName("OdakKutuHam")
fun OdakKutu(
    modifier: Modifier?, kose: Dp, renk: Color, odaklaninca: (() -> Unit)?, onClick: () -> Unit, icerik: Any,
    composer: Composer, changed: Int, varsayilan: Int,
) = composer.call(changed) {
    // icerik arrives as Any and is cast back to the slot lambda type before the call.
    @Suppress("UNCHECKED_CAST")
    OdakKutu(modifier ?: Modifier, if (varsayilan.varsayilan(1)) 12.dp else kose, if (varsayilan.varsayilan(2)) Renk.Cip else renk,
        odaklaninca, onClick, icerik.olarak<@Composable BoxScope.(Boolean) -> Unit>())
}

// --- Düğmeler ve çipler ---

/**
 * Yuvarlak simge düğmesi; dolgu yarı saydam zemin, secili vurgu zemini verir. Simge yer tutucuysa
 * simge yerine açıklama yazılır ve düğme yazıya göre genişler.
 */
@Composable
fun IkonDugme(
    ikon: ImageVector, aciklama: String, modifier: Modifier = Modifier, boyut: Dp = 40.dp,
    dolgu: Boolean = false, secili: Boolean = false, onClick: () -> Unit,
) {
    // Text mode needs both a placeholder icon and a non-empty description. With an empty
    // description the placeholder shape is drawn as an ordinary icon.
    val yazili = ikon.name == YER_TUTUCU && aciklama.isNotEmpty()
    // In text mode only the height is fixed, and the width has boyut as its minimum so the label
    // can widen the button. The corner radius of boyut / 2 makes it a circle or a pill. For the
    // zone color, secili wins over dolgu, and with neither the zone is transparent.
    OdakKutu(if (yazili) modifier.height(boyut).widthIn(min = boyut) else modifier.size(boyut), boyut / 2,
        if (secili) Renk.VurguYumusak else if (dolgu) Renk.Cip2 else Color.Transparent, onClick = onClick) { odak ->
        val renk = if (odak || secili) Renk.Vurgu else Color.White
        // The icon takes half the button. At the default 40.dp it is 20.dp inside a 20.dp corner
        // radius.
        if (!yazili) Icon(ikon, aciklama, Modifier.align(Alignment.Center).size(boyut / 2), tint = renk)
        else Text(aciklama, Modifier.align(Alignment.Center).padding(horizontal = 12.dp), color = renk, fontSize = 13.sp, fontWeight = FontWeight.Bold, maxLines = 1)
    }
}

/**
 * Bit 3 is boyut, the fourth parameter, and falls back to 40.dp. The other parameters pass
 * straight through apart from the null modifier.
 */
@JvmName("IkonDugmeHam")
fun IkonDugme(
    ikon: ImageVector, aciklama: String, modifier: Modifier?, boyut: Dp, dolgu: Boolean, secili: Boolean, onClick: () -> Unit,
    composer: Composer, changed: Int, varsayilan: Int,
) = composer.call(changed) { IkonDugme(ikon, aciklama, modifier ?: Modifier, if (varsayilan.varsayilan(3)) 40.dp else boyut, dolgu, secili, onClick) }

/** Seçim çipi: seçiliyken vurgu zemini ve beyaz yazı. */
@Composable
fun SecimCipi(
    ad: String, secili: Boolean, modifier: Modifier = Modifier, yukseklik: Dp = 40.dp,
    odaklaninca: (() -> Unit)? = null, onClick: () -> Unit,
) = OdakKutu(modifier.height(yukseklik), yukseklik / 2, if (secili) Renk.VurguYumusak else Renk.Cip, odaklaninca, onClick) {
    // The corner radius of yukseklik / 2 in the call above gives a pill shape. Selection changes
    // both the text color and the weight.
    Text(ad, Modifier.align(Alignment.Center).padding(horizontal = 16.dp), color = if (secili) Color.White else Renk.Yazi2,
        fontSize = 14.sp, fontWeight = if (secili) FontWeight.ExtraBold else FontWeight.Bold, maxLines = 1)
}

/**
 * Bit 3 is yukseklik, which falls back to 40.dp. odaklaninca is passed on as given, so null means
 * no focus callback.
 */
@JvmName("SecimCipiHam")
fun SecimCipi(
    ad: String, secili: Boolean, modifier: Modifier?, yukseklik: Dp, odaklaninca: (() -> Unit)?, onClick: () -> Unit,
    composer: Composer, changed: Int, varsayilan: Int,
) = composer.call(changed) { SecimCipi(ad, secili, modifier ?: Modifier, if (varsayilan.varsayilan(3)) 40.dp else yukseklik, odaklaninca, onClick) }

/** Üst sıradaki kısayol çipi (Diziler, Filmler...); içerik ustCipIcerigi'nin gövdesidir. */
@Composable
fun UstCip(metin: String, onClick: () -> Unit) = OdakKutu(Modifier, 20.dp, Renk.Cip, onClick = onClick, icerik = ustCipIcerigi(metin))

/**
 * UstCip has no default parameters, so this form takes no varsayilan mask.
 */
@JvmName("UstCipHam")
fun UstCip(metin: String, onClick: () -> Unit, composer: Composer, changed: Int) = composer.call(changed) { UstCip(metin, onClick) }

// --- Görseller ---

/** Ağdan görsel (coil); yüklenene kadar ve hata/boş adreste düz panel rengi. */
@Composable
fun Gorsel(url: String?, contentDescription: String?, modifier: Modifier = Modifier) {
    // One remembered ColorPainter serves as the placeholder, the error image and the fallback.
    // Coil shows the fallback when the data is null.
    val yerTutucu = remember { ColorPainter(Renk.Panel) }
    // Crop fills the given bounds and cuts off whatever overflows.
    AsyncImage(url, contentDescription, modifier, placeholder = yerTutucu, error = yerTutucu, fallback = yerTutucu, contentScale = ContentScale.Crop)
}

/**
 * Here modifier is non-null and comes after composer, and varsayilan is not read. The parameter
 * order differs from the other forms.
 */
@JvmName("GorselHam")
fun Gorsel(@Suppress("UNUSED_PARAMETER") varsayilan: Int, changed: Int, composer: Composer, modifier: Modifier, url: String?, contentDescription: String?) =
    composer.call(changed) { Gorsel(url, contentDescription, modifier) }

/** İçeriğin afişi. */
@Composable
fun PosterGorsel(icerik: Icerik, modifier: Modifier = Modifier) = Gorsel(icerik.afis, icerik.ad, modifier)

/** Kanal logosu; logo yüklenmeden önce ya da yoksa kanal adının ilk harfleri görünür. */
@Composable
fun KanalLogosu(kanal: Kanal, genislik: Dp = 56.dp, yukseklik: Dp = 40.dp, yaziBoyutu: TextUnit = 13.sp) {
    // The fixed-size rounded box holds both the initials and the logo, centred on top of each
    // other.
    Box(Modifier.size(genislik, yukseklik).clip(RoundedCornerShape(8.dp)).background(Renk.Cip), contentAlignment = Alignment.Center) {
        // Keyed on kanal.logo, so a different logo address resets the flag and the initials show
        // again until that image loads.
        var yuklendi by remember(kanal.logo) { mutableStateOf(false) }
        // uppercase() is locale-independent, so a Turkish dotted or dotless i in the name is not
        // turned into a locale-specific capital.
        if (!yuklendi) Text(kanal.ad.take(3).uppercase(), color = Renk.Yazi2, fontSize = yaziBoyutu, fontWeight = FontWeight.ExtraBold, maxLines = 1)
        // The image is drawn over the initials. Only onSuccess hides them, so while loading, after
        // a failure or with a null logo, the initials stay visible.
        if (kanal.logo != null) AsyncImage(kanal.logo, kanal.ad, Modifier.fillMaxSize().padding(4.dp), contentScale = ContentScale.Fit, onSuccess = { yuklendi = true })
    }
}

/**
 * Bits 1..3 map to genislik, yukseklik and yaziBoyutu in order, each restoring its default of
 * 56.dp, 40.dp or 13.sp.
 */
@JvmName("KanalLogosuHam")
fun KanalLogosu(kanal: Kanal, genislik: Dp, yukseklik: Dp, yaziBoyutu: TextUnit, composer: Composer, changed: Int, varsayilan: Int) =
    composer.call(changed) {
        KanalLogosu(kanal, if (varsayilan.varsayilan(1)) 56.dp else genislik, if (varsayilan.varsayilan(2)) 40.dp else yukseklik,
            if (varsayilan.varsayilan(3)) 13.sp else yaziBoyutu)
    }

// --- Kartlar ve rozetler ---

/** Afiş kartı: 2:3 afiş (içerik DevamKartiContent'teki AfisKartiIcerik gövdesi), altında ad ve alt satır. */
@Composable
fun AfisKarti(
    icerik: Icerik, altSatir: String?, modifier: Modifier = Modifier, kartModifier: Modifier = Modifier,
    platform: String? = null, odaklaninca: (() -> Unit)? = null, onClick: () -> Unit,
) = Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
    // kartModifier applies only to the poster box, while modifier applies to the whole column. At
    // full width with a 2:3 ratio, a 120.dp-wide column gives a 180.dp-tall poster.
    @Suppress("UNCHECKED_CAST")
    OdakKutu(kartModifier.fillMaxWidth().aspectRatio(2f / 3f), 12.dp, Renk.Panel, odaklaninca, onClick,
        AfisKartiIcerik(icerik, platform) as Any as @Composable BoxScope.(Boolean) -> Unit)
    // The name is kept to one line and ends with an ellipsis when too long.
    Text(icerik.ad, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
    // altSatir is skipped both when null and when empty, so no blank gap is left under the name.
    if (!altSatir.isNullOrEmpty()) Text(altSatir, color = Renk.Yazi3, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/**
 * varsayilan is not read. Null modifiers become Modifier, and platform and odaklaninca are passed
 * through unchanged, with null meaning none.
 */
@JvmName("AfisKartiHam")
fun AfisKarti(
    icerik: Icerik, altSatir: String?, modifier: Modifier?, kartModifier: Modifier?, platform: String?, odaklaninca: (() -> Unit)?,
    onClick: () -> Unit, composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") varsayilan: Int,
) = composer.call(changed) { AfisKarti(icerik, altSatir, modifier ?: Modifier, kartModifier ?: Modifier, platform, odaklaninca, onClick) }

/** Kart üst bilgisi: vurgu renginde simge ve etiket, altında isteğe bağlı başlık. */
@Composable
fun KartBasligi(ikon: ImageVector, etiket: String, baslik: String?) =
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        // Decorative icon with no content description, since the etiket text carries the meaning.
        Icon(ikon, null, Modifier.size(20.dp), tint = Renk.Vurgu)
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(etiket, style = Yazi.Etiket.copy(color = Renk.Vurgu))
            // With a null baslik the column holds only the etiket.
            if (baslik != null) Text(baslik, color = Renk.Yazi2, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
    }

/**
 * No defaults to restore, so only the composer and the changed flags are added.
 */
@JvmName("KartBasligiHam")
fun KartBasligi(ikon: ImageVector, etiket: String, baslik: String?, composer: Composer, changed: Int) =
    composer.call(changed) { KartBasligi(ikon, etiket, baslik) }

/**
 * Shared by the puan, kalite and canlı badges. The background comes before the padding, so the
 * padding sits inside the colored area. Only PuanRozeti passes an icon.
 */
@Composable
private fun Rozet(metin: String, zemin: Color, yazi: Color, modifier: Modifier, ikon: ImageVector? = null) =
    Row(modifier.background(zemin, RoundedCornerShape(6.dp)).padding(horizontal = 7.dp, vertical = 3.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon keeps its own fixed color whatever the badge text color is.
        if (ikon != null) Icon(ikon, null, Modifier.size(11.dp), tint = Color(0xFFFFC94D))
        Text(metin, color = yazi, fontSize = 11.sp, fontWeight = FontWeight.ExtraBold)
    }

/** Puan rozeti: yıldız ve tek ondalıklı puan. */
@Composable
fun PuanRozeti(puan: Float, modifier: Modifier = Modifier) =
    Rozet("%.1f".format(java.util.Locale.ROOT, puan), Renk.KoyuPanel, Color.White, modifier, Ikon.Yildiz)

/**
 * modifier is non-null here and is passed on as is. The puan is formatted with one decimal place
 * and a dot separator, for example 7.45f gives "7.5" or "7.4" depending on float rounding.
 */
@JvmName("PuanRozetiHam")
fun PuanRozeti(puan: Float, modifier: Modifier, composer: Composer, changed: Int) = composer.call(changed) { PuanRozeti(puan, modifier) }

/** Kalite rozeti (ör. 4K). */
@Composable
fun KaliteRozeti(kalite: String, modifier: Modifier = Modifier) = Rozet(kalite, Color.White, Renk.ArkaPlan, modifier)

/**
 * Only a null modifier is replaced, and varsayilan is not read.
 */
@JvmName("KaliteRozetiHam")
fun KaliteRozeti(kalite: String, modifier: Modifier?, composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") varsayilan: Int) =
    composer.call(changed) { KaliteRozeti(kalite, modifier ?: Modifier) }

/** Yan paneldeki madde satırı: renkli simge ve metin. */
@Composable
fun YanMadde(metin: String, ikon: ImageVector, renk: Color = Renk.Vurgu) =
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon is tinted with renk, while the text always uses Renk.Yazi2.
        Icon(ikon, null, Modifier.size(16.dp), tint = renk)
        Text(metin, color = Renk.Yazi2, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }

/**
 * renk arrives untyped. Bit 2 restores Renk.Vurgu, and otherwise renk.renk() converts the value
 * before the call.
 */
@JvmName("YanMaddeHam")
fun YanMadde(metin: String, ikon: ImageVector, renk: Any, composer: Composer, changed: Int, varsayilan: Int) =
    composer.call(changed) { YanMadde(metin, ikon, if (varsayilan.varsayilan(2)) Renk.Vurgu else renk.renk()) }

/** Canlı yayın rozeti. */
@Composable
fun CanliRozeti(modifier: Modifier = Modifier) = Rozet("CANLI", Renk.Uyari, Color.White, modifier)

// --- Boş mesaj ve şerit ---

/** Liste boşken ortalanmış açıklama metni. */
@Composable
fun BosMesaj(metin: String, modifier: Modifier = Modifier) =
    Text(metin, modifier.fillMaxWidth().padding(28.dp), color = Renk.Yazi2, fontSize = 16.sp, textAlign = TextAlign.Center)

/**
 * A null modifier becomes Modifier, and the full-width centred padding from BosMesaj still
 * applies.
 */
@JvmName("BosMesajHam")
fun BosMesaj(metin: String, modifier: Modifier?, composer: Composer, changed: Int) = composer.call(changed) { BosMesaj(metin, modifier ?: Modifier) }

/** Başlıklı yatay şerit (ana sayfa satırları); gövde SeritItem'dadır. yanBosluk dp cinsinden. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.serit(baslik: String, anahtar: String, yanBosluk: Int, canli: Boolean = false, aralik: Dp = 16.dp, icerik: LazyListScope.() -> Unit) =
    item(anahtar, "serit", SeritItem(yanBosluk.toFloat(), aralik.value, icerik, baslik, canli) as Any as @Composable LazyItemScope.() -> Unit)

/** Alt menü öğesi: simge ve altında ad; seçiliyken vurgu renginde. */
@Composable
fun AltMenuOgesi(ikon: ImageVector, ad: String, secili: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A single color drives both the icon and the label, so selection recolors them together.
    val renk = if (secili) Renk.Vurgu else Renk.Yazi3
    // clickable comes before padding, so the 8.dp vertical padding is part of the touch area.
    Column(modifier.clickable(onClick = onClick).padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(ikon, null, Modifier.size(22.dp), tint = renk)
        // Selection also raises the weight from Bold to ExtraBold.
        Text(ad, color = renk, fontSize = 11.sp, fontWeight = if (secili) FontWeight.ExtraBold else FontWeight.Bold, maxLines = 1)
    }
}

/**
 * No defaults to restore, and the modifier falls back to the composable's own default.
 */
@JvmName("AltMenuOgesiHam")
fun AltMenuOgesi(ikon: ImageVector, ad: String, secili: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.call(changed) { AltMenuOgesi(ikon, ad, secili, onClick) }
