/*
 * Derleme yardımcıları: el ile çözülmüş (decompiled) Compose gövdelerinin derlenmesi için.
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
