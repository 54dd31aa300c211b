/*
 * Captures two strings, an Int and a Modifier, and on invoke calls VurguluAd for classId 0 or
 * Gorsel for any other value. Both calls take the Int first, then the updated flags, the composer,
 * the modifier and the two strings.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

// classId, yeniden çizimde hangi bileşenin çağrılacağını seçer.
@Suppress("ktlint", "detekt", "NAME_SHADOWING", "UNCHECKED_CAST")
internal class AdVeGorselYenidenCizim private constructor(
  private val classId: Int,
  private val arg0: String,
  private val arg1: String,
  private val arg2: Int,
  private val modifier: Modifier,
  private val flags: Int,
) : Function2<Any?, Any?, Unit> {

  /**
   * The two constructors differ only in where the Int and the Modifier sit, and this order selects
   * classId 0 while the next selects 1.
   */
  constructor(arg0: String, arg1: String, arg2: Int, modifier: Modifier, flags: Int) : this(0, arg0, arg1, arg2, modifier, flags)

  constructor(arg0: String, arg1: String, modifier: Modifier, arg2: Int, flags: Int) : this(1, arg0, arg1, arg2, modifier, flags)

  override fun invoke(composer: Any?, changed: Any?) {
    when (classId) {
      0 -> {
        VurguluAd(arg2, AnchoredGroupPath.updateChangedFlags(flags or 1), composer as ComposerImpl, modifier, arg0, arg1)
      }
      else -> Gorsel(arg2, AnchoredGroupPath.updateChangedFlags(flags or 1), composer as ComposerImpl, modifier, arg0, arg1)
    }
  }
}
