/*
 * A single function type that does different jobs depending on `classId`: it counts calls, toggles
 * pointer interception, edits text from key presses, moves focus, turns digit keys into
 * characters, handles Back, or cancels an HTTP call. Key branches return true when they consume
 * the event and false to let it pass on. `hedef` is a mutable `var`, so it can be reassigned
 * between calls, but it must hold the type its branch casts to.
 */
package com.cyvarel.uygulama.ui

import android.view.InputDevice
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerInteropFilter
import okhttp3.internal.connection.RealCall

/**
 * classId sets what hedef must hold: 0 MutableIntState, 1 PointerInteropFilter or null,
 * 2 MutableState<String>, 3 FocusRequester, 4 (Char) -> Unit, 5 OnBackPressedDispatcher or null,
 * other RealCall.
 */
internal class TvTusDinleyici(private val classId: Int, var hedef: Any?) : (Any?) -> Any {

    /**
     * With this constructor the branch is 1 and `hedef` is null, so calls only cast `p` to
     * `Boolean` and change nothing until `hedef` is set.
     */
    constructor() : this(1, null)

    override operator fun invoke(p: Any?): Any {
        when (classId) {
            0 -> {
                val sayac = hedef as MutableIntState
                // Every call adds one, whatever `p` is, and never consumes anything.
                sayac.intValue = sayac.intValue + 1
                return false
            }

            1 -> {
                val aksiyon = p as Boolean
                (hedef as PointerInteropFilter?)?.let { filtre: PointerInteropFilter ->
                    filtre.disallowIntercept = aksiyon
                }
                return Unit
            }

            2 -> {
                val olay = p as KeyEvent
                // `KeyUp` and other event types fall through unconsumed, so each press edits the
                // text once.
                if (olay.type != KeyEventType.KeyDown) return false
                // Yalnız sanal, bilinmeyen ya da alfabetik klavyeden gelen tuşlar metni düzenler.
                val cihaz: InputDevice? = olay.nativeKeyEvent.device
                val sistemTusu = cihaz == null || cihaz.isVirtual || cihaz.keyboardType == InputDevice.KEYBOARD_TYPE_ALPHABETIC
                val karakter = olay.nativeKeyEvent.unicodeChar
                return when {
                    sistemTusu && Key(olay.nativeKeyEvent.keyCode) == Key.Backspace -> {
                        val metin = hedef as MutableState<String>
                        // On an empty string `dropLast` yields an empty string, so Backspace is
                        // still consumed and has no effect.
                        metin.value = metin.value.dropLast(1)
                        true
                    }
                    // A `unicodeChar` of 0 means the key has no printable character, as with arrow
                    // keys. Control characters such as tab are also left unconsumed.
                    sistemTusu && karakter != 0 && !Character.isISOControl(karakter) -> {
                        val metin = hedef as MutableState<String>
                        // `toChars` also handles code points above `0xFFFF`, and Turkish
                        // uppercasing turns 'i' into 'İ' rather than 'I'.
                        metin.value = metin.value + String(Character.toChars(karakter)).uppercase(java.util.Locale("tr", "TR"))
                        true
                    }
                    else -> false
                }
            }

            3 -> {
                val olay = p as KeyEvent
                if (Key(olay.nativeKeyEvent.keyCode) != Key.DirectionRight) return false
                if (olay.type == KeyEventType.KeyDown) {
                    try {
                        (hedef as FocusRequester).requestFocus()
                    } catch (_: Throwable) {
                        // Focus atılamadıysa sessizce yutulur.
                    }
                }
                // Both `KeyDown` and `KeyUp` of Right are consumed, but focus moves only on
                // `KeyDown`.
                return true
            }

            4 -> {
                val olay = p as KeyEvent
                // `KEYCODE_0` is 7 and `KEYCODE_9` is 16. For example, key code 12 gives '0' + 5 =
                // '5'.
                val tusKodu = olay.nativeKeyEvent.keyCode
                // KEYCODE_0..KEYCODE_9 rakam karakterine çevrilir.
                if (olay.type == KeyEventType.KeyDown && tusKodu in 7..16) {
                    (hedef as (Char) -> Unit).invoke('0' + (tusKodu - 7))
                    return true
                }
                return false
            }

            5 -> {
                val olay = p as KeyEvent
                if (Key(olay.nativeKeyEvent.keyCode) != Key.Back) return false
                // Back is consumed on both edges and acts only on `KeyUp`, so one press fires
                // once. With a null dispatcher the key is swallowed and nothing else happens.
                if (olay.type == KeyEventType.KeyUp) {
                    (hedef as OnBackPressedDispatcher?)?.onBackPressed()
                }
                return true
            }

            else -> {
                (hedef as RealCall).cancel()
                // `p` is ignored here, and the held call is cancelled each time this runs.
                return Unit
            }
        }
    }
}
