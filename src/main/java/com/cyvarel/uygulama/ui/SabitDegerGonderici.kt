package com.cyvarel.uygulama.ui

// Passes a fixed value to the shared callback, chosen by classId
private class SabitDegerGonderici(
    private val classId: Int,
    private val callback: (Any?) -> Unit
) : Function0<Unit> {
    /**
     * Each classId sends one fixed value; ids above 5 send 10000L, the opposite of id 5's -10000L.
     */
    override fun invoke() = when (classId) {
            0 -> callback(null)
            1 -> callback('0')
            2 -> callback(" ")
            3 -> callback(Alan.Kullanici)
            4 -> callback(Alan.Sifre)
            5 -> callback(-10000L)
            else -> callback(10000L)
        }
}
