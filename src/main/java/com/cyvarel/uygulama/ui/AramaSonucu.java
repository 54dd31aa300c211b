/*
 * Holds one search's results as two lists, contents and channels, stored as given without copying
 * or null checks.
 */
package com.cyvarel.uygulama.ui;

import com.cyvarel.uygulama.veri.Icerik;
import com.cyvarel.uygulama.veri.Kanal;
import java.util.List;

/** Bir aramanın içerik ve kanal sonuçları. */
public final class AramaSonucu {

    public final List<Icerik> icerikler;

    public final List<Kanal> kanallar;

    public AramaSonucu(List<Icerik> icerikler, List<Kanal> kanallar) {
        this.icerikler = icerikler;
        this.kanallar = kanallar;
    }
}
