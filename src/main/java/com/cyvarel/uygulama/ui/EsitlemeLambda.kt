package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Kutuphane

internal class EsitlemeLambda(private val kutuphane: Kutuphane, private val durum: UygulamaDurumu) :
    Function1<Boolean, Unit> {
    override fun invoke(b: Boolean) {
        // The flag is saved whether it is turned on or off; syncing runs only after turning it on,
        // once the new value is stored.
        this.kutuphane.esitlemeAcik = b
        this.kutuphane.kaydet()
        if (b) {
            this.durum.esitle()
        }
    }
}
