/*
 * Encrypts a text under a key derived from a user-entered code and returns the two Base64 values
 * needed to decrypt it: the salt and the IV joined to the ciphertext.
 */
package com.cyvarel.uygulama.ui

import android.util.Base64

import java.security.SecureRandom

// PBKDF2WithHmacSHA1 / 120000 / 256-bit anahtar ve AES-GCM ile uretim;
// (tuz, iv + sifreli metin) Base64 olarak doner.
fun tasimaKoduOlusturHesapla(kod: String, metin: String): Pair<String, String> {
    val random = SecureRandom()
    // A fresh random salt and IV on every call mean the same code and text give different output
    // each time.
    val tuz = ByteArray(16).also(random::nextBytes)
    val iv = ByteArray(12).also(random::nextBytes)
    val cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding")
    val keyFactory = javax.crypto.SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
    val keySpec = javax.crypto.spec.PBEKeySpec(
        kod.toCharArray(),
        tuz,
        120_000,
        256,
    )
    val keyBytes = keyFactory.generateSecret(keySpec).encoded
    val secretKey = javax.crypto.spec.SecretKeySpec(keyBytes, "AES")
    cipher.init(
        javax.crypto.Cipher.ENCRYPT_MODE,
        secretKey,
        javax.crypto.spec.GCMParameterSpec(128, iv),
    )
    // In AES-GCM the 128-bit tag is appended to the ciphertext, so "abc" (3 bytes) yields 19 bytes
    // and a 31-byte payload.
    val ciphertext = cipher.doFinal(metin.toByteArray(Charsets.UTF_8))
    // The layout is the 12-byte IV first, then ciphertext plus tag; whatever decrypts it must
    // split at byte 12.
    val payload = ByteArray(iv.size + ciphertext.size).also { combined ->
        System.arraycopy(iv, 0, combined, 0, iv.size)
        System.arraycopy(ciphertext, 0, combined, iv.size, ciphertext.size)
    }
    return Base64.encodeToString(tuz, Base64.NO_WRAP) to Base64.encodeToString(payload, Base64.NO_WRAP)
}
