/*
 * Reports list scroll state. With classId 0 it is true once scrolled at all, with 1 only past 40
 * px into the first item or beyond it, and other values return the raw pixel offset.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListState

class AnaSayfaScrollVisibility(
    private val state: LazyListState,
    private val classId: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (this.classId) {
            0 -> {
                return state.firstVisibleItemIndex > 0 || state.firstVisibleItemScrollOffset > 0
            }

            1 -> {
                return state.firstVisibleItemIndex > 0 || state.firstVisibleItemScrollOffset > 40
            }

            else -> {
                return state.firstVisibleItemScrollOffset
            }
        }
    }
}
