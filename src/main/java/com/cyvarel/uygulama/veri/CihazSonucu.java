/*
 * Outcomes of a device check. Tamam and Ulasilamadi are stateless, and each exposes one shared
 * INSTANCE. Sinir carries the device limit and the registered devices. Callers tell the outcomes
 * apart with instanceof. The stateless outcomes compare equal to any object of their own class, so
 * equality does not depend on using INSTANCE.
 */
package com.cyvarel.uygulama.veri;

import java.util.ArrayList;

/** Cihaz denetiminin sonucu: Tamam, Sinir ya da Ulasilamadi. */
public interface CihazSonucu {

    /** Cihaz siniri doldu: sinir ve kayitli cihazlar. */
    final class Sinir implements CihazSonucu {

        public final int sinir;

        public final ArrayList<Cihaz> cihazlar;

        public Sinir(int sinir, ArrayList<Cihaz> cihazlar) {
            this.sinir = sinir;
            this.cihazlar = cihazlar;
        }

        @Override
        public final boolean equals(Object obj) {
            // An identical reference skips every check and returns true. Otherwise the type, the
            // limit and the list contents must all match.
            if (this != obj) {
                if (!(obj instanceof Sinir)) {
                    return false;
                }
                Sinir diger = (Sinir) obj;
                if (this.sinir != diger.sinir) {
                    return false;
                }
                // ArrayList equality compares the elements in order, so Cihaz equality decides the
                // result here.
                if (!this.cihazlar.equals(diger.cihazlar)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // For example, limit 3 with an empty list gives 3*31 + 1 = 94, since an empty
            // ArrayList hashes to 1.
            return (Integer.hashCode(this.sinir) * 31) + this.cihazlar.hashCode();
        }

        @Override
        public final String toString() {
            return "Sinir(sinir=" + this.sinir + ", cihazlar=" + this.cihazlar + ")";
        }
    }

    /** Denetim sorunsuz gecti. */
    final class Tamam implements CihazSonucu {

        public static final Tamam INSTANCE;

        static {
            // Created once, when the class is initialised.
            INSTANCE = new Tamam();
        }

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof Tamam);
        }

        @Override
        public final int hashCode() {
            // A fixed hash fits, because every Tamam equals every other Tamam.
            return -2051365762;
        }

        @Override
        public final String toString() {
            return "Tamam";
        }
    }

    /** Denetim icin sunucuya ulasilamadi. */
    final class Ulasilamadi implements CihazSonucu {

        public static final Ulasilamadi INSTANCE;

        static {
            INSTANCE = new Ulasilamadi();
        }

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof Ulasilamadi);
        }

        @Override
        public final int hashCode() {
            // A fixed hash fits, because every Ulasilamadi equals every other Ulasilamadi.
            return -1301695552;
        }

        @Override
        public final String toString() {
            return "Ulasilamadi";
        }
    }
}
