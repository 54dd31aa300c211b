package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState


import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kanal

import kotlinx.coroutines.CoroutineScope

/**
 * Shared composable body; [classId] picks the report button, the best search result or the mobile live showcase.
 */
class RaporVeVitrinIcerigi private constructor(
    val classId: Int,
    val kapsam: Any?,
    val appState: UygulamaDurumu,
    val gonderiliyor: Any?,
    val raporKodu: Any?,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * classId 0 stores the scope in kapsam and both states in the last two slots.
     */
    constructor(
        gonderiliyor: MutableState<Boolean>,
        raporKodu: MutableState<String?>,
        appState: UygulamaDurumu,
        kapsam: CoroutineScope,
    ) : this(0, kapsam, appState, gonderiliyor, raporKodu)

    /**
     * classId 1 puts the String state in the gonderiliyor slot and the callback in the raporKodu
     * slot. The casts in invoke depend on this placement.
     */
    constructor(
        appState: UygulamaDurumu,
        icerik: Icerik,
        function: (Icerik) -> Unit,
        state: MutableState<String>,
    ) : this(1, icerik, appState, state, function)

    /**
     * classId 2 keeps the CanliDurum in gonderiliyor and the list in raporKodu.
     */
    constructor(
        kanal: Kanal,
        durum: CanliDurum,
        appState: UygulamaDurumu,
        list: List<*>,
    ) : this(2, kanal, appState, durum, list)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (classId) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val gonderiliyorState = gonderiliyor as MutableState<Boolean>
                    val label = if (gonderiliyorState.value) "Gönderiliyor…" else "Bildir"
                    composer.startReplaceGroup(-1158353607)
                    val coroutineScope = kapsam as CoroutineScope
                    // The handler is rebuilt when the scope or appState changes. The two states
                    // are captured, not used as keys.
                    val invalid = composer.changedInstance(coroutineScope) or composer.changedInstance(appState)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = SorunBildirTiklamasi(
                            gonderiliyorState, raporKodu as MutableState<String?>, appState, coroutineScope)
                        composer.updateRememberedValue(onClick)
                    }
                    val function = onClick as () -> Unit
                    composer.endReplaceGroup()
                    // The label switches to "Gönderiliyor…" while sending is in progress.
                    OdakDugme(label, null, false, false, null, function, composer, 0, 30)
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading the state here makes the result recompose when its text changes.
                    val value = (gonderiliyor as MutableState<*>).value as String
                    composer.startReplaceGroup(-152668651)
                    val function = raporKodu as (Icerik) -> Unit
                    val icerik = kapsam as Icerik
                    // The click handler binds the callback to this icerik. A new callback or a new
                    // icerik rebuilds it.
                    val invalid = composer.changed(function) or composer.changedInstance(icerik)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = IkiDegerliEylem(function, 2, icerik)
                        composer.updateRememberedValue(onClick)
                    }
                    val function1 = onClick as () -> Unit
                    composer.endReplaceGroup()
                    EnIyiSonuc(appState, icerik, value, function1, composer, 0)
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val list = raporKodu as List<*>
                    MobilCanliVitrin(kapsam as Kanal, gonderiliyor as CanliDurum, appState, list, composer, 0)
                }
                return Unit
            }
        }
    }
}
