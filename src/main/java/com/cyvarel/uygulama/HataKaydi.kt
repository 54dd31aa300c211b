/*
 * Keeps the last crash report on disk: kurulumYap wraps the default uncaught-exception handler so
 * each crash first writes its masked stack trace to a private file, and oku reads it back, or
 * null.
 */
package com.cyvarel.uygulama

import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

object HataKaydi {

    val ADRES = Regex("[a-z]+://\\S+")

    fun kurulumYap(uygulama: XsTvUygulama) {
        val varsayilan = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { hangiThread, hata ->
            try {
                val dosya = File(uygulama.filesDir, "son_hata.txt")
                val cikti = StringWriter()
                val yazici = PrintWriter(cikti)
                hata.printStackTrace(yazici)
                yazici.flush()
                // adresleri maskele
                val temiz = ADRES.replace(cikti.toString(), "[adres]")
                // The file is overwritten, keeping only the newest crash, capped at 15000
                // characters.
                dosya.writeText(temiz.take(15000))
            } catch (_: Throwable) {
            }
            // Runs even if writing failed, so the earlier handler still sees the crash.
            varsayilan?.uncaughtException(hangiThread, hata)
        }
    }

    fun oku(baglam: Context): String? = try {
        File(baglam.filesDir, "son_hata.txt").let { if (it.exists()) it.readText() else null }
    } catch (_: Throwable) {
        null
    }
}
