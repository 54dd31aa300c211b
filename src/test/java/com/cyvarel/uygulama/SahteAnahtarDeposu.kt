/*
 * Registers, under the name "AndroidKeyStore", a JCA provider that supplies an in-memory key store
 * and AES key generator. When the generator is initialised with a KeyGenParameterSpec, each key it
 * makes is saved under that spec's alias in the shared companion map. The key store reads, lists
 * and deletes entries in that same map. kur must run before any "AndroidKeyStore" KeyStore or
 * KeyGenerator is requested.
 */
package com.cyvarel.uygulama

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the device's "AndroidKeyStore" (Robolectric has none), so that the app's
 * encrypted store (EncryptedSharedPreferences) opens as on a phone: AES keys are made on request
 * and kept in memory for the life of the process. Not a key store of any strength.
 */
class SahteAnahtarDeposu : Provider("AndroidKeyStore", 1.0, "in-memory stand-in for the device key store") {
    init {
        // Services are registered by class name, so the JCA creates Depo and Uretici by reflection
        // through their no-argument constructors.
        put("KeyStore.AndroidKeyStore", Depo::class.java.name)
        put("KeyGenerator.AES", Uretici::class.java.name)
    }

    class Depo : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = anahtarlar[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        /**
         * No creation time is recorded, so every call returns the current time.
         */
        override fun engineGetCreationDate(alias: String?): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            anahtarlar[alias] = key
        }
        /**
         * Only Key objects can be stored; raw key bytes and certificate entries throw.
         */
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { anahtarlar.remove(alias) }
        /**
         * The keys are copied to a list first, so later changes to the map do not affect an
         * enumeration already handed out.
         */
        override fun engineAliases() = Collections.enumeration(anahtarlar.keys.toList())
        override fun engineContainsAlias(alias: String) = anahtarlar.containsKey(alias)
        override fun engineSize() = anahtarlar.size
        override fun engineIsKeyEntry(alias: String) = anahtarlar.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class Uretici : KeyGeneratorSpi() {
        private var ad: String? = null
        private var boyut = 256
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any parameter spec that is not a KeyGenParameterSpec throws ClassCastException.
            val spec = params as KeyGenParameterSpec
            ad = spec.keystoreAlias
            if (spec.keySize > 0) boyut = spec.keySize
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) { boyut = keysize }
        override fun engineGenerateKey(): SecretKey {
            // The size is in bits, so the default 256 gives 32 random bytes.
            val anahtar = SecretKeySpec(ByteArray(boyut / 8).also { SecureRandom().nextBytes(it) }, "AES")
            // A key made without an alias, for example after init with only a key size, is
            // returned but not stored.
            ad?.let { anahtarlar[it] = anahtar }
            return anahtar
        }
    }

    companion object {
        private val anahtarlar = ConcurrentHashMap<String, Key>()

        /** Registers the stand-in once per process. */
        fun kur() {
            // The name check keeps repeated calls from adding the provider again; the load below
            // runs on every call.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(SahteAnahtarDeposu())
            KeyStore.getInstance("AndroidKeyStore").load(null)
        }
    }
}
