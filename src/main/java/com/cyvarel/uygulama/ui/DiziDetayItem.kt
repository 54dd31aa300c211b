/*
 * Renders one lazy-list item of a series detail screen as a padded column: the meta line, a
 * full-width play button, an optional progress row, the summary, and then either the season pills
 * or a loading indicator. The caller supplies the button text and its action. The caller also owns
 * two MutableState values: seciliSezon, which the pills both read and write, and yukleniyor, which
 * is read only while no detail has arrived.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.DiziDetayi

internal class DiziDetayItem(
  private val sezonBilgisi: List<Int>,
  private val gorunen: Dizi,
  private val u: UygulamaDurumu,
  private val birincilMetin: String,
  private val birincil: () -> Unit,
  private val devamKaydi: com.cyvarel.uygulama.veri.Izleme?,
  private val d: DiziDetayi?,
  private val seciliSezon: MutableState<Int?>,
  private val yukleniyor: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {

      Column(Modifier.padding(horizontal = 20.dp), Arrangement.spacedBy(12.dp)) {
        DetayMeta(gorunen, sezonBilgisi, u)

        OdakDugme(birincilMetin, Modifier.fillMaxWidth(), true, ikon = Ikon.Oynat, onClick = birincil)

        // The progress row appears only when a resume record is passed. The bar takes all the
        // width left over after the remaining-minutes text, through weight(1f).
        devamKaydi?.let { izleme ->
          Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            IlerlemeCubugu(izleme.oran, Modifier.weight(1f), yukseklik = 4.dp)
            Text(
              "${izleme.kalanDk} dk kaldı",
              color = Renk.Yazi2,
              fontSize = 12.sp,
              fontWeight = FontWeight.Bold
            )
          }
        }

        val ozet = gorunen.ozet
        // A summary that is blank or only whitespace is left out entirely, so the column adds no
        // spacing gap for it.
        if (ozet.isNotBlank()) {
          Text(ozet, style = Yazi.Govde)
        }

        d?.let { detayi ->
          LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
          ) {
            // Season numbers serve as item keys, so each one must be unique within sezonlar,
            // because LazyRow rejects duplicate keys.
            items(
              items = detayi.sezonlar,
              key = { it }
            ) { sezon ->
              val secili = sezon == seciliSezon.value
              // Tapping a pill writes the shared state, which recomposes this row with the new
              // season marked as selected.
              OdakHapi(
                text = "$sezon. Sezon",
                secili = secili,
                onClick = { seciliSezon.value = sezon }
              )
            }
          }
        } ?: if (yukleniyor.value) {
          // This branch runs only when d is null, because let returns a non-null Unit once a
          // detail exists. The spinner shows only while yukleniyor is true; otherwise the slot
          // stays empty.
          CircularProgressIndicator(
            color = Renk.Vurgu
          )
        } else {
        }
      }
    }
}
