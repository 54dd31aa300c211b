package com.cyvarel.uygulama.veri;

import java.util.ArrayList;

/** Cihaz siniri doldu: sinir ve kayitli cihazlar. */
public final class CihazSonucu$Sinir implements CihazSonucu {

    public final int sinir;

    public final ArrayList cihazlar;

    /**
     * The list is kept as given, not copied. A null list makes equals and hashCode throw.
     */
    public CihazSonucu$Sinir(int sinir, ArrayList cihazlar) {
        this.sinir = sinir;
        this.cihazlar = cihazlar;
    }

    /**
     * Equality depends on the list contents. Changing the list later changes the result and the
     * hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CihazSonucu$Sinir)) {
                return false;
            }
            // This local shadows the field name, so the comparison below reads ozeti.sinir against
            // this.sinir.
            CihazSonucu$Sinir sinir = (CihazSonucu$Sinir) obj;
            if (this.sinir != sinir.sinir) {
                return false;
            }
            if (!this.cihazlar.equals(sinir.cihazlar)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.sinir) * 31) + this.cihazlar.hashCode();
    }

    @Override
    public final String toString() {
        return "Sinir(sinir=" + this.sinir + ", cihazlar=" + this.cihazlar + ")";
    }
}
