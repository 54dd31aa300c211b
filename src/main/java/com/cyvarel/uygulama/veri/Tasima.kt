package com.cyvarel.uygulama.veri

import android.util.Base64
import com.cyvarel.uygulama.ui.tasimaKoduOlusturHesapla
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/** Hesap taşıma belgesinin 6 haneli kodla şifrelenmesi ve çözülmesi. */
object Tasima {

    /** @return `(tuz, iv + şifreli metin)`, ikisi de Base64. */
    fun sifrele(kod: String, metin: String): Pair<String, String> = tasimaKoduOlusturHesapla(kod, metin)

    /** [sifrele]nin tersi; kod yanlışsa ya da veri bozuksa null. */
    fun coz(kod: String, tuz: String, veri: String): String? = try {
        val butun = Base64.decode(veri, Base64.NO_WRAP)
        val anahtar = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            .generateSecret(PBEKeySpec(kod.toCharArray(), Base64.decode(tuz, Base64.NO_WRAP), 120_000, 256)).encoded
        val c = Cipher.getInstance("AES/GCM/NoPadding")
        c.init(Cipher.DECRYPT_MODE, SecretKeySpec(anahtar, "AES"), GCMParameterSpec(128, butun, 0, 12))
        String(c.doFinal(butun, 12, butun.size - 12), Charsets.UTF_8)
    } catch (_: java.security.GeneralSecurityException) {
        null
    } catch (_: IllegalArgumentException) {
        null
    }
}
