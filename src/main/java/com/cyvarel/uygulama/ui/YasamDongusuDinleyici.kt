package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

internal class YasamDongusuDinleyici(
    private val bayrak: Ref.BooleanRef,
    private val baslatIslemi: MutableState<() -> Unit>,
    private val durdurIslemi: MutableState<() -> Unit>
) : LifecycleEventObserver {
    // On stop the first action runs and the flag is set; on the next start the second action runs once.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                // The flag is set before the action runs, so the next ON_START always sees it.
                bayrak.element = true
                baslatIslemi.value()
            }
            Lifecycle.Event.ON_START -> {
                // An ON_START with no ON_STOP before it, such as the first start, does nothing.
                // The actions are read from state at event time, so the latest lambdas run.
                if (bayrak.element) {
                    bayrak.element = false
                    durdurIslemi.value()
                }
            }
            else -> Unit
        }
    }
}
