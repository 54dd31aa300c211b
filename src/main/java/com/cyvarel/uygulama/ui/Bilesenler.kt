/*
 * Shared Compose building blocks and the app theme. XsTvTema sets up colours, fonts, a rescaled
 * Density and the LocalTv flag. The other composables read these: OdakDugme and dokunmaEfekti
 * check LocalTv to drop the touch ripple on TV, and odakCercevesi draws the focus ring that
 * OdakDugme shows while its interaction source reports focus. Palette values come from Renk.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.R

/**
 * One family with five weights, so a FontWeight on text in this family picks the matching font
 * file; the theme uses it for bodyLarge.
 */
val Manrope = FontFamily(
    Font(R.font.manrope_regular, FontWeight.Normal),
    Font(R.font.manrope_medium, FontWeight.Medium),
    Font(R.font.manrope_semibold, FontWeight.SemiBold),
    Font(R.font.manrope_bold, FontWeight.Bold),
    Font(R.font.manrope_extrabold, FontWeight.ExtraBold)
)

val DmSerif = FontFamily(
    Font(R.font.dm_serif_display)
)

/**
 * Defaults to false, so any composable outside XsTvTema behaves as on a phone or tablet.
 */
val LocalTv = staticCompositionLocalOf { false }

// İnce ilerleme çubuğu.
@Composable
fun IlerlemeCubugu(ratio: Float, modifier: Modifier = Modifier, arka: Color = Renk.Cizgi, yukseklik: Dp = 3.dp) {
    // Clipping the track also rounds the fill drawn inside it.
    Box(modifier.fillMaxWidth().height(yukseklik).clip(RoundedCornerShape(2.dp)).background(arka)) {
        // The ratio is clamped, so 1.4 gives a full bar and -0.2 an empty one; 0.25 fills a
        // quarter of the track width.
        Box(Modifier.fillMaxWidth(ratio.coerceIn(0f, 1f)).fillMaxHeight().background(Renk.Vurgu))
    }
}

/**
 * Two texts in one row, top aligned, so both halves share size and weight and differ only in
 * colour.
 */
@Composable
fun Logo(modifier: Modifier = Modifier, boyut: TextUnit = 28.sp) {
    Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text("Xs", color = Color.White, fontSize = boyut, fontWeight = FontWeight.ExtraBold)
        Text("Tv", color = Renk.Vurgu, fontSize = boyut, fontWeight = FontWeight.ExtraBold)
    }
}

// Odaklanınca ya da dolgu istendiğinde beyaz zemine geçen, isteğe bağlı ikonlu düğme.
@Composable
fun OdakDugme(
    metin: String,
    modifier: Modifier = Modifier,
    dolgu: Boolean = false,
    etkin: Boolean = true,
    ikon: ImageVector? = null,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition; clickable writes focus interactions
    // into it, and the next line reads them back.
    val kaynak = remember { MutableInteractionSource() }
    val odakta by kaynak.collectIsFocusedAsState()
    val sekil = RoundedCornerShape(12.dp)
    // Focus or dolgu both switch to the light style; only a button that is neither stays dark.
    val pasif = !odakta && !dolgu
    // odakCercevesi comes before clip, so the ring it draws outside the bounds is not clipped
    // away.
    Box(
        modifier
            .odakCercevesi(odakta, 12.dp)
            .clip(sekil)
            .background(if (pasif) Renk.Cip2 else Color.White)
            .clickable(interactionSource = kaynak, indication = dokunmaEfekti(), onClick = onClick)
            .heightIn(min = 50.dp)
            .padding(horizontal = 22.dp),
        contentAlignment = Alignment.Center
    ) {
        // Foreground colour is the inverse of the background chosen above, so icon and text keep
        // contrast in both states.
        val icerik = if (pasif) Color.White else Renk.ArkaPlan
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            if (ikon != null) Icon(ikon, null, Modifier.size(18.dp), tint = icerik)
            Text(metin, color = icerik, fontSize = 16.sp, fontWeight = FontWeight.ExtraBold, maxLines = 1)
        }
    }
}

@JvmName("OdakDugmeHam")
fun OdakDugme(
    metin: String, modifier: Modifier?, dolgu: Boolean, etkin: Boolean, ikon: ImageVector?, onClick: () -> Unit,
    composer: Composer, changed: Int, varsayilan: Int,
) = composer.call(changed) {
    OdakDugme(metin, modifier ?: Modifier, !varsayilan.varsayilan(2) && dolgu, varsayilan.varsayilan(3) || etkin, if (varsayilan.varsayilan(4)) null else ikon, onClick)
}

@JvmName("IlerlemeCubuguHam")
fun IlerlemeCubugu(ratio: Float, modifier: Modifier?, arka: Any, yukseklik: Dp, composer: Composer, changed: Int, varsayilan: Int) =
    composer.call(changed) {
        IlerlemeCubugu(ratio, modifier ?: Modifier, if (varsayilan.varsayilan(2)) Renk.Cizgi else arka.renk(), if (varsayilan.varsayilan(3)) 3.dp else yukseklik)
    }

