/*
 * Holds three untyped fields whose meaning depends on which constructor or method uses them: a
 * regex match with its input, an AES-CMAC key with two derived subkeys, or the pieces a key or
 * parameter builder needs. The byte-array constructor fills exactly the fields that compute reads,
 * so compute works only on objects made that way. For the build methods, callers fill the public
 * fields directly or through setKeySizeBytes. Each build method casts the fields to its own types,
 * so they must hold what that method expects.
 */
package kotlin.text

import android.content.SharedPreferences
import coil.memory.MemoryCacheService
import coil.request.RequestService
import coil.util._Bitmaps
import coil.util._Collections
import coil.util._Contexts
import com.google.crypto.tink.aead.AesEaxParameters
import com.google.crypto.tink.aead.AesGcmSivKey
import com.google.crypto.tink.aead.AesGcmSivParameters
import com.google.crypto.tink.mac.AesCmacKey
import com.google.crypto.tink.mac.AesCmacParameters
import com.google.crypto.tink.mac.HmacKey
import com.google.crypto.tink.mac.HmacParameters
import com.google.crypto.tink.prf.Prf
import com.google.crypto.tink.subtle.EngineFactory
import com.google.crypto.tink.subtle.Validators
import com.google.crypto.tink.util.Bytes
import com.cyvarel.uygulama.veri.Cihaz
import com.cyvarel.uygulama.veri.Duyuru
import com.cyvarel.uygulama.veri.SurumBilgisi
import com.cyvarel.uygulama.veri.UzakAyar
import com.cyvarel.uygulama.veri.metin
import com.cyvarel.uygulama.veri.sayi
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http2.`ErrorCode$EnumUnboxingLocalUtility`
import okio.Okio
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.ceil
import kotlin.math.max
import kotlin.ranges.IntRange

class MatcherMatchResult : Prf {
    /**
     * Holds a Matcher, an AES SecretKeySpec, a key size Int, or a parameters object, depending on
     * the path in use.
     */
    @JvmField
    var matcher: Any? = null

    /**
     * Holds the input String, the first CMAC subkey, a tag size Int, or a MemoryCacheService whose
     * imageLoader is the key Bytes.
     */
    @JvmField
    var input: Any? = null

    /**
     * Holds the second CMAC subkey, an Int ID requirement, or an HmacParameters.Variant; in the
     * key build methods null means no ID requirement.
     */
    @JvmField
    var groupValues_: Any? = null

    constructor()

    /**
     * The range property reads matcher back as a Matcher.
     */
    constructor(matcher: Matcher, input: String) {
        this.matcher = matcher
        this.input = input
    }

    @Throws(GeneralSecurityException::class)
    constructor(key: ByteArray) {
        // Rejects key sizes that Validators does not accept, before any cipher work is done.
        Validators.validateAesKeySize(key.size)
        val s = SecretKeySpec(key, "AES")
        this.matcher = s
        // Throws when _isCompatible(1) is false; the message ties that case to FIPS mode.
        if (!`ErrorCode$EnumUnboxingLocalUtility`._isCompatible(1)) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        val c = EngineFactory.CIPHER.policy.getInstance("AES/ECB/NoPadding") as Cipher
        c.init(Cipher.ENCRYPT_MODE, s)
        // Encrypting one all-zero block with ECB and no padding gives the value passed to dbl. The
        // result becomes the first subkey, which compute uses when the last block is full.
        val cipherK1 = _Collections.dbl(c.doFinal(ByteArray(16)))
        this.input = cipherK1
        // The second subkey is dbl of the first; compute uses it when the last block is partial or
        // the data is empty.
        this.groupValues_ = _Collections.dbl(cipherK1)
    }


