/*
 * Checks that the saved Hesap outlives the Servisler that wrote it. One instance stores it, a
 * fresh one reads it back equal, and clearing it there leaves a third with null.
 * SahteAnahtarDeposu.kur() must run before any of them is built.
 */
package com.cyvarel.uygulama.veri

import androidx.test.core.app.ApplicationProvider
import com.cyvarel.uygulama.SahteAnahtarDeposu
import com.cyvarel.uygulama.Servisler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DepoTest {
    @Test
    fun hesapSifreliKasadaSaklanirSonrakiAcilistaOkunurSilinir() {
        SahteAnahtarDeposu.kur()
        val h = Hesap("http://127.0.0.1:1", "demo", "demo123")
        Servisler(ApplicationProvider.getApplicationContext()).depo.hesap = h
        val sonraki = Servisler(ApplicationProvider.getApplicationContext()).depo
        assertEquals(h, sonraki.hesap)
        sonraki.hesap = null
        assertNull(Servisler(ApplicationProvider.getApplicationContext()).depo.hesap)
    }
}
