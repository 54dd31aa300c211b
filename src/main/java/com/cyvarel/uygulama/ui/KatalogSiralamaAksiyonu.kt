package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

import okhttp3.Dispatcher

internal class KatalogSiralamaAksiyonu(
    private val classId: Int,
    val state: Dispatcher
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Unit {
        // classId 0 cycles the sort order, and any other classId clears the stored value to null.
        when (classId) {
            0 -> {
                val siralamalar = Siralama.entries
                val readyAsyncCalls = state.readyAsyncCalls as MutableState<Siralama>
                val v = readyAsyncCalls.value.ordinal
                // Modulo wraps the last entry back to the first, e.g. with 3 entries ordinal 2
                // becomes 0.
                val i = (v + 1) % siralamalar.size
                readyAsyncCalls.value = siralamalar[i]
                return Unit
            }
            else -> {
                (state.executorServiceOrNull as MutableState<Any?>).value = null
                return Unit
            }
        }
    }
}
