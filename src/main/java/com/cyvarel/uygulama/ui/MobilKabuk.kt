/*
 * Lays out the phone screen: a content area picked by the current tab of durumu fills the height
 * left above a bottom menu row built from MOBIL_MENUSU. Each menu item and the back handler pass
 * durumu and an action id to UygulamaEylemi. The MobilKabukHam overload forwards a raw composer
 * and change flags to the composable version.
 */
package com.cyvarel.uygulama.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Telefonun alt menüsü: sekme, simge, ad ve seçen geri çağırmanın UygulamaEylemi kimliği. */
val MOBIL_MENUSU = listOf(
    Triple(Sekme.Ana, "Ana Sayfa", 15),
    Triple(Sekme.Kesfet, "Keşfet", 16),
    Triple(Sekme.Canli, "Canlı", 17),
    Triple(Sekme.Listem, "Listem", 18),
    Triple(Sekme.Ayarlar, "Ayarlar", 19),
)

/**
 * Ana, and any tab not listed here, gets the house icon Ikon.Ev.
 */
private fun menuIkonu(s: Sekme) = when (s) {
    Sekme.Kesfet -> Ikon.Izgara
    Sekme.Canli -> Ikon.Televizyon
    Sekme.Listem -> Ikon.Kalp
    Sekme.Ayarlar -> Ikon.Disli
    else -> Ikon.Ev
}

// ─── Telefon kabuğu ──────────────────────────────────────────────────────────
@JvmName("MobilKabukHam")
fun MobilKabuk(durumu: UygulamaDurumu, composer: androidx.compose.runtime.Composer, changed: Int) = composer.call(changed) { MobilKabuk(durumu) }

@Composable
fun MobilKabuk(durumu: UygulamaDurumu) {
    // Başka sekmedeyken Geri ana sayfaya döner; ana sayfada sisteme kalır (çıkış).
    BackHandler(durumu.sekme != Sekme.Ana, UygulamaEylemi(durumu, 14)::invoke)
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives this box all the height the menu row does not take, which keeps the
        // menu at the bottom.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            when (durumu.sekme) {
                // If durumu.canli is null, the Canlı tab leaves the content area empty.
                Sekme.Canli -> durumu.canli?.let { MobilCanli(it, durumu) }
                Sekme.Kesfet -> MobilKesfet(durumu)
                Sekme.Listem -> MobilListem(durumu)
                Sekme.Ayarlar -> MobilAyarlar(durumu)
                else -> MobilAnaSayfa(durumu)
            }
        }
        Row(Modifier.fillMaxWidth().background(Renk.Panel).navigationBarsPadding()) {
            // Each item gets an equal share of the width, and the item whose tab equals
            // durumu.sekme is drawn as selected.
            MOBIL_MENUSU.forEach { (s, ad, kimlik) ->
                AltMenuOgesi(menuIkonu(s), ad, durumu.sekme == s, UygulamaEylemi(durumu, kimlik)::invoke, Modifier.weight(1f))
            }
        }
    }
}
