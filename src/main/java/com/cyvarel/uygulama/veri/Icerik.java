package com.cyvarel.uygulama.veri;

/** Kartta gosterilebilen icerigin ortak alanlari. */
public interface Icerik {
    int getId();
    String getKategoriId();
    String getAd();
    String getAfis();
    String getKalite();
    /**
     * getYil and getPuan return boxed values, so they may be null.
     */
    Integer getYil();
    Float getPuan();
    boolean getDublaj();
    boolean getAltyazili();
    long getEklenme();
}
