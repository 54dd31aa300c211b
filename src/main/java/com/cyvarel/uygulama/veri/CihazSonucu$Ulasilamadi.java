package com.cyvarel.uygulama.veri;

/** Denetim icin sunucuya ulasilamadi. */
public final class CihazSonucu$Ulasilamadi implements CihazSonucu {

    public static final CihazSonucu$Ulasilamadi INSTANCE;

    static {
        INSTANCE = new CihazSonucu$Ulasilamadi();
    }

    /**
     * Any instance of this class counts as equal to INSTANCE. The fixed hash keeps equal instances
     * hashing alike.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CihazSonucu$Ulasilamadi);
    }

    @Override
    public final int hashCode() {
        return -1301695552;
    }

    @Override
    public final String toString() {
        return "Ulasilamadi";
    }
}
