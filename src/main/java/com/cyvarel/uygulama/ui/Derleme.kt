/*
 * Derleme yardımcıları: Composer'ı el ile süren Compose gövdelerinin derlenmesi için.
 * - Composer.call: bir composable'ı düşürülmüş (lowered) biçimde, verilen composer ile çalıştırır.
 *   Düşürülmüş imzalı bir aşırı yükleme şöyle yazılır:
 *   fun X(a: A, composer: Composer, changed: Int) = composer.call(changed) { X(a) }
 * - end / currentCompositionLocalScope: ComposerImpl'in özel üyelerinin yerine geçen eklentiler.
 * - Derleme nesnesi ve tür takma adları: gövdelerde geçen derleyici/R8 sınıf adları
 *   (AnchoredGroupPath, Actual_jvmKt, ThreadMap_jvmKt, ColumnKt, RowKt, TextKt); çağıran dosya kütüphane
 *   içe aktarımını (import) siler, ad bu paketteki takma ada çözülür.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Kanal

/** İçeriği bu composer ile çalıştırır; `changed` yalnız zorla-çalıştır bitiyle (1) geçer. */
fun Composer.call(changed: Int, content: @Composable () -> Unit) =
    @Suppress("UNCHECKED_CAST") (content as Any as (Composer, Int) -> Unit)(this, changed and 1)

/** ComposerImpl.end(isNode) yerine: düğüm grubunu ya da değiştirilebilir grubu kapatır. */
internal fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** ComposerImpl.currentCompositionLocalScope() yerine. */
internal fun Composer.currentCompositionLocalScope(): CompositionLocalMap = currentCompositionLocalMap

/** Varsayılan maskesinde i. parametrenin biti açıksa true (parametre varsayılanını alır). */
fun Int.varsayilan(i: Int) = this and (1 shl i) != 0

/** Gövdelerde renk kimi yerde ham Long (ör. 0L), kimi yerde Color olarak geçer; ikisini de Color yapar. */
fun Any.renk(): Color = this as? Color ?: Color((this as Long).toULong())

