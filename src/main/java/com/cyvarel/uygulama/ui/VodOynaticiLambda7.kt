package com.cyvarel.uygulama.ui

class VodOynaticiLambda7(
    val ekranIndex: Function0<Any?>,
    val variant: Int
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            // Both variants run the same function.
            0 -> ekranIndex.invoke()
            else -> ekranIndex.invoke()
        }
    }
}
