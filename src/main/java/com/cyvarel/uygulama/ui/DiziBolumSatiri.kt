package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cyvarel.uygulama.veri.Bolum
import com.cyvarel.uygulama.veri.Dizi

class DiziBolumSatiri(
  private val items: List<Bolum>,
  private val gorunen: Dizi,
  private val u: UygulamaDurumu,
  private val tur: Int
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
      // The index must lie within items; the lookup runs before the kind picks a layout.
      val b = items[index]

        // Kind 0 is the mobile row; any other kind is the TV card.
        if (tur != 0) TvBolumKarti(gorunen, b, u) else MobilBolumSatiri(gorunen, b, u)

    }
}