    /**
     * Rejects outputs over one block, since the tag is a single truncated AES block. The FIPS
     * check runs again on every call, not only at construction.
     */
    @Throws(GeneralSecurityException::class)
    override fun compute(data: ByteArray, outputLength: Int): ByteArray {
        if (outputLength > 16) {
            throw InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes")
        }
        if (!`ErrorCode$EnumUnboxingLocalUtility`._isCompatible(1)) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        val cipher = EngineFactory.CIPHER.policy.getInstance("AES/ECB/NoPadding") as Cipher
        cipher.init(Cipher.ENCRYPT_MODE, matcher as SecretKeySpec)
        // Counts 16-byte blocks, at least one: 32 bytes gives 2, 20 bytes gives 2, and 0 bytes
        // gives 1.
        val blockCount = max(1, ceil(data.size / 16.0).toInt())
        val xorPart =
            if (blockCount * 16 == data.size) {
                // A full last block, such as bytes 16 to 31 of a 32-byte input, is XORed with the
                // first subkey held in input.
                _Bitmaps.xor((blockCount - 1) * 16, 0, 16, data, input as ByteArray)
            } else {
                // Partial or empty tail: 20 bytes leave 4 bytes from offset 16, while 0 bytes
                // leave an empty array because blockCount is 1.
                val remainder = Arrays.copyOfRange(data, ((blockCount - 1) * 16), data.size)
                // Holds by construction, since this branch runs only when the data does not fill
                // its last block.
                require(remainder.size < 16) { "x must be smaller than a block." }

                // Pads to 16 bytes with 0x80 right after the data and zeros after that. The empty
                // case becomes 0x80 followed by 15 zeros, which is then XORed with the second
                // subkey.
                val paddedBlock = Arrays.copyOf(remainder, 16)
                paddedBlock[remainder.size] = 0x80.toByte()
                _Bitmaps.xor(paddedBlock, groupValues_ as ByteArray)
            }
        var state = ByteArray(16)
        // Chains every block except the last, starting from a zero block: each step XORs the state
        // with block i and encrypts it. With only one block the loop does nothing.
        for (i in 0 until blockCount - 1) {
            state = cipher.doFinal(_Bitmaps.xor(0, i * 16, 16, state, data))
        }
        // The prepared last block is mixed with the chained state and encrypted once more. copyOf
        // keeps the first outputLength bytes, so an outputLength of 8 yields an 8-byte tag.
        val finalBlock = _Bitmaps.xor(xorPart, state)
        return Arrays.copyOf(cipher.doFinal(finalBlock), outputLength)
    }

    /**
     * The range of the entire match in the string.
     */
    val range: IntRange
        get() {
            // Valid only for objects built from a Matcher; with any other content in matcher the
            // cast throws. Start and end come from the last match the Matcher found.
            val m = matcher as Matcher
            return _Collections.until(m.start(), m.end())
        }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySizeBytes(keySizeBytes: Int) {
        // Stores a key size that build_4 reads back from matcher. Only 16 or 32 pass, and the
        // message reports bits, so an input of 24 shows as 192.
        if (keySizeBytes != 16 && keySizeBytes != 32) {
            throw InvalidAlgorithmParameterException(
                java.lang.String.format(
                    "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                    keySizeBytes * 8,
                ),
            )
        }
        this.matcher = keySizeBytes
    }

    @Throws(GeneralSecurityException::class)
    fun build(): AesGcmSivKey {
        // Expects matcher to hold AesGcmSivParameters and input a MemoryCacheService whose
        // imageLoader is Bytes. A null in either throws GeneralSecurityException; a wrong type
        // fails the cast.
        val params: AesGcmSivParameters =
            matcher as AesGcmSivParameters?
                ?: throw GeneralSecurityException("Cannot build without parameters and/or key material")
        val keyBytes: MemoryCacheService =
            input as MemoryCacheService?
                ?: throw GeneralSecurityException("Cannot build without parameters and/or key material")
        // The key material length must equal the key size in the parameters, for example 16 bytes
        // for a 16-byte key size.
        if (params.keySizeBytes != (keyBytes.imageLoader as Bytes).data.size) {
            throw GeneralSecurityException("Key size mismatch")
        }
        // An Int ID requirement in groupValues_ is needed exactly when the variant is not the
        // no-prefix one; a mismatch either way throws.
        if (params.variant != AesEaxParameters.Variant.`NO_PREFIX$2` &&
            groupValues_ as Int? == null
        ) {
            throw GeneralSecurityException(
                "Cannot create key without ID requirement with parameters with ID requirement",
            )
        }
        if (params.variant == AesEaxParameters.Variant.`NO_PREFIX$2` &&
            groupValues_ as Int? != null
        ) {
            throw GeneralSecurityException(
                "Cannot create key with ID requirement with parameters without ID requirement",
            )
        }
        // The prefix is empty for no prefix, otherwise 5 bytes: a marker byte (0 for CRUNCHY, 1
        // for TINK) and then the ID as a big-endian Int. ByteBuffer uses that order by default, so
        // TINK with ID 0x01020304 gives 01 01 02 03 04.
        val outputPrefixBytes: Bytes =
            if (params.variant == AesEaxParameters.Variant.`NO_PREFIX$2`) {
                Bytes.copyFrom(ByteArray(0))
            } else if (params.variant == AesEaxParameters.Variant.`CRUNCHY$2`) {
                Bytes.copyFrom(
                    ByteBuffer.allocate(5).put(0.toByte())
                        .putInt(groupValues_ as Int).array(),
                )
            } else if (params.variant == AesEaxParameters.Variant.`TINK$2`) {
                Bytes.copyFrom(
                    ByteBuffer.allocate(5).put(1.toByte())
                        .putInt(groupValues_ as Int).array(),
                )
            } else {
                throw IllegalStateException(
                    "Unknown AesGcmSivParameters.Variant: " + params.variant,
                )
            }
        return AesGcmSivKey(params, outputPrefixBytes)
    }

