package com.cyvarel.uygulama;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Uygulama nesnesi. Servisler ilk erişimde tembel olarak oluşturulur; yakalanmayan
 * hatalar için açılışta bir hata kaydedici kurulur.
 */
public final class XsTvUygulama extends Application {

    /**
     * Built once, on first access, under a lock and shared across threads. Creating the
     * Application does not build the services.
     */
    public final Lazy<Servisler> servislerTembel = LazyKt.lazy(() -> new Servisler(this));

    public final Servisler getServisler() {
        return servislerTembel.getValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Önceki işleyici korunur, yeni işleyici hatayı kaydedip ona devreder
        // Installed after super.onCreate, so it wraps whatever default handler was set at that
        // point.
        HataKaydi.INSTANCE.kurulumYap(this);
    }
}
