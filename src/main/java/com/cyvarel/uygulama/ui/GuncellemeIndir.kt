package com.cyvarel.uygulama.ui

import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** APK'yı uygulama önbelleğine indirir; G/Ç ve geçersiz adres hataları yakalanır. */
internal suspend fun Guncelleme.indir(adres: String) {
    val dizin = File(s.uygulama.cacheDir, "guncelleme").apply { mkdirs() }
    val hedef = File(dizin, "xstv.apk")
    try {
        try {
            withContext(Dispatchers.IO) { indirIcerik(this@indir, adres, hedef) }
            dosya.value = hedef
            setPencereAcik(sorulabilir())  // indirme bitince pencere gerekirse açılır
        } catch (e: IOException) {
            hata.value = true
        } catch (e: IllegalArgumentException) {
            hata.value = true
        } catch (iptalIstisna: CancellationException) {
            hedef.delete()  // iptalde yarım dosya silinir; iptal yeniden fırlatılır
            throw iptalIstisna
        }
    } finally { setOran(null) }
}
