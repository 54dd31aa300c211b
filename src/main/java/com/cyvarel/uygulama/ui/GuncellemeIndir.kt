package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.NodeChain
import com.cyvarel.uygulama.Servisler
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** APK'yı uygulama önbelleğine indirir; G/Ç ve geçersiz adres hataları yakalanır. */
internal suspend fun NodeChain.indir(adres: String) {
    val dizin = File((layoutNode as Servisler).uygulama.cacheDir, "guncelleme").apply { mkdirs() }
    val hedef = File(dizin, "xstv.apk")
    try {
        try {
            withContext(Dispatchers.IO) { indirIcerik(this@indir, adres, hedef) }
            (current as MutableState<File?>).value = hedef
            setPencereAcik(sorulabilir())  // indirme bitince pencere gerekirse açılır
        } catch (e: IOException) {
            (buffer as MutableState<Boolean>).value = true
        } catch (e: IllegalArgumentException) {
            (buffer as MutableState<Boolean>).value = true
        } catch (iptalIstisna: CancellationException) {
            hedef.delete()  // iptalde yarım dosya silinir; iptal yeniden fırlatılır
            throw iptalIstisna
        }
    } finally { setOran(null) }
}
