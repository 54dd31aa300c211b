/*
 * Holds the app's icons as static values: each icon has a Lazy delegate built from an
 * IkonYerTutucu or IkonCizimi factory with a numeric code, plus a matching ImageVector field that
 * reads that delegate. Because those fields are set while the class loads, every icon listed is
 * built on the first use of Ikon, not on the first read of that one icon. The fields and the five
 * getters return the same cached object, since a Lazy computes its value once and then keeps
 * returning it.
 */
package com.cyvarel.uygulama.ui;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Uygulamanın simgeleri; her biri ilk erişimde çizilir. */
public abstract class Ikon {
    /**
     * Building a delegate only stores its factory, so nothing is drawn here. IkonYerTutucu and
     * IkonCizimi codes are separate numbering spaces: IkonCizimi(5) and IkonYerTutucu(5) are
     * different factories.
     */
    public static final Lazy Telefon$delegate = LazyKt.lazy(new IkonYerTutucu(5));
    public static final Lazy Televizyon$delegate = LazyKt.lazy(new IkonYerTutucu(7));
    public static final Lazy Cihazlar$delegate = LazyKt.lazy(new IkonYerTutucu(19));
    public static final Lazy Cikar$delegate = LazyKt.lazy(new IkonYerTutucu(29));
    /**
     * IkonCizimi codes 0 to 12 each map to a drawn icon in IkonCizimi.invoke, and any other code
     * there yields Unit, which the ImageVector casts below would reject; only codes 0 to 12 are
     * used here.
     */
    public static final Lazy Goz$delegate = LazyKt.lazy(new IkonCizimi(1));
    public static final Lazy GozKapali$delegate = LazyKt.lazy(new IkonCizimi(2));
    public static final Lazy Sunucu$delegate = LazyKt.lazy(new IkonCizimi(3));
    public static final Lazy Silme$delegate = LazyKt.lazy(new IkonCizimi(4));
    public static final Lazy BuyukHarf$delegate = LazyKt.lazy(new IkonCizimi(5));
    public static final Lazy Ara$delegate = LazyKt.lazy(new IkonCizimi(6));
    public static final Lazy Disli$delegate = LazyKt.lazy(new IkonYerTutucu(16));
    public static final Lazy Ev$delegate = LazyKt.lazy(new IkonYerTutucu(27));
    public static final Lazy Izgara$delegate = LazyKt.lazy(new IkonCizimi(0));
    public static final Lazy Kalp$delegate = LazyKt.lazy(new IkonCizimi(7));
    public static final Lazy KalpDolu$delegate = LazyKt.lazy(new IkonCizimi(8));
    public static final Lazy Yildiz$delegate = LazyKt.lazy(new IkonCizimi(9));
    public static final Lazy YildizBos$delegate = LazyKt.lazy(new IkonCizimi(10));
    public static final Lazy Oynat$delegate = LazyKt.lazy(new IkonCizimi(11));
    public static final Lazy Duraklat$delegate = LazyKt.lazy(new IkonCizimi(12));
    public static final Lazy Sonraki$delegate = LazyKt.lazy(new IkonYerTutucu(6));
    public static final Lazy Geri10$delegate = LazyKt.lazy(new IkonYerTutucu(8));
    public static final Lazy Ileri10$delegate = LazyKt.lazy(new IkonYerTutucu(9));
    public static final Lazy Arti$delegate = LazyKt.lazy(new IkonYerTutucu(10));
    public static final Lazy Tik$delegate = LazyKt.lazy(new IkonYerTutucu(11));
    public static final Lazy Kapat$delegate = LazyKt.lazy(new IkonYerTutucu(12));
    public static final Lazy Bilgi$delegate = LazyKt.lazy(new IkonYerTutucu(13));
    public static final Lazy Filtre$delegate = LazyKt.lazy(new IkonYerTutucu(14));
    public static final Lazy Altyazi$delegate = LazyKt.lazy(new IkonYerTutucu(15));

    static {
        LazyKt.lazy(new IkonYerTutucu(17));
    }

    /**
     * These delegates, though declared after the static block, still sit above the ImageVector
     * fields, which keeps the textual-order rule those fields rely on.
     */
    public static final Lazy Liste$delegate = LazyKt.lazy(new IkonYerTutucu(18));
    public static final Lazy Takvim$delegate = LazyKt.lazy(new IkonYerTutucu(20));
    public static final Lazy Zil$delegate = LazyKt.lazy(new IkonYerTutucu(21));
    public static final Lazy Indir$delegate = LazyKt.lazy(new IkonYerTutucu(22));
    public static final Lazy Yenile$delegate = LazyKt.lazy(new IkonYerTutucu(23));
    public static final Lazy AltOk$delegate = LazyKt.lazy(new IkonYerTutucu(24));
    public static final Lazy SolOk$delegate = LazyKt.lazy(new IkonYerTutucu(25));
    public static final Lazy SagOk$delegate = LazyKt.lazy(new IkonYerTutucu(26));
    public static final Lazy Kalkan$delegate = LazyKt.lazy(new IkonYerTutucu(28));

