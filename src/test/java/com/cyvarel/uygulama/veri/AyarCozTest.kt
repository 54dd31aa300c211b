/*
 * Checks that ayarCoz turns remote settings JSON into an UzakAyar, and which inputs give null or
 * defaults instead. One test traces a full document into an expected value. The other shows which
 * inputs are rejected and what an empty provider object falls back to. Both compare whole UzakAyar
 * values, so they depend on its constructor order and its equals.
 */
package com.cyvarel.uygulama.veri

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AyarCozTest {
    @Test
    fun uzakAyarMetniCozulur() {
        // Numbers and booleans arrive as strings ("11", "1.5", "true"). The note without a title,
        // the announcement without an id and the platform without an aranan are absent from the
        // expected value.
        val ayar = ayarCoz(
            """{"saglayici":{"kimlik":"p1","sunucular":["http://x:8080"],"canliBicim":"m3u8","erisim":"hesap",
                "acikKullanici":"ortak","acikSifre":"s"},
              "surum":{"kod":"11","ad":"0.10.2","apk":"https://a/x.apk","boyutMb":"1.5","notlar":[{"baslik":"Yeni","metin":"m"},{"metin":"baslıksız"}]},
              "duyurular":[{"id":"d1","baslik":"B","onemli":"true"},{"baslik":"kimliksiz"}],
              "ozellikler":{"bildirimIzniSor":"false"},
              "kurallar":{"platformlar":[{"aranan":"NETFLIX","ad":"Netflix"},{"ad":"aranansız"}],"gizliKategoriler":["XXX"],
                "oncelikliKategoriler":["Ulusal"]},
              "destek":"d","arkaUcAdresleri":["https://yedek.example","http://duz.example","ftp://x"]}"""
        )!!
        // Of the three backend addresses only the https one is kept. The kept announcement gets
        // "bilgi" and empty strings for the fields it lacks, and "bildirimIzniSor":"false" becomes
        // the boolean false.
        assertEquals(
            UzakAyar(
                "p1", listOf("http://x:8080"), "m3u8", SurumBilgisi(11, "0.10.2", "https://a/x.apk", 1.5f, listOf("Yeni" to "m")),
                listOf(Duyuru("d1", "bilgi", "B", "", "", true)), false, listOf("NETFLIX" to "Netflix"), listOf("XXX"), "d",
                listOf("https://yedek.example"), listOf("Ulusal"), "hesap", "ortak", "s",
            ),
            ayar,
        )
    }

    @Test
    fun eksikVeBozukAyarKurallari() {
        // No provider object, not JSON, not an object: no settings at all.
        assertNull(ayarCoz("""{"surum":{"kod":1}}"""))
        assertNull(ayarCoz("""{"saglayici":"cyvarel"}"""))
        assertNull(ayarCoz("<html>bakım</html>"))
        assertNull(ayarCoz("""[{"saglayici":{}}]"""))
        // An empty provider takes every default; blank values count as missing.
        assertEquals(
            UzakAyar("cyvarel", emptyList(), "ts", null, emptyList(), true, emptyList(), emptyList(), "", emptyList(), emptyList(), "acik", "", ""),
            ayarCoz("""{"saglayici":{"kimlik":" ","sunucular":[]},"ozellikler":{},"arkaUcAdresleri":"https://tek"}"""),
        )
    }
}