// Tuş rozeti ve yanında açıklama metni.
@Composable
fun TusIpucu(etiket: String, aciklama: String, renk: Color = Renk.Yazi3) {
    // The minimum width and height keep a one-character label a badge-shaped chip rather than a
    // narrow sliver.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Box(
            Modifier
                .heightIn(min = 24.dp)
                .widthIn(min = 26.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(Renk.Cip2)
                .padding(horizontal = 7.dp),
            contentAlignment = Alignment.Center
        ) { Text(etiket, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.ExtraBold) }
        Text(aciklama, color = renk, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

@JvmName("TusIpucuHam")
fun TusIpucu(etiket: String, aciklama: String, renk: Any, composer: Composer, changed: Int, varsayilan: Int) =
    composer.call(changed) { TusIpucu(etiket, aciklama, if (varsayilan.varsayilan(2)) Renk.Yazi3 else renk.renk()) }

@Composable
fun TvArkaPlan() {
    Box(Modifier.fillMaxSize()) {
        Image(painterResource(R.drawable.tv_arka_plan), null, Modifier.fillMaxSize(),
            alignment = BiasAlignment(0f, -0.2f), contentScale = ContentScale.Crop)
        // A colour layer the size of the image, drawn over it.
        Box(Modifier.fillMaxSize().background(Color(0xD605080F)))
    }
}

// TV'de yoğunluk ekran genişliği 1280 birim olacak şekilde ölçeklenir; yaziBoyutu 0..2 arası bir yazı ölçeği kademesi seçer.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun XsTvTema(tv: Boolean, yaziBoyutu: Int, icerik: @Composable () -> Unit) {
    val density = LocalDensity.current
    val genislik = LocalContext.current.resources.displayMetrics.widthPixels
    // An out-of-range level is clamped, so yaziBoyutu 5 uses 1.25 and -1 uses 1; the result also
    // keeps the system font scale.
    val yaziOlcegi = listOf(1f, 1.12f, 1.25f)[yaziBoyutu.coerceIn(0, 2)] * density.fontScale
    // On TV a 1920-pixel-wide screen gives 1920 / 1280 = 1.5 px per dp, so a layout 1280.dp wide
    // fills the screen at any resolution.
    val olcek = if (tv) genislik / 1280f else density.density
    val yogunluk = Density(olcek, yaziOlcegi)
    MaterialTheme(
        colorScheme = darkColorScheme(primary = Renk.Vurgu, background = Renk.ArkaPlan, surface = Renk.Panel),
        typography = Typography(bodyLarge = TextStyle(fontFamily = Manrope))
    ) {
        // Both arguments are in pixels derived from the new density: at 1.5 they are 225 and 90.
        // The remember key rebuilds it only when density or font scale change.
        val kaydirma = remember(yogunluk) { TvKaydirma(yogunluk.density * 150, yogunluk.density * 60) }
        // Everything in icerik sees the rescaled density and the TV flag. Off TV the surrounding
        // BringIntoViewSpec is passed through unchanged.
        CompositionLocalProvider(
            LocalContentColor provides Color.White,
            LocalDensity provides yogunluk,
            LocalTv provides tv,
            LocalBringIntoViewSpec provides if (tv) kaydirma else LocalBringIntoViewSpec.current,
            content = icerik
        )
    }
}

/**
 * Returns no indication on TV, so in OdakDugme the focus ring is the only visual feedback there.
 */
@Composable
fun dokunmaEfekti(): Indication? = if (LocalTv.current) null else LocalIndication.current

// Odaktayken kontrolün çevresine, araya boşluk bırakarak 3dp kalınlığında yuvarlak köşeli bir çerçeve çizer.
fun Modifier.odakCercevesi(odakta: Boolean, yari: Dp, bosluk: Dp = 3.dp, renk: Color = Renk.Vurgu): Modifier =
    if (!odakta) this else this.drawBehind {
        // A stroke is centred on its path, so shifting the rectangle by the gap plus half the
        // stroke puts the inner edge of the line exactly one gap outside the content.
        val dgz = bosluk.toPx()
        val b = 3.dp.toPx()
        val ek = dgz + b / 2f
        // The size grows by twice that shift. At density 2 the gap and stroke are 6 px each and
        // the shift is 9 px, so a 100 px wide control gets a 118 px ring. The corner radius adds
        // the gap so the ring follows the control's own rounding.
        drawRoundRect(
            color = renk,
            topLeft = Offset(-ek, -ek),
            size = Size(size.width + 2 * dgz + b, size.height + 2 * dgz + b),
            cornerRadius = CornerRadius((yari + bosluk).toPx()),
            style = Stroke(width = b)
        )
    }

// --- Düşürülmüş biçim (TvArkaPlanLambda) ---
@JvmName("TvArkaPlanHam")
fun TvArkaPlan(composer: androidx.compose.runtime.Composer, changed: Int) = composer.call(changed) { TvArkaPlan() }