    /**
     * Returns the same object as the Arti field, since Arti$delegate caches its first result; the
     * cast throws ClassCastException if the factory returned anything other than an ImageVector.
     */
    public static ImageVector getArti() {
        return (ImageVector) Arti$delegate.getValue();
    }

    public static ImageVector getOynat() {
        return (ImageVector) Oynat$delegate.getValue();
    }

    public static ImageVector getSolOk() {
        return (ImageVector) SolOk$delegate.getValue();
    }

    public static ImageVector getTik() {
        return (ImageVector) Tik$delegate.getValue();
    }

    public static ImageVector getZil() {
        return (ImageVector) Zil$delegate.getValue();
    }

    // Kotlin'den Ikon.Tik biçiminde okunabilsin diye: her simge sınıf yüklenince bir kez çizilir.
    public static final ImageVector Telefon = (ImageVector) Telefon$delegate.getValue();
    /**
     * These initializers must stay below the delegate declarations: static fields run in textual
     * order, so a delegate declared after its field would still be null here and getValue would
     * throw NullPointerException.
     */
    public static final ImageVector Televizyon = (ImageVector) Televizyon$delegate.getValue();
    public static final ImageVector Cihazlar = (ImageVector) Cihazlar$delegate.getValue();
    public static final ImageVector Cikar = (ImageVector) Cikar$delegate.getValue();
    public static final ImageVector Goz = (ImageVector) Goz$delegate.getValue();
    public static final ImageVector GozKapali = (ImageVector) GozKapali$delegate.getValue();
    public static final ImageVector Sunucu = (ImageVector) Sunucu$delegate.getValue();
    public static final ImageVector Silme = (ImageVector) Silme$delegate.getValue();
    public static final ImageVector BuyukHarf = (ImageVector) BuyukHarf$delegate.getValue();
    public static final ImageVector Ara = (ImageVector) Ara$delegate.getValue();
    public static final ImageVector Disli = (ImageVector) Disli$delegate.getValue();
    public static final ImageVector Ev = (ImageVector) Ev$delegate.getValue();
    public static final ImageVector Izgara = (ImageVector) Izgara$delegate.getValue();
    public static final ImageVector Kalp = (ImageVector) Kalp$delegate.getValue();
    public static final ImageVector KalpDolu = (ImageVector) KalpDolu$delegate.getValue();
    public static final ImageVector Yildiz = (ImageVector) Yildiz$delegate.getValue();
    public static final ImageVector YildizBos = (ImageVector) YildizBos$delegate.getValue();
    /**
     * Oynat here and getOynat() share one instance; Kotlin's default lazy is synchronized, so
     * concurrent first reads still build a single value.
     */
    public static final ImageVector Oynat = (ImageVector) Oynat$delegate.getValue();
    public static final ImageVector Duraklat = (ImageVector) Duraklat$delegate.getValue();
    public static final ImageVector Sonraki = (ImageVector) Sonraki$delegate.getValue();
    public static final ImageVector Geri10 = (ImageVector) Geri10$delegate.getValue();
    public static final ImageVector Ileri10 = (ImageVector) Ileri10$delegate.getValue();
    public static final ImageVector Arti = (ImageVector) Arti$delegate.getValue();
    public static final ImageVector Tik = (ImageVector) Tik$delegate.getValue();
    public static final ImageVector Kapat = (ImageVector) Kapat$delegate.getValue();
    public static final ImageVector Bilgi = (ImageVector) Bilgi$delegate.getValue();
    public static final ImageVector Filtre = (ImageVector) Filtre$delegate.getValue();
    public static final ImageVector Altyazi = (ImageVector) Altyazi$delegate.getValue();
    public static final ImageVector Liste = (ImageVector) Liste$delegate.getValue();
    public static final ImageVector Takvim = (ImageVector) Takvim$delegate.getValue();
    public static final ImageVector Zil = (ImageVector) Zil$delegate.getValue();
    public static final ImageVector Indir = (ImageVector) Indir$delegate.getValue();
    public static final ImageVector Yenile = (ImageVector) Yenile$delegate.getValue();
    public static final ImageVector AltOk = (ImageVector) AltOk$delegate.getValue();
    public static final ImageVector SolOk = (ImageVector) SolOk$delegate.getValue();
    public static final ImageVector SagOk = (ImageVector) SagOk$delegate.getValue();
    /**
     * Kalkan is the last field set, so once class initialization finishes all 37 icons have been
     * built.
     */
    public static final ImageVector Kalkan = (ImageVector) Kalkan$delegate.getValue();
}
