package com.cyvarel.uygulama.veri

import android.content.SharedPreferences
import java.util.UUID

/**
 * Uygulamanın kalıcı ayarları ([ayarlar], düz "xstv" dosyası) ve hesap bilgilerinin durduğu
 * şifreli [kasa] (açılamadıysa null; o zaman hesap saklanmaz).
 */
class Depo(val ayarlar: SharedPreferences, val kasa: SharedPreferences?) {

    /** Kasada saklanan hesap; null atanınca silinir. */
    var hesap: Hesap?
        get() {
            val k = kasa ?: return null
            return Hesap(
                k.getString("sunucu", null) ?: return null,
                k.getString("kullanici", null) ?: return null,
                k.getString("sifre", null) ?: return null,
            )
        }
        set(h) {
            kasa?.edit()?.apply {
                if (h == null) {
                    remove("sunucu"); remove("kullanici"); remove("sifre")
                } else {
                    putString("sunucu", h.sunucu); putString("kullanici", h.kullanici); putString("sifre", h.sifre)
                }
                apply()
            }
        }

    /** Bu kurulumun kalıcı kimliği; ilk okunuşta üretilir. */
    val cihazId: String
        get() = ayarlar.getString("cihazId", null) ?: UUID.randomUUID().toString().also {
            ayarlar.edit().putString("cihazId", it).apply()
        }

    /**
     * Denenecek arka uç adresleri, sırayla: son çalışan, kullanıcının yazdıkları (virgülle
     * ayrılmış), ayarla gelen yedekler; tekrarsız, sondaki '/' atılmış.
     */
    val arkaUcAdresleri: List<String>
        get() = (listOfNotNull(ayarlar.getString("arkaUcCalisan", null)) +
            ayarlar.getString("arkaUc", null).orEmpty().split(',') +
            ayarlar.getString("arkaUcYedek", null).orEmpty().split('\n'))
            .map { it.trim().trimEnd('/') }
            .filter { it.isNotEmpty() }
            .distinct()
}
