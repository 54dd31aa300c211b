package com.cyvarel.uygulama.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object Yazi {

    // Baslik has no weight and no letter spacing.
    @JvmField val Baslik = TextStyle(color = Color.White, fontSize = 34.sp, fontFamily = DmSerif, lineHeight = 38.sp)

    // Etiket sets letter spacing but no line height, and it is the only style with a fixed
    // ExtraBold weight.
    @JvmField val Etiket = TextStyle(color = Renk.Yazi3, fontSize = 12.sp, fontWeight = FontWeight.ExtraBold, fontFamily = Manrope, letterSpacing = 1.sp)

    @JvmField val Govde = TextStyle(color = Renk.Yazi2, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = Manrope, lineHeight = 22.sp)

    // Kucuk reuses Etiket's color and Govde's weight, with a smaller size and line height.
    @JvmField val Kucuk = TextStyle(color = Renk.Yazi3, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, fontFamily = Manrope, lineHeight = 18.sp)
}
