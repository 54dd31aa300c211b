/*
 * A callable action that either submits a typed transfer code or requests a new one, depending on
 * which public constructor built it. Each mode guards itself with a busy flag. It launches a
 * coroutine on the given scope, and that coroutine clears the flag when it finishes.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TasimaEylemi private constructor(
    private val classId: Int,
    private val scope: CoroutineScope,
    private val state: MutableState<Any?>,
    private val state1: MutableState<Any?>,
    private val state2: MutableState<Any?>,
    private val durumu: UygulamaDurumu
) : () -> Unit {
    constructor(scope: CoroutineScope, kod: MutableState<Any?>, mesgul: MutableState<Any?>, hata: MutableState<Any?>, durumu: UygulamaDurumu) : this(0, scope, kod, mesgul, hata, durumu)
    /**
     * This constructor stores the busy flag, error flag and code in that order, so in the else
     * branch state is busy, state1 is error and state2 is the code.
     */
    constructor(scope: CoroutineScope, mesgul: MutableState<Any?>, hata: MutableState<Any?>, durumu: UygulamaDurumu, kod: MutableState<Any?>) : this(1, scope, mesgul, hata, kod, durumu)

    override fun invoke() {
        when (classId) {
            0 -> {
                if ((state.value as String).length == 6) {
                    // Setting busy before launching makes repeat calls do nothing while a check is
                    // running; resetting the error hides an older message.
                    if (!(state1.value as Boolean)) { state1.value = true; state2.value = null
                        scope.launch { TasimaKodEkraniTasiKontrol(durumu, state, state2, state1) }
                    }
                }
            }
            else -> {
                if (!(state.value as Boolean)) { state.value = true; state1.value = false
                    scope.launch { TasimaIcerigiKodOlustur(durumu, state2, state1, state) }
                }
            }
        }
    }
}
