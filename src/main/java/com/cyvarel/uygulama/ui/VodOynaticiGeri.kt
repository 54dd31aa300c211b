/*
 * Either variant calls geriDon on durumu when invoked.
 */
package com.cyvarel.uygulama.ui

class VodOynaticiGeri(
    val durumu: UygulamaDurumu,
    val variant: Int
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> durumu.geriDon()
            else -> durumu.geriDon()
        }
    }
}