    @Throws(GeneralSecurityException::class)
    fun build_2(): HmacKey {
        val params: HmacParameters =
            matcher as HmacParameters?
                ?: throw GeneralSecurityException("Cannot build without parameters and/or key material")
        val keyBytes: MemoryCacheService =
            input as MemoryCacheService?
                ?: throw GeneralSecurityException("Cannot build without parameters and/or key material")
        if (params.keySizeBytes != (keyBytes.imageLoader as Bytes).data.size) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if (params.variant != HmacParameters.Variant.NO_PREFIX && groupValues_ as Int? == null) {
            throw GeneralSecurityException(
                "Cannot create key without ID requirement with parameters with ID requirement",
            )
        }
        if (params.variant == HmacParameters.Variant.NO_PREFIX && groupValues_ as Int? != null) {
            throw GeneralSecurityException(
                "Cannot create key with ID requirement with parameters without ID requirement",
            )
        }
        val outputPrefixBytes: Bytes =
            if (params.variant == HmacParameters.Variant.NO_PREFIX) {
                Bytes.copyFrom(ByteArray(0))
            } else if (params.variant == HmacParameters.Variant.LEGACY || params.variant == HmacParameters.Variant.CRUNCHY) {
                Bytes.copyFrom(
                    ByteBuffer.allocate(5).put(0.toByte())
                        .putInt(groupValues_ as Int).array(),
                )
            } else if (params.variant == HmacParameters.Variant.TINK) {
                Bytes.copyFrom(
                    ByteBuffer.allocate(5).put(1.toByte())
                        .putInt(groupValues_ as Int).array(),
                )
            } else {
                throw IllegalStateException(
                    "Unknown HmacParameters.Variant: " + params.variant,
                )
            }
        return HmacKey(params, outputPrefixBytes)
    }

    @Throws(GeneralSecurityException::class)
    fun build_3(): AesCmacKey {
        val params: AesCmacParameters =
            matcher as AesCmacParameters?
                ?: throw GeneralSecurityException("Cannot build without parameters and/or key material")
        val keyBytes: MemoryCacheService =
            input as MemoryCacheService?
                ?: throw GeneralSecurityException("Cannot build without parameters and/or key material")
        if (params.keySizeBytes != (keyBytes.imageLoader as Bytes).data.size) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if (params.variant != HmacParameters.Variant.`NO_PREFIX$1` && groupValues_ as Int? == null) {
            throw GeneralSecurityException(
                "Cannot create key without ID requirement with parameters with ID requirement",
            )
        }
        if (params.variant == HmacParameters.Variant.`NO_PREFIX$1` && groupValues_ as Int? != null) {
            throw GeneralSecurityException(
                "Cannot create key with ID requirement with parameters without ID requirement",
            )
        }
        val outputPrefixBytes: Bytes =
            if (params.variant == HmacParameters.Variant.`NO_PREFIX$1`) {
                Bytes.copyFrom(ByteArray(0))
            } else if (params.variant == HmacParameters.Variant.`LEGACY$1` || params.variant == HmacParameters.Variant.`CRUNCHY$1`) {
                Bytes.copyFrom(
                    ByteBuffer.allocate(5).put(0.toByte())
                        .putInt(groupValues_ as Int).array(),
                )
            } else if (params.variant == HmacParameters.Variant.`TINK$1`) {
                Bytes.copyFrom(
                    ByteBuffer.allocate(5).put(1.toByte())
                        .putInt(groupValues_ as Int).array(),
                )
            } else {
                throw IllegalStateException(
                    "Unknown AesCmacParametersParameters.Variant: " + params.variant,
                )
            }
        return AesCmacKey(params, outputPrefixBytes)
    }

    @Throws(GeneralSecurityException::class)
    fun build_4(): AesCmacParameters {
        val keySizeBytes = matcher as Int?
            ?: throw GeneralSecurityException("key size not set")
        val tagSizeBytes = input as Int?
            ?: throw GeneralSecurityException("tag size not set")
        val variant = groupValues_ as HmacParameters.Variant?
            ?: throw GeneralSecurityException("variant not set")
        return AesCmacParameters(keySizeBytes, tagSizeBytes, variant)
    }
}
