/*
 * Wraps a stored action as a one-argument callback whose use depends on classId. With 0 it sets a
 * graphics layer's alpha from the number the action returns. With 1 it runs the action only when
 * the focus state reports focus, and with any other value it runs the action and ignores the
 * argument.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope

class AnaSayfaEylemler(
    private val action: Function0<*>,
    private val classId: Int,
) : Function1<Any, Any> {

    override operator fun invoke(obj: Any): Any {
        when (this.classId) {
            0 -> {
                // Fades out as the scroll offset grows, fully transparent at 130 dp
                val layerScope = obj as GraphicsLayerScope
                // With density 2 and an offset of 65, alpha is 1 - 65/260 = 0.75; any offset of
                // 260 or more clamps to 0.
                layerScope.alpha = (
                    1.0f - (action.invoke() as Number).toFloat() / (layerScope.density * 130)).coerceIn(
                    0.0f,
                    1.0f,
                )
                return Unit
            }

            1 -> {
                if ((obj as FocusState).hasFocus) {
                    action.invoke()
                }
                return Unit
            }

            2 -> {
                action.invoke()
                return Unit
            }

            3 -> {
                action.invoke()
                return Unit
            }

            else -> {
                action.invoke()
                return Unit
            }
        }
    }
}
