/*
 * Handles a back action by undoing the first open layer it finds: settings, then search text, then
 * the durum flag, then returning to the selected channel in selection mode, and only otherwise
 * closing the player.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import com.cyvarel.uygulama.veri.Kanal

internal class GeriTusu(
    private val secimModu: Boolean,
    private val secim: (List<Kanal>, Kanal) -> Unit,
    private val varsayilanListe: List<Kanal>,
    private val durumu: UygulamaDurumu,
    private val kanal: Kanal,
    private val secili: MutableState<Kanal?>,
    private val ayarlar: MutableState<Boolean>,
    private val arama: MutableState<String>,
    private val durum: MutableState<Boolean>,
    private val listeAcikMi: MutableState<Boolean>,
    private val kanalListesi: MutableState<List<Kanal>>
) : () -> Unit {
    override fun invoke() {
        val kanal = secili.value
        when {
            ayarlar.value -> ayarlar.value = false
            arama.value.isNotEmpty() -> arama.value = ""
            durum.value -> durum.value = false
            // The local kanal here is the selected one, not the field; if kanalListesi no longer
            // contains it, varsayilanListe is passed to secim instead.
            secimModu && listeAcikMi.value && kanal != null -> {
                val liste = if (kanalListesi.value.contains(kanal)) kanalListesi.value else varsayilanListe
                secim(liste, kanal)
            }
            else -> durumu.oynaticiKapat(this.kanal)
        }
    }
}
