package com.cyvarel.uygulama

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.cyvarel.uygulama.veri.ArkaUcIstemci
import com.cyvarel.uygulama.veri.Depo
import com.cyvarel.uygulama.veri.Hesap
import com.cyvarel.uygulama.veri.KatalogOnbellek
import com.cyvarel.uygulama.veri.XtreamIstemci

import java.util.concurrent.TimeUnit

import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

/**
 * Uygulama genelinde paylaşılan servisler: ağ istemcileri, ayarlar,
 * katalog önbelleği ve hesap anahtarı.
 */
class Servisler(baglam: Context) {

    /**
     * The application context keeps these services from holding an Activity.
     */
    val uygulama: Context = baglam.applicationContext

    /** Genel istemci: 8 sn bağlantı, 30 sn okuma zaman aşımı. */
    val http: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(8, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /** Ayarlar ve (açılabilirse) şifreli kasa; kasa açılamazsa null kalır. */
    val depo = Depo(
        uygulama.getSharedPreferences("xstv", Context.MODE_PRIVATE),
        runCatching {
            val anaAnahtar = MasterKey.Builder(uygulama)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            // If building the key or the store throws, runCatching turns it into null.
            EncryptedSharedPreferences.create(
                uygulama, "xstv_kasa", anaAnahtar,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        }.getOrNull()
    )

    /** Yazı ölçeği; kayıtlı değerle başlar. */
    var yaziOlcegi by mutableIntStateOf(depo.ayarlar.getInt("yazi", 0))

    val xtream = XtreamIstemci(http)

    /** Katalog diskte önbelleğe alınır. */
    val katalog: KatalogOnbellek = KatalogOnbellek(uygulama.cacheDir)

    /** Arka uç çağrıları: genel istemcinin kısa zaman aşımlı (4 sn / 6 sn) kopyası, JSON gövde. */
    val arkaUc = ArkaUcIstemci(
        http.newBuilder()
            .connectTimeout(4, TimeUnit.SECONDS)
            .readTimeout(6, TimeUnit.SECONDS)
            .build(),
        depo,
        "application/json; charset=utf-8".toMediaType()
    )

    /**
     * Önce Settings.Global.DEVICE_NAME (Android 7.1+, hata yutulur), yoksa Build.MODEL,
     * o da yoksa türe göre "TV" / "Telefon"; en fazla 40 karakter.
     */
    val cihazAdi: String
        get() = ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // A failed read falls through to Build.MODEL.
            runCatching {
                Settings.Global.getString(
                    uygulama.contentResolver,
                    Settings.Global.DEVICE_NAME
                )
            }.getOrNull()
        } else null)
            ?: Build.MODEL
            ?: if (tvMi) "TV" else "Telefon"
        ).take(40)

    /** Aygıt bir TV (Android TV) mi. */
    val tvMi: Boolean
        get() = (uygulama.getSystemService(Context.UI_MODE_SERVICE)
            as UiModeManager)
            .currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

    // Son hesaplanan anahtar (sağlayıcı|kullanıcı|şifre → anahtar); pahalı PBKDF2
    // yalnızca hesap değişince yeniden çalışır.
    private var anahtarOnbellek: Pair<String, String>? = null

    suspend fun hesapAnahtari(hesap: Hesap, saglayiciKimlik: String): String {
        val girdi = "$saglayiciKimlik|${hesap.kullanici}|${hesap.sifre}"
        // A repeat call for the same provider, user and password returns the stored key without
        // rerunning PBKDF2. Any change among the three misses the cache.
        anahtarOnbellek?.let { if (it.first == girdi) return it.second }
        // PBKDF2 is CPU-bound, so it runs on the Default dispatcher rather than the caller's
        // thread.
        return withContext(Dispatchers.Default) {
            // The salt joins the provider ID and user name, so the same password yields a
            // different key per account. 20,000 rounds and 256 bits give 32 bytes.
            val spec = PBEKeySpec(hesap.sifre.toCharArray(), "xstv|$saglayiciKimlik|${hesap.kullanici}".toByteArray(), 20_000, 256)
            val b = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
            // Each byte becomes two lowercase hex digits, so the 32 bytes give a 64-character key.
            b.joinToString("") { "%02x".format(it) }
        }.also { anahtarOnbellek = girdi to it }
    }
}
