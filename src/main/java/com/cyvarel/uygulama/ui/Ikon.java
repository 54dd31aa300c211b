package com.cyvarel.uygulama.ui;

import androidx.compose.ui.graphics.vector.ImageVector;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

import kotlin.ResultKt;
import kotlin.SynchronizedLazyImpl;

/** Uygulamanın simgeleri; her biri ilk erişimde çizilir. */
public abstract class Ikon {
    /**
     * Each delegate builds its ImageVector on the first getValue, under a lock, and reuses it
     * afterwards. Icons never read cost no drawing.
     */
    public static final SynchronizedLazyImpl Telefon$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(5));
    public static final SynchronizedLazyImpl Televizyon$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(7));
    public static final SynchronizedLazyImpl Cihazlar$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(19));
    public static final SynchronizedLazyImpl Cikar$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(29));
    /**
     * The integer picks the branch in IkonCizimi.invoke. Only 0 to 12 return drawings there, so
     * icon delegates built from IkonCizimi must stay in that range.
     */
    public static final SynchronizedLazyImpl Goz$delegate = ResultKt.lazy(new IkonCizimi(1));
    public static final SynchronizedLazyImpl GozKapali$delegate = ResultKt.lazy(new IkonCizimi(2));
    public static final SynchronizedLazyImpl Sunucu$delegate = ResultKt.lazy(new IkonCizimi(3));
    public static final SynchronizedLazyImpl Silme$delegate = ResultKt.lazy(new IkonCizimi(4));
    public static final SynchronizedLazyImpl BuyukHarf$delegate = ResultKt.lazy(new IkonCizimi(5));
    public static final SynchronizedLazyImpl Ara$delegate = ResultKt.lazy(new IkonCizimi(6));
    public static final SynchronizedLazyImpl Disli$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(16));
    public static final SynchronizedLazyImpl Ev$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(27));
    public static final SynchronizedLazyImpl Izgara$delegate = ResultKt.lazy(new IkonCizimi(0));
    /**
     * Kalp and KalpDolu share one path. Only the drawing call differs (7 uses _access$cizgi, 8
     * uses _access$dolu). Yildiz and YildizBos pair up the same way.
     */
    public static final SynchronizedLazyImpl Kalp$delegate = ResultKt.lazy(new IkonCizimi(7));
    public static final SynchronizedLazyImpl KalpDolu$delegate = ResultKt.lazy(new IkonCizimi(8));
    public static final SynchronizedLazyImpl Yildiz$delegate = ResultKt.lazy(new IkonCizimi(9));
    public static final SynchronizedLazyImpl YildizBos$delegate = ResultKt.lazy(new IkonCizimi(10));
    public static final SynchronizedLazyImpl Oynat$delegate = ResultKt.lazy(new IkonCizimi(11));
    public static final SynchronizedLazyImpl Duraklat$delegate = ResultKt.lazy(new IkonCizimi(12));
    public static final SynchronizedLazyImpl Sonraki$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(6));
    public static final SynchronizedLazyImpl Geri10$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(8));
    public static final SynchronizedLazyImpl Ileri10$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(9));
    public static final SynchronizedLazyImpl Arti$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(10));
    public static final SynchronizedLazyImpl Tik$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(11));
    public static final SynchronizedLazyImpl Kapat$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(12));
    public static final SynchronizedLazyImpl Bilgi$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(13));
    public static final SynchronizedLazyImpl Filtre$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(14));
    public static final SynchronizedLazyImpl Altyazi$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(15));

    static {
        ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(17));
    }

    public static final SynchronizedLazyImpl Liste$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(18));
    public static final SynchronizedLazyImpl Takvim$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(20));
    public static final SynchronizedLazyImpl Zil$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(21));
    public static final SynchronizedLazyImpl Indir$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(22));
    public static final SynchronizedLazyImpl Yenile$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(23));
    public static final SynchronizedLazyImpl AltOk$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(24));
    public static final SynchronizedLazyImpl SolOk$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(25));
    public static final SynchronizedLazyImpl SagOk$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(26));
    public static final SynchronizedLazyImpl Kalkan$delegate = ResultKt.lazy(new ImageLoader$Builder$$ExternalSyntheticLambda2(28));

    /**
     * The cast happens at the first call. It throws ClassCastException if the chosen lambda
     * returns something other than an ImageVector.
     */
    public static ImageVector getArti() {
        return (ImageVector) Arti$delegate.getValue();
    }

    /**
     * Oynat comes from IkonCizimi(11), a single path passed to _access$dolu.
     */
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
}
