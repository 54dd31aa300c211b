package com.cyvarel.uygulama;

import android.app.Application;

import coil.decode.BitmapFactoryDecoder$$ExternalSyntheticLambda2;

import kotlin.ResultKt;
import kotlin.SynchronizedLazyImpl;
import kotlin.text.Regex;

/**
 * Uygulama nesnesi. Servisler ilk erişimde tembel olarak oluşturulur; yakalanmayan
 * hatalar için açılışta bir hata kaydedici kurulur.
 */
public final class XsTvUygulama extends Application {

    /**
     * Built once, on first access, under a lock and shared across threads. Creating the
     * Application does not build the services.
     */
    public final SynchronizedLazyImpl servisler$delegate = ResultKt.lazy(new BitmapFactoryDecoder$$ExternalSyntheticLambda2(2, this));

    @Override
    public final void onCreate() {
        super.onCreate();
        // Reading ADRES runs HataKaydi's static initialization before the handler below is
        // installed.
        Regex adres = HataKaydi.ADRES;
        // Önceki işleyici korunur, yeni işleyici hatayı kaydedip ona devreder
        Thread.UncaughtExceptionHandler oncekiIsleyici = Thread.getDefaultUncaughtExceptionHandler();
        // Installed after super.onCreate, so it wraps whatever default handler was set at that
        // point.
        Thread.setDefaultUncaughtExceptionHandler(new HataKaydi$$ExternalSyntheticLambda0(oncekiIsleyici, this));
    }
}
