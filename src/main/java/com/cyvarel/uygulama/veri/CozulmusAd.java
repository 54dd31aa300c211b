/*
 * Immutable result of splitting a name into the remaining name, a year, a quality and dub or
 * subtitle flags.
 */
package com.cyvarel.uygulama.veri;

/** Yil, kalite ve dil bilgisi ayiklanmis ad. */
public final class CozulmusAd {
    public final String ad;
    /**
     * The boxed Integer lets the year be null.
     */
    public final Integer yil;
    public final String kalite;
    public final boolean dublaj;
    public final boolean altyazili;

    public CozulmusAd(String ad, Integer yil, String kalite, boolean dublaj, boolean altyazili) {
        this.ad = ad;
        this.yil = yil;
        this.kalite = kalite;
        this.dublaj = dublaj;
        this.altyazili = altyazili;
    }
}
