package com.cyvarel.uygulama.veri

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * AYAR İÇİN PARALEL YOKLAMA.
 *
 * Tüm arka uç adresleri birlikte yoklanır; her adres sırasına göre 1,5 sn arayla başlar.
 * Geçerli ayar döndüren ilk adres kazanır, hiçbiri dönmezse null.
 */
suspend fun ArkaUcIstemci.ayar(): UzakAyar? = coroutineScope {
    val adresler = depo.arkaUcAdresleri
    // Cevaplar geldikçe sıraya konur.
    val cevaplar = Channel<Pair<String, String?>>(Channel.UNLIMITED)
    // Each task sends exactly once into an unlimited channel, so send never suspends. Starts are
    // staggered by index: the third address begins after 3000 ms.
    val gorevler = adresler.mapIndexed { sira, adres ->
        launch {
            // Adresler sırasına göre 1,5 sn arayla başlatılır.
            delay(sira * 1_500L)
            cevaplar.send(adres to ayarMetni(adres))
        }
    }

    var bulunan: UzakAyar? = null
    // Receiving adresler.size times consumes every possible answer, so the loop cannot wait
    // forever. An empty address list returns null.
    for (i in 0 until adresler.size) {
        val (adres, metin) = cevaplar.receive()
        val ayar = if (metin != null) ayarCoz(metin) else null
        if (ayar != null) {
            // Son çalışan ayarı sakla.
            depo.ayarlar.edit().putString("sonAyar", metin).apply()

            // Çalışan adres değiştiyse kaydet.
            val sonArka = depo.ayarlar.getString("arkaUcCalisan", null)
            if (adres != sonArka) {
                depo.ayarlar.edit().putString("arkaUcCalisan", adres).apply()
            }

            // YEDEK LİSTESİ: ayarın içinde gelen adres listesi saklanır.
            depo.ayarlar.edit()
                .putString("arkaUcYedek", ayar.arkaUcAdresleri.joinToString("\n"))
                .apply()

            bulunan = ayar
            break
        }
    }
    // coroutineScope waits for its children. Cancelling them lets it return at once instead of
    // waiting for slower addresses.
    gorevler.forEach { it.cancel() }
    bulunan
}
