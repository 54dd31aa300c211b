/*
 * Runs the search off the main thread as Compose state, restarting when the query, app state or
 * extra keys change, which cancels any older search still pending.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import com.cyvarel.uygulama.veri.Icerik
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Composable
internal fun aramaSonucu(sorgu: String, durumu: UygulamaDurumu, vararg listeler: Any?): State<AramaSonucu?> =
    produceState<AramaSonucu?>(null, sorgu, durumu, *listeler) {
        // Short pause so that fast typing does not start a search for every key
        if (sorgu.isNotBlank()) delay(150)
        // The state stays null until the first result arrives.
        value = withContext(Dispatchers.Default) {
            val aranan = sade(sorgu.trim())
            // Queries under two characters after trimming and sade yield BOS_SONUC.
            if (aranan.length < 2) {
                BOS_SONUC
            } else {
                // Titles that start with the query come before titles that only contain it
                val baslayanlar = mutableListOf<Icerik>()
                val icerenler = mutableListOf<Icerik>()
                durumu.icerik.aramaListeleri.forEach { liste ->
                    for ((ad, icerik) in liste) when {
                        // A prefix match takes this branch even when the prefix list is full, so
                        // it never counts as a containing match.
                        ad.startsWith(aranan) -> if (baslayanlar.size < 30) baslayanlar += icerik
                        icerenler.size < 30 && ad.contains(aranan) -> icerenler += icerik
                    }
                }
                // With 25 prefix and 30 containing hits, the list gets 25 plus 5; the canli
                // results use containment only.
                AramaSonucu(
                    (baslayanlar + icerenler).take(30),
                    durumu.canli?.aramaListesi.orEmpty().asSequence()
                        .filter { (ad, _) -> ad.contains(aranan) }
                        .map { it.second }
                        .take(30)
                        .toList(),
                )
            }
        }
    }
