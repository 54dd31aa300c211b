/*
 * Packs one of several UI actions into a single no-argument callable. The three untyped slots hold
 * the action's inputs, and kind picks which branch of invoke casts and uses them. Callers must
 * fill the slots in the order the chosen branch expects, because a mismatch only shows up as a
 * ClassCastException when the action runs. Several branches end by bumping a shared
 * MutableIntState counter so that composables reading it recompose.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Kutuphane
import com.cyvarel.uygulama.veri.Program
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * first, second and third are read only by invoke, and their meaning depends entirely on kind; any
 * kind outside 0 to 8, including negatives, falls through to the back-navigation branch.
 */
class ListemAksiyon(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,      // çalıştırılacak eylemin türü
) : Function0<Unit> {
    // Kanal ve program ile çağrılan geri çağrı (kind == 2).
    constructor(listener: (Kanal, Program) -> Unit, kanal: Kanal, program: Program) : this(
        kind = 2,
        first = listener,
        second = program,
        third = kanal,
    )

    override fun invoke() {
        when (kind) {
            0 -> {
                (first as UygulamaDurumu).kanalAc(
                    second as ArrayList<Kanal>,
                    third as Kanal,
                )
            }
            1 -> {
                val itemFocusRequester = third as FocusRequester
                val listState = second as LazyListState
                val scope = first as CoroutineScope
                // Listeyi başa kaydırıp odağı iste
                scope.launch {
                    // Scrolling to index 0 completes before focus is requested, so the first item
                    // is composed and its FocusRequester is attached by the time requestFocus
                    // runs.
                    listState.scrollToItem(0)
                    itemFocusRequester.requestFocus()
                }
            }
            2 -> {
                // The secondary constructor stores the listener, the program and then the channel,
                // so the slots are read back here and passed to the listener with the channel
                // first.
                val listener = first as (Kanal, Program) -> Unit
                val program = second as Program
                val kanal = third as Kanal
                listener(kanal, program)
            }
            3 -> {
                // Altyazıyı kapat: metin izi seçimlerini temizle ve metin izlerini devre dışı bırak.
                val player = first as ExoPlayer
                val params = player.trackSelectionParameters
                    .buildUpon()
                    .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                    .build()
                player.trackSelectionParameters = params
                (second as Kutuphane).dilTercihi(altyaziDilim = null)

                // State'i güncelle -> UI recomposition tetikle
                val state = third as MutableIntState
                state.intValue = state.intValue + 1
            }
            4 -> {
                // izSec receives the player, the chosen IzSecenegi and the constant 2, and the
                // counter is then bumped exactly as in kind 3.
                izSec(first as ExoPlayer, second as IzSecenegi, 2)

                // State'i güncelle -> UI recomposition tetikle
                val state = third as MutableIntState
                state.intValue = state.intValue + 1
            }
            5 -> {
                val secenekler = first as List<Kanal>
                // The typed text is compared with each channel number as a string: "12" selects
                // the first channel whose no is 12, while "012" matches none.
                val secilenKanal = secenekler.find { k -> k.no.toString() == (third as MutableState<String>).value }
                (third as MutableState<String>).value = ""
                // The text was already cleared above whether or not a channel matched, so an
                // unknown number only resets the input and never calls the callback.
                if (secilenKanal != null) (second as (List<Kanal>, Kanal) -> Unit).invoke(secenekler, secilenKanal)
            }
            6 -> {
                (first as (String) -> Unit).invoke(second as String)
                // Değer 1 ise sıfırla
                val state = third as MutableIntState
                // Only a value of exactly 1 is reset to 0; any other value is left unchanged.
                if (state.intValue == 1) {
                    state.intValue = 0
                }
            }
            7 -> {
                (second as MutableState<Sekme?>).value = first as Sekme
                val state = third as MutableIntState
                state.intValue = state.intValue + 1
            }
            8 -> {
                (first as UygulamaDurumu).sekme = second as Sekme
                val state = third as MutableIntState
                state.intValue = state.intValue + 1
            }
            else -> {
                // One back press closes the second flag if it is set, otherwise the third, and
                // only when both are false does it delegate to geriDon, so each press undoes one
                // layer.
                if ((second as MutableState<Boolean>).value) (second as MutableState<Boolean>).value = false
                else if ((third as MutableState<Boolean>).value) (third as MutableState<Boolean>).value = false
                else (first as UygulamaDurumu).geriDon()
            }
        }
    }
}
