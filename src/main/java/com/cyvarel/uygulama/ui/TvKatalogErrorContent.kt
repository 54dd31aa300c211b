/*
 * Draws the grid cell shown when the catalog list fails to load: a full-width column, centred
 * horizontally with 12 dp gaps, holding a message and a retry button. It is invoked as a
 * composable lambda with the grid item scope, the composer and the changed flags. It emits the
 * column node by hand and then its two children. The retry button reloads catalog data using the
 * film flag and content state this instance holds.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

class TvKatalogErrorContent(
    @JvmField val film: Boolean,
    @JvmField val contentState: IcerikDurumu,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        lazyGridItemScope: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val composer = composerArg as ComposerImpl
        val num = (changedArg as Number).toInt()
        // The body is skipped only when the masked flags equal 16 and the composer allows
        // skipping. Example: flags 16 give 16 and 0x11 = 16, so the cell can be skipped; flags 17
        // give 17, so the body runs again.
        if ((num and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillWidth = Modifier.fillMaxWidth()
            val start = Alignment.Companion.CenterHorizontally
            val columnPolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.spacedBy(12.dp),
                start,
                composer,
                54
            )
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalScope()
            val materializeModifier = Actual_jvmKt.materializeModifier(composer, fillWidth)
            val constructor = ComposeUiNode.Companion.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(
                composer,
                currentCompositionLocalMap,
                ComposeUiNode.Companion.SetResolvedCompositionLocals
            )
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is applied to the node only on first insertion or when it differs from
            // the remembered value. This keeps each recomposition from writing the same hash
            // again.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash))
                composer.apply(Integer.valueOf(currentCompositeKeyHash), setKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, materializeModifier, ComposeUiNode.Companion.SetModifier)
            BosMesaj(
                "Liste alınamadı. İnternet bağlantını kontrol edip yeniden dene.",
                null,
                composer,
                6
            )
            composer.startReplaceGroup(111658993)
            val filmChanged = composer.changed(film)
            val state = contentState
            // The retry lambda is rebuilt when film changes or the content state is a different
            // instance. This way it never reloads with the arguments of an earlier composition.
            val invalid = filmChanged or composer.changedInstance(state)
            var rememberedValue: Any? = composer.rememberedValue()
            if (invalid || rememberedValue === Composer.Companion.Empty) {
                rememberedValue = { katalogVerileriYukle(film, state) }
                composer.updateRememberedValue(rememberedValue)
            }
            val retryAction = rememberedValue as Function0<Unit>
            composer.end(false)
            composer.call(6) { OdakDugme("Yeniden dene", onClick = retryAction) }
            // Closes the column node opened by startReusableNode, after both children are emitted.
            composer.end(true)
        }
        return Unit
    }
}
