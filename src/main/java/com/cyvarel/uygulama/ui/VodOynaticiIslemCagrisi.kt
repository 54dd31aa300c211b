/*
 * Adapts islem to a Unit-returning function, dropping its result for either variant.
 */
package com.cyvarel.uygulama.ui

class VodOynaticiIslemCagrisi(
    val islem: Function0<Any?>,
    val variant: Int
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> islem.invoke()
            else -> islem.invoke()
        }
    }
}
