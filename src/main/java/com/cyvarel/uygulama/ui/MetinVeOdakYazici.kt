package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusStateImpl

class MetinVeOdakYazici(
    val state: MutableState<Any?>,
    val classId: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val unit = Unit
        val state = this.state
        // Branches 0, 1, 2 and 4 store the incoming string, while 3 and the default store a focus
        // flag.
        when (classId) {
            0 -> {
                // A non-String argument fails the cast with ClassCastException.
                val s = o as String
                state.value = s
                return unit
            }
            1 -> {
                val s = o as String
                state.value = s
                return unit
            }
            2 -> {
                val s = o as String
                state.value = s
                return unit
            }
            3 -> {
                val impl = o as FocusStateImpl
                state.value = impl.isFocused
                return unit
            }
            4 -> {
                val s = o as String
                SEKMELER
                state.value = s
                return unit
            }
            else -> {
                val impl = o as FocusStateImpl
                // hasFocus is also true when a child node holds focus, unlike the isFocused value
                // in branch 3.
                state.value = impl.hasFocus
                return unit
            }
        }
    }
}
