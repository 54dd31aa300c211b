package com.cyvarel.uygulama.ui

class VodOynaticiLambda4(
    val yukariTut: UygulamaDurumu,
    val variant: Int
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            // Both variants go back in the same way.
            0 -> yukariTut.geriDon()
            else -> yukariTut.geriDon()
        }
    }
}
