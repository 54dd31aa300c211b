/*
 * Signs in against the server list from the app settings, loading those settings first if needed,
 * and turns each login result into either a stored account or an error message.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.GirisSonucu
import kotlinx.coroutines.CoroutineScope

class GirisYapIslemi(
    private val durumu: UygulamaDurumu,
    private val kullanici: String,
    private val sifre: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(kapsam: CoroutineScope) {
        if (!durumu.ayarAlindi) {
            durumu.ayarYenile()
        }
        // Only the username is trimmed; the password is sent as typed.
        val sonuc = durumu.s.xtream.girisYap(durumu.ayar.sunucular, kullanici.trim(), sifre)
        sonucIsle(sonuc)
    }

    private suspend fun sonucIsle(sonucu: GirisSonucu) {
        when (sonucu) {
            is GirisSonucu.Tamam -> {
                durumu.s.depo.hesap = sonucu.hesap
                durumu.devam(sonucu.hesap)
            }
            GirisSonucu.YanlisBilgi -> {
                durumu.girisHatasi = "Kullanıcı adı ya da şifre yanlış."
            }
            GirisSonucu.Ulasilamadi -> {
                durumu.girisHatasi = "Sunucuya ulaşılamıyor. İnternet bağlantını kontrol edip yeniden dene."
            }
        }
        // Cleared after every branch, so the busy state ends on success and on failure alike.
        durumu.mesgul = false
    }
}
