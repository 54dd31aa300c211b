package com.cyvarel.uygulama.ui

import androidx.test.core.app.ApplicationProvider
import com.cyvarel.uygulama.Servisler
import com.cyvarel.uygulama.veri.Hesap
import kotlinx.coroutines.CoroutineScope

/** demo hesabıyla kabuğa geçmiş uygulama durumu (bildirim izni ekranı geçilmiş), verilen Xtream sunucusuyla. */
fun girisliDurum(xtream: String, kapsam: CoroutineScope) =
    UygulamaDurumu(Servisler(ApplicationProvider.getApplicationContext()), kapsam)
        .apply { kabugaGec(Hesap(xtream, "demo", "demo123")); geriDon() }
