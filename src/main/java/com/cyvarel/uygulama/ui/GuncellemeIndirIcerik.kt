/*
 * Streams the response for adres into hedef in 64 KiB chunks and reports progress to the caller as
 * a 0..1 fraction through setOran. A non-success status or a missing body throws IOException
 * before hedef is opened, so the file is left untouched.
 */
package com.cyvarel.uygulama.ui

import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Request

/** APK gövdesini diske yazar; ilerleme oran üzerinden bildirilir, her döngü başında iptal yoklanır. */
internal suspend fun CoroutineScope.indirIcerik(zincir: Guncelleme, adres: String, hedef: File) {
    // execute() blocks the thread, so this must run off the main thread.
    val yanit = zincir.s.http.newCall(Request.Builder().url(adres).build()).execute()
    yanit.use {
        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
        val govde = it.body ?: throw IOException("Boş yanıt")
        val toplam = govde.contentLength()
        govde.source().inputStream().use { giris ->
            hedef.outputStream().use { cikis ->
                val tampon = ByteArray(65536)
                var indi = 0L
                while (true) {
                    ensureActive()  // iptal edildiyse okumayı bırak
                    val n = giris.read(tampon)
                    // read returns -1 at end of stream.
                    if (n < 0) break
                    cikis.write(tampon, 0, n)
                    indi += n
                    // contentLength is -1 when unknown, and then no progress is reported; e.g.
                    // 32768 of 131072 bytes gives 0.25.
                    if (toplam > 0) zincir.setOran(indi.toFloat() / toplam)
                }
            }
        }
    }
}
