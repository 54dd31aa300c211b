package com.cyvarel.uygulama.ui;

import java.util.List;

/** Bir aramanın içerik ve kanal sonuçları. */
public final class AramaSonucu {

    public final List icerikler;

    public final List kanallar;

    /**
     * Both lists are stored as passed, with no copy and no null check.
     */
    public AramaSonucu(List icerikler, List kanallar) {
        this.icerikler = icerikler;
        this.kanallar = kanallar;
    }
}
