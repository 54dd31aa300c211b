/*
 * Stores four argument slots plus flags and a classId, and on invoke casts the first argument to
 * ComposerImpl and calls one of eight composables chosen by classId. Each dedicated constructor
 * fixes a classId and a slot order, and its branch undoes that order when calling. The lowest
 * flags bit is always set before updateChangedFlags, and the second invoke argument is ignored.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kanal

// classId, yeniden çizimde hangi bileşenin çağrılacağını seçer.
@Suppress("ktlint", "detekt", "NAME_SHADOWING", "UNCHECKED_CAST")
internal class DortArgumanliYenidenCizim private constructor(
  private val classId: Int,
  private val arg0: Any?,
  private val arg1: Any?,
  private val arg2: Any?,
  private val arg3: Any?,
  private val flags: Int,
) : Function2<Any?, Any?, Unit> {

  /**
   * Stores icerik, text, durumu and function as arg0 to arg3 under classId 2, and branch 2 passes
   * arg2 first, so EnIyiSonuc receives durumu, icerik, text, function.
   */
  constructor(durumu: UygulamaDurumu, icerik: Icerik?, text: String?, function: () -> Unit, flags: Int) : this(2, icerik, text, durumu, function, flags)

  /**
   * This form serves the remaining classIds, and callers must place values in the exact slots
   * their branch casts.
   */
  constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, flags: Int, classId: Int) : this(classId, arg0, arg1, arg2, arg3, flags)

  /**
   * Puts second in arg0 and first in arg1 under classId 4, and branch 4 passes arg1 before arg0,
   * so MobilDetayBasi gets first then second.
   */
  constructor(first: String?, second: String?, durumu: UygulamaDurumu?, icerik: Icerik?, flags: Int) : this(4, second, first, durumu, icerik, flags)

  override fun invoke(composer: Any?, changed: Any?) {
    val impl = composer as ComposerImpl
    when (classId) {
      0 -> KanalSonucu(arg0 as Kanal?, arg1 as String?, arg2 as UygulamaDurumu, arg3 as List<Kanal>, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
      1 -> KalanDerleme.DikeyEylem(arg0 as ImageVector, arg1 as String, arg2 as Modifier, arg3 as () -> Unit, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
      2 -> EnIyiSonuc(arg2 as UygulamaDurumu, arg0 as Icerik?, arg1 as String?, arg3 as () -> Unit, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
      3 -> KalanDerleme.MobilCanliVitrin(arg0 as Kanal, arg1 as CanliDurum, arg2 as UygulamaDurumu, arg3 as List<Kanal>, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
      4 -> KalanDerleme.MobilDetayBasi(arg1 as String?, arg0 as String?, arg2 as UygulamaDurumu?, arg3 as Icerik?, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
      5 -> TvBilgiBandi(arg0 as Kanal, arg1 as Kanal?, arg2 as UygulamaDurumu, arg3 as Modifier, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
      // Any classId from 7 upward, including out-of-range values, falls to SeciliKanalKarti.
      6 -> TvKlavye(arg0 as FocusRequester, arg1 as (Char) -> Unit, arg2 as () -> Unit, arg3 as () -> Unit, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
      else -> KalanDerleme.SeciliKanalKarti(arg0 as Kanal, arg1 as Kanal?, arg2 as CanliDurum, arg3 as Modifier, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
    }
  }
}
