package com.cyvarel.uygulama.ui;

/** Bir platformun adı ve sayısı. */
public final class PlatformSayisi {

    public final String ad;

    public final int adet;

    /**
     * adet is stored unchecked, so zero or negative counts pass through as given.
     */
    public PlatformSayisi(String ad, int adet) {
        this.ad = ad;
        this.adet = adet;
    }
}
