/*
 * Fetches the account's device list from the backend, compares its IDs with the library's stored
 * known-device IDs, and announces devices not seen before. The stored IDs are replaced with the
 * current ones and saved before any announcement; this device's own ID is never announced. Each
 * new device gets a local notice at the front of yerelDuyurular and a system notification.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.snapshots.SnapshotStateList


import com.cyvarel.uygulama.Servisler
import com.cyvarel.uygulama.bildirimGoster
import com.cyvarel.uygulama.veri.ArkaUcIstemci
import com.cyvarel.uygulama.veri.Cihaz
import com.cyvarel.uygulama.veri.Duyuru
import com.cyvarel.uygulama.veri.Hesap
import com.cyvarel.uygulama.veri.Kutuphane
import com.cyvarel.uygulama.veri.cihazListesi

internal class CihazlariDenetleLambda(
    private val durumu: UygulamaDurumu,
    private val hesap: Hesap,
) {
    public suspend operator fun invoke() {
        val s: Servisler = durumu.s
        val arkaUc: ArkaUcIstemci = s.arkaUc
        val anahtar: String = durumu.anahtar(hesap)
        // A null list ends the check and leaves the stored IDs untouched.
        val liste: List<Cihaz> = arkaUc.cihazListesi(anahtar) ?: return
        val kutuphane: Kutuphane = durumu.kutuphane
        val simdi: List<String> = liste.map { it.id }
        val bu: Servisler = durumu.s
        val cihazId: String = bu.depo.cihazId
        val once: SnapshotStateList<String> = kutuphane.bilinenCihazlar
        // Must be read before the stored list is cleared below.
        val ilkIzleme: Boolean = once.isEmpty()
        val yeni: ArrayList<String> = ArrayList()
        for (it: String in simdi) {
            if (!once.contains(it) && it != cihazId) {
                yeni.add(it)
            }
        }
        once.clear()
        once.addAll(simdi)
        kutuphane.kaydet()
        // On the first check the devices are only remembered, not announced
        for (cihaz: Cihaz in liste.filter {
            !ilkIzleme && yeni.contains(it.id)
        }) {
            val metin: String = "${cihaz.ad} bu hesapla giriş yaptı. Sen değilsen Ayarlar > Hesap'tan çıkarabilirsin."
            val id: String = cihaz.id
            val duyuru: Duyuru = Duyuru("cihaz-$id", "cihaz", "Hesabına yeni cihaz eklendi", metin, "", true)
            durumu.yerelDuyurular.add(0, duyuru)
            // The same device ID always yields the same notification ID.
            bildirimGoster(bu.uygulama, id.hashCode(), "Hesabına yeni cihaz eklendi", metin)
        }
    }
}
