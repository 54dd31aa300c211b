/*
 * Holds a context and a trailer value for a no-argument click action; every classId runs the same
 * fragmanAc call with those two values.
 */
package com.cyvarel.uygulama.ui

import android.content.Context


/**
 * "Fragman" düğmesinin tıklama eylemi: verilen fragmanı açar.
 */
class DiziFragmanAc(
    private val context: Context,
    private val fragman: String,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> fragmanAc(context, fragman)
            1 -> fragmanAc(context, fragman)
            else -> fragmanAc(context, fragman)
        }
    }
}
