package com.cyvarel.uygulama.veri;

/** Denetim sorunsuz gecti. */
public final class CihazSonucu$Tamam implements CihazSonucu {

    public static final CihazSonucu$Tamam INSTANCE;

    static {
        INSTANCE = new CihazSonucu$Tamam();
    }

    /**
     * Any instance of this class counts as equal to INSTANCE, and the constant hash keeps that
     * consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CihazSonucu$Tamam);
    }

    @Override
    public final int hashCode() {
        return -2051365762;
    }

    @Override
    public final String toString() {
        return "Tamam";
    }
}
