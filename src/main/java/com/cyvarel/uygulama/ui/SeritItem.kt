/*
 * Renders one titled horizontal strip as an item of an outer lazy list: a heading row sits above a
 * LazyRow whose items come from the captured icerik builder. Spacing values are stored as plain
 * Floats and turned into dp where they are used. yanBosluk sets both the heading's side padding
 * and the row's content padding, so the first card starts at the same inset as the title.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Yatay şerit bloğu: başlık satırı (noktalı LIVE göstergesi isteğe bağlı) +
 * LazyRow.
 */
internal class SeritItem(
    private val yanBosluk: Float,
    private val aralik: Float,
    private val icerik: androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
    private val baslik: String,
    private val canli: Boolean
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, flags: Int) = composer.call(flags) {
        // The 20 dp top padding separates this strip from the one above it in the outer list, and
        // the 12 dp spacing lies between the heading and the row.
        Column(
            Modifier.padding(top = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                Modifier.padding(horizontal = yanBosluk.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    baslik,
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
                // The 999 dp corner radius on an 8 dp box is larger than half the size, so the
                // square is drawn as a circle.
                if (canli) {
                    // Noktalı LİVE göstergesi
                    androidx.compose.foundation.layout.Box(
                        Modifier.size(8.dp).background(
                            Color(0xFFE5303F),
                            RoundedCornerShape(999.dp)
                        )
                    )
                }
            }
            // contentPadding adds the side inset inside the scrolling area, so cards can scroll to
            // the screen edges while the first and last still sit yanBosluk in from them when
            // scrolled fully. aralik sets the gap between cards, so 16 gives 16 dp.
            androidx.compose.foundation.lazy.LazyRow(
                contentPadding = PaddingValues(horizontal = yanBosluk.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(aralik.dp),
                content = icerik,
            )
        }
    }
}
