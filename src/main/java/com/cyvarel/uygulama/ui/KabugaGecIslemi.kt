/*
 * Runs a background loop that, every 15 seconds while an account is signed in, drops stale
 * reminders and switches channel when a queued reminder starts. Otherwise it picks an upcoming
 * reminder to show. It also refreshes settings periodically. The loop exits on the first check
 * after hesap becomes null.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Hatirlatici
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KabugaGecIslemi(
    private val durumu: UygulamaDurumu,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(kapsam: CoroutineScope) {
        // Runs every 15 seconds while an account is signed in
        while (durumu.hesap != null) {
            val kutuphane = durumu.kutuphane
            val millis = System.currentTimeMillis()
            // Reminders whose start passed more than a minute ago are dropped
            val arrayList = ArrayList<Hatirlatici>()
            val hatirlaticilar = kutuphane.hatirlaticilar
            for (hatirlatici in hatirlaticilar) {
                // For example, with bas at 10:00:00 and the time now 10:01:30, the reminder is 90
                // s past its start, beyond the 60 s grace, so it is removed.
                if (hatirlatici.bas + 60000L < millis) {
                    arrayList.add(hatirlatici)
                }
            }
            // Removal runs after the scan, not inside the loop that walks hatirlaticilar.
            for (hatirlatici in arrayList) {
                kutuphane.hatirlaticiSil(hatirlatici)
            }
            // A queued auto-switch fires once its start time is reached and is cleared before
            // switching, so it cannot fire twice.
            val hatirlatici2 = durumu.baslayincaGecilecek?.takeIf { it.bas <= millis }
            if (hatirlatici2 != null) {
                durumu.baslayincaGecilecek = null
                durumu.hatirlaticiKanalinaGec(hatirlatici2)
            } else if (kutuphane.hatirlatmaAcik && durumu.aktifHatirlatici == null && (durumu.s.tvMi || !durumu.bildirimIzniVar)) {
                // Pick the first reminder starting within the next five minutes
                var hatirlatici3: Hatirlatici? = null
                for (aday in hatirlaticilar) {
                    val bas = aday.bas - millis
                    // For example, a reminder 2 min ahead gives 120000, which is inside the
                    // window. A reminder that has already started gives a negative value and is
                    // skipped, as is the one queued for auto-switch.
                    if (bas in 0L..300000L && aday != durumu.baslayincaGecilecek) {
                        hatirlatici3 = aday
                        break
                    }
                }
                durumu.aktifHatirlatici = hatirlatici3
            }
            // Settings are refreshed every 15 minutes
            if (System.currentTimeMillis() - durumu.ayarZamani > 900000L) {
                durumu.ayarYenile()
                durumu.guncelleme.denetle(durumu.ayar.surum, durumu.kutuphane.otoGuncelle)
                // Launched separately, so the rebuild does not hold up this loop's 15-second
                // cycle.
                durumu.kapsam.launch { durumu.saglayiciDegistiyseYenidenKur() }
            }
            delay(15000L)
        }
    }
}
