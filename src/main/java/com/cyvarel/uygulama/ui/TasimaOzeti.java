/*
 * Immutable value holding three counts (favourites, content and resume records), with
 * field-by-field equality, a hash built from the same fields and a readable string form.
 */
package com.cyvarel.uygulama.ui;

/** Taşımanın özeti: favori, içerik ve devam kayıtlarının sayısı. */
public final class TasimaOzeti {
    public final int favori; // favori sayısı
    public final int icerik; // içerik sayısı
    public final int devam;  // devam kaydı sayısı

    public TasimaOzeti(int favori, int icerik, int devam) {
        this.favori = favori;
        this.icerik = icerik;
        this.devam = devam;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in order as ((favori*31)+icerik)*31+devam. For example, counts 1, 2, 3
        // give (31+2)*31+3 = 1026. Equal fields always give equal hashes, which keeps this
        // consistent with equals.
        int sonuc = Integer.hashCode(favori) * 31;
        int ara = (Integer.hashCode(icerik) + sonuc) * 31;
        return Integer.hashCode(devam) + ara;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(o instanceof TasimaOzeti)) {
            return false;
        }
        TasimaOzeti ozeti = (TasimaOzeti) o;
        if (favori != ozeti.favori) {
            return false;
        }
        if (icerik != ozeti.icerik) {
            return false;
        }
        return devam == ozeti.devam;
    }

    @Override
    public final String toString() {
        return "TasimaOzeti(favori=" + favori + ", icerik=" + icerik + ", devam=" + devam + ")";
    }
}
