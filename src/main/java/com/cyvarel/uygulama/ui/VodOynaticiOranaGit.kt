/*
 * Passes oran times totalMs to tap. For example, 0.25 of 600000 ms gives 150000.
 */
package com.cyvarel.uygulama.ui

class VodOynaticiOranaGit(
    val totalMs: Long,
    val tap: Function1<Long, Unit>
) : Function1<Float, Unit> {

    override fun invoke(oran: Float) {
        tap.invoke((oran * totalMs).toLong())
    }
}
