/*
 * Tasima.sifrele returns a (tuz, veri) pair, and Tasima.coz with the same code and pair gives back
 * the original text. A different code gives null rather than some other text.
 */
package com.cyvarel.uygulama.veri

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TasimaTest {
    @Test
    fun tasimaBelgesiKodlaCozulurYanlisKodlaCozulmez() {
        val (tuz, veri) = Tasima.sifrele("123456", """{"hesap":{"kullanici":"demo"}}""")
        assertEquals("""{"hesap":{"kullanici":"demo"}}""", Tasima.coz("123456", tuz, veri))
        assertNull(Tasima.coz("654321", tuz, veri))
    }
}