/** Gövdelerde geçen derleyici/R8 sınıf adlarının üyeleri (takma adlarla aşağıda). */
internal object Derleme {
    fun updateChangedFlags(flags: Int) = androidx.compose.runtime.updateChangedFlags(flags)
    fun <T> set_impl(composer: Composer, value: T, block: ComposeUiNode.(T) -> Unit) =
        Updater<ComposeUiNode>(composer).set(value, block)
    fun materializeModifier(composer: Composer, modifier: Modifier) = composer.materialize(modifier)
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambdaImpl {
        val l = composer.rememberedValue() as? ComposableLambdaImpl
            ?: ComposableLambdaImpl(key, true, block).also { composer.updateRememberedValue(it) }
        return l.also { it.update(block) }
    }
    @Suppress("UNUSED_PARAMETER")
    fun columnMeasurePolicy(d: Arrangement.Vertical, y: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ColumnMeasurePolicy(d, y)
    @Suppress("UNUSED_PARAMETER")
    fun rowMeasurePolicy(y: Arrangement.Horizontal, d: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        RowMeasurePolicy(y, d)
    /** material3 Text'in düşürülmüş biçimi: Color/TextUnit ham Long, TextOverflow ham Int olarak gelir. */
    fun Text__4IGK_g(
        metin: String, modifier: Modifier?, renk: Long, boyut: Long, stil: FontStyle?, kalinlik: FontWeight?, aile: FontFamily?,
        aralik: Long, susleme: TextDecoration?, hiza: TextAlign?, satir: Long, tasma: Int, sar: Boolean, enCok: Int, enAz: Int,
        yerlesim: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int, v: Int,
    ) = composer.call(changed) {
        fun birim(i: Int, x: Long) = if (v.varsayilan(i)) TextUnit.Unspecified else TextUnit(x)
        Text(metin, modifier ?: Modifier, if (v.varsayilan(2)) Color.Unspecified else Color(renk.toULong()), birim(3, boyut), stil, kalinlik,
            aile, birim(7, aralik), susleme, hiza, birim(10, satir),
            when { v.varsayilan(11) || tasma == 1 -> TextOverflow.Clip; tasma == 2 -> TextOverflow.Ellipsis; else -> TextOverflow.Visible },
            v.varsayilan(12) || sar, if (v.varsayilan(13)) Int.MAX_VALUE else enCok, if (v.varsayilan(14)) 1 else enAz, yerlesim,
            style ?: LocalTextStyle.current)
    }
}

internal typealias AnchoredGroupPath = Derleme
internal typealias Actual_jvmKt = Derleme
internal typealias ThreadMap_jvmKt = Derleme
internal typealias ColumnKt = Derleme
internal typealias RowKt = Derleme
internal typealias TextKt = Derleme

// --- Arama sonuçları (EnIyiSonucLambda) gövdelerinde geçen derleyici/R8 adları ---
internal typealias `Modifier$Companion` = Modifier.Companion
internal typealias `Alignment$Companion` = Alignment.Companion
internal typealias `ComposeUiNode$Companion` = ComposeUiNode.Companion
internal typealias OffsetKt = AramaDerleme
internal typealias SizeKt = AramaDerleme
internal typealias BoxKt = AramaDerleme
internal typealias ImageKt = AramaDerleme
internal typealias ClipKt = AramaDerleme
internal typealias RoundedCornerShapeKt = AramaDerleme

/** `Modifier$Companion.$$INSTANCE`: Modifier nesnesinin kendisi. */
internal val Modifier.Companion.`$$INSTANCE`: Modifier get() = this

/** `Arrangement.spacedBy-0680j_4`: aralık ham Float dp olarak gelir. */
internal fun Arrangement.spacedBy_0680j_4(aralik: Float) = spacedBy(aralik.dp)

/** `Brush.Color(Long)`: ARGB Long'dan renk. */
@Suppress("UnusedReceiverParameter")
internal fun Brush.Companion.Color(argb: Long): Color = androidx.compose.ui.graphics.Color(argb)

/** Gövdelerde Color bir kez daha Color(...) ile sarılır; aynen döner. */
internal fun Color(renk: Color): Color = renk

/** `TextStyle.copy-p1EtxEg$default`: yalnız renk verilir (maskenin 0. biti kapalı), gerisi varsayılan. */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
internal fun TextStyle.Companion.`copy_p1EtxEg$default`(
    stil: TextStyle, renk: Color, boyut: Long, kalinlik: FontWeight?, bicem: FontStyle?, aralik: Long, satir: Long,
    a: Any?, b: Any?, maske: Int,
): TextStyle = if (maske.varsayilan(0)) stil else stil.copy(color = renk)

/** material3 Text'in düşürülmüş biçimi, rengi Color olarak alan gövdeler için. */
internal fun Derleme.Text__4IGK_g(
    metin: String, modifier: Modifier?, renk: Color, boyut: Long, stil: FontStyle?, kalinlik: FontWeight?, aile: FontFamily?,
    aralik: Long, susleme: TextDecoration?, hiza: TextAlign?, satir: Long, tasma: Int, sar: Boolean, enCok: Int, enAz: Int,
    yerlesim: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, v: Int,
) = Text__4IGK_g(metin, modifier, renk.value.toLong(), boyut, stil, kalinlik, aile, aralik, susleme, hiza, satir, tasma, sar, enCok, enAz,
    yerlesim, style, composer, changed, changed1, v)

/** KanalLogosu'nun düşürülmüş biçimi: Dp'ler ham Float, yazı boyutu ham Long olarak gelir. */
fun KanalLogosu__QgbZXg(kanal: Kanal, genislik: Float, yukseklik: Float, yaziBoyutu: Long, composer: Composer, changed: Int, varsayilan: Int) =
    KanalLogosu(kanal, genislik.dp, yukseklik.dp, TextUnit(yaziBoyutu), composer, changed, varsayilan)

/** Arama sonuçlarının gövdelerinde geçen yerleşim/çizim fonksiyonları (Float ham dp olarak gelir). */
internal object AramaDerleme {
    val FillWholeMaxSize: Modifier = Modifier.fillMaxSize()
    fun padding_3ABfNKs(modifier: Modifier, tum: Float) = modifier.padding(tum.dp)
    fun size_VpY3zN4(modifier: Modifier, genislik: Float, yukseklik: Float) = modifier.size(genislik.dp, yukseklik.dp)
    fun clip(modifier: Modifier, sekil: Shape) = modifier.clip(sekil)
    fun RoundedCornerShape_0680j_4(kose: Float) = RoundedCornerShape(kose.dp)
    @Suppress("UNUSED_PARAMETER")
    fun `background$default`(modifier: Modifier, firca: Brush, sekil: Shape?, maske: Int) = modifier.background(firca, sekil ?: RectangleShape)
    fun `horizontalGradient_8A_3gB4$default_2`(duraklar: Array<Pair<Float, Color>>) = Brush.horizontalGradient(*duraklar)
    fun Box(modifier: Modifier, composer: Composer, changed: Int) = composer.call(changed) { androidx.compose.foundation.layout.Box(modifier) }
    fun maybeCachedBoxMeasurePolicy(hiza: Alignment, kisitlar: Boolean) = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(hiza, kisitlar)
    /** Sp cinsinden yazı boyutunun ham (packed) değeri. */
    fun getSp(boyut: Int): Long = boyut.sp.packedValue
    /** Düğümün bileşik anahtarını yazar (Updater.set ile aynı: hatırla, sonra uygula). */
    @Suppress("UNUSED_PARAMETER")
    fun m(anahtar: Int, composer: Composer, deger: Int, ayar: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(deger)
        composer.apply(deger, ayar)
    }
}

/** `BoxScopeInstance.align(Modifier, Alignment)`: gövdede Modifier'sız geçer; boş Modifier'a hizalama. */
internal fun androidx.compose.foundation.layout.BoxScopeInstance.align(hiza: Alignment) = with(this) { Modifier.align(hiza) }
