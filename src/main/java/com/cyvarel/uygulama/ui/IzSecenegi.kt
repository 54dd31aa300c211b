package com.cyvarel.uygulama.ui

import androidx.media3.common.Tracks

/** Bir iz grubundaki seçilebilir öğe. */
class IzSecenegi(val etiket: String, val grup: Tracks.Group, val sira: Int, val secili: Boolean)
