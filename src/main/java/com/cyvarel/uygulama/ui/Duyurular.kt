/*
 * Shows the announcements screen. The app's local announcements come first, then those from the
 * settings, all in one lazy column under a back button and a title. Each row's id is checked
 * against the library's read set: read rows are drawn as plain DuyuruSatiri cards and unread rows
 * go through MobilSecimOgesi variant 1. A FocusRequester is kept across recompositions, attached
 * to row 0 and handed to a one-time launched effect along with the TV flag. The Ham overloads only
 * forward their arguments through composer.call.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Duyuru

/**
 * Has its own JVM name so it can sit beside the composable, and it only runs
 * DuyurularEkrani(durumu) through composer.call with the given changed flags.
 */
@JvmName("DuyurularEkraniHam")
fun DuyurularEkrani(durumu: UygulamaDurumu, composer: androidx.compose.runtime.Composer, changed: Int) = composer.call(changed) { DuyurularEkrani(durumu) }

/**
 * Duyurular: uygulamanın kendi duyuruları ve ayarlardakiler. Okunmamış olanlar noktayla işaretlenir;
 * dokunulan duyuru okundu sayılır. TV'de ilk duyuru odağı alır.
 */
@Composable
fun DuyurularEkrani(durumu: UygulamaDurumu) {
    // Local entries come first: with two local entries and one settings entry, indexes 0 and 1 are
    // local and 2 is from the settings, so row 0 is the first local one whenever any exist.
    val duyurular = durumu.yerelDuyurular + durumu.ayar.duyurular
    val ilk = remember { FocusRequester() }
    // Keyed on Unit, so it runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { ilkOgeyeOdaklan(durumu.s.tvMi, ilk) }
    Column(Modifier.fillMaxSize().safeDrawingPadding().padding(horizontal = 20.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            IkonDugme(Ikon.SolOk, "Geri", boyut = 44.dp, dolgu = true, onClick = { durumu.geriDon() })
            Text("Duyurular", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
        }
        // The LazyColumn below is still composed when the list is empty; it just gets zero items.
        if (duyurular.isEmpty()) BosMesaj("Şu an duyuru yok.")
        LazyColumn(contentPadding = PaddingValues(vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Rows are addressed by index with no key, so each row's identity follows its position
            // in the combined list.
            items(duyurular.size) { i ->
                // An unread row (MobilSecimOgesi 1) marks that one read on tap.
                Box(if (i == 0) Modifier.focusRequester(ilk) else Modifier) {
                    if (duyurular[i].id in durumu.kutuphane.okunanDuyurular) DuyuruSatiri(duyurular[i], false)
                    else MobilSecimOgesi(duyurular, durumu.kutuphane, 1)(this@items, i, currentComposer, 0)
                }
            }
        }
    }
}

@Composable
internal fun DuyuruSatiri(d: Duyuru, yeni: Boolean, onClick: () -> Unit = BosIslem) =
    OdakKutu(Modifier.fillMaxWidth(), 14.dp, Renk.Panel, onClick = onClick) {
        Row(Modifier.padding(14.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                Text(d.baslik, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.ExtraBold)
                Text(d.metin, color = Renk.Yazi2, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, lineHeight = 19.sp)
                // A blank date is skipped, and the card then holds only the title and the text.
                if (d.tarih.isNotBlank()) Text(d.tarih, color = Renk.Yazi3, fontSize = 12.sp)
            }
            // The 9 dp dot with 5 dp corners marks an unread entry; read rows pass yeni as false
            // and show no dot.
            if (yeni) Box(Modifier.size(9.dp).background(Renk.Vurgu, RoundedCornerShape(5.dp)))
        }
    }

/** DuyuruSatiri'nin düşürülmüş biçimi (EkranYenidenCizim id 2). */
@JvmName("DuyuruSatiriHam")
internal fun DuyuruSatiri(d: Duyuru, yeni: Boolean, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.call(changed) { DuyuruSatiri(d, yeni, onClick) }
