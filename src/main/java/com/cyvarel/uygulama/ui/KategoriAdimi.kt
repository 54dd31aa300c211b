package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableIntState

class KategoriAdimi(
    private val liste: List<*>,
    private val idx: MutableIntState,
    private val classId: Int
) : () -> Unit {

    // 0 steps back to the previous entry, any other id steps forward; both wrap around the list
    override fun invoke() {
        when (classId) {
            // Adding size keeps the result non-negative: at index 0 of 5 entries, (5 + -1) % 5 =
            // 4.
            0 -> idx.intValue = (liste.size + (idx.intValue - 1)) % liste.size
            else -> idx.intValue = (idx.intValue + 1) % liste.size
        }
    }
}
