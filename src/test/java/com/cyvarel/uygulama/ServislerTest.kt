package com.cyvarel.uygulama

import androidx.test.core.app.ApplicationProvider
import com.cyvarel.uygulama.veri.Hesap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServislerTest {
    @Test
    fun hesapAnahtariHesabaBagliVeKararli() = runBlocking {
        val uygulama = ApplicationProvider.getApplicationContext<XsTvUygulama>()
        val h = Hesap("http://127.0.0.1:1", "demo", "demo123")
        val anahtar = uygulama.servisler.hesapAnahtari(h, "cyvarel")
        assertTrue(anahtar, anahtar.matches(Regex("[0-9a-f]{64}")))
        // A fresh instance (no cached key) gives the same key; the server address is not part of it.
        assertEquals(anahtar, Servisler(uygulama).hesapAnahtari(h.copy(sunucu = "http://baska"), "cyvarel"))
        // User, password and provider each change it, also right after the first key was cached.
        val s = uygulama.servisler
        val digerleri = listOf(h.copy(sifre = "demo124") to "cyvarel", h.copy(kullanici = "ortak") to "cyvarel", h to "baska")
            .map { (hesap, saglayici) -> s.hesapAnahtari(h, "cyvarel"); s.hesapAnahtari(hesap, saglayici) }
        assertEquals(4, (digerleri + anahtar).toSet().size)
    }
}
