/*
 * Builds the composable content for one row from untyped data, with classId choosing how metin and
 * alt are interpreted. The selection row reads metin as a String and alt as a nullable String. The
 * announcement row reads alt as a Duyuru and, only when secili is true, metin as a
 * RoundedCornerShape. Because both fields are Any?, wrong types for the chosen classId throw
 * ClassCastException during composition.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp


import com.cyvarel.uygulama.veri.Duyuru

/**
 * OdakKutu içeriği: classId 0 seçim satırı (metin, alt metin), diğerleri duyuru satırı
 * (kenarlık şekli, duyuru).
 */
internal class SecimSatiriIcerigi(
    private val classId: Int,
    val metin: Any?,
    val alt: Any?,
    val secili: Boolean
) {
    /**
     * The caller supplies the focused state as the Boolean argument. The lambda is created once
     * per instance and reads the constructor values, so different data needs a new instance.
     */
    val icerik: @Composable BoxScope.(Boolean) -> Unit = { odakli ->
        when (classId) {
            0 -> {
                // Focus inverts the colors: a white background with ArkaPlan and KoyuYazi text,
                // instead of a transparent background with white and Not text.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (odakli) Color.White else Color.Transparent)
                        .heightIn(min = 46.dp)
                        .padding(horizontal = 14.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f gives the text column the remaining width so the check icon stays
                    // at the right edge. The title is cut to one line with an ellipsis.
                    Column(Modifier.weight(1f)) {
                        Text(
                            metin as String,
                            color = if (odakli) Renk.ArkaPlan else Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // A null alt skips the subtitle line, while a non-String value throws.
                        val altMetin = alt as String?
                        if (altMetin != null) {
                            Text(
                                altMetin,
                                color = if (odakli) Renk.KoyuYazi else Renk.Not,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                                maxLines = 1
                            )
                        }
                    }
                    // The check icon shows only when secili is true, and its tint switches with
                    // focus like the text.
                    if (secili) {
                        Icon(
                            Ikon.Tik,
                            "Seçili",
                            Modifier.size(18.dp),
                            tint = if (odakli) Renk.ArkaPlan else Renk.Vurgu
                        )
                    }
                }
            }
            else -> {
                // This layout ignores the focused flag, so focus does not change the announcement
                // row's look.
                val duyuru = alt as Duyuru
                // Because metin is cast to a shape only inside the secili branch, unselected
                // announcement rows may pass any metin.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (secili) Modifier.border(1.dp, Color(0x4036C6E6), metin as RoundedCornerShape)
                            else Modifier
                        )
                        .padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // A 40dp rounded tile holds the 20dp icon that duyuruIkonu picks from
                    // duyuru.tur.
                    Box(
                        Modifier
                            .size(40.dp)
                            .background(Renk.Cip, RoundedCornerShape(10.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(duyuruIkonu(duyuru.tur), null, Modifier.size(20.dp), tint = Renk.Vurgu)
                    }
                    Column(
                        Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(3.dp)
                    ) {
                        Text(
                            duyuru.baslik,
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.ExtraBold
                        )
                        Text(
                            duyuru.metin,
                            color = Renk.Yazi2,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 19.sp
                        )
                        // Empty or whitespace-only dates skip the date line; other values pass
                        // through tarihMetni.
                        val tarih = duyuru.tarih
                        if (tarih.isNotBlank()) {
                            Text(
                                tarihMetni(tarih),
                                color = Renk.Not,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                    // A 9dp dot with 5dp corners, nearly a circle, marks the selected announcement
                    // alongside the border.
                    if (secili) {
                        Box(
                            Modifier
                                .size(9.dp)
                                .background(Renk.Vurgu, RoundedCornerShape(5.dp))
                        )
                    }
                }
            }
        }
    }
}
