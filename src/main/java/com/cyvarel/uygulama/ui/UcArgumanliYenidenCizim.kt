/*
 * Holds three argument slots, a flags value and a classId, and on invoke casts the first argument
 * to ComposerImpl and calls one of nine composables picked by classId, with every value at or
 * above 8 going to TvKanalPaneli. Each branch reads the slots back in the order its constructor
 * stored them. Casts run only inside invoke, so a slot of the wrong type throws ClassCastException
 * when the lambda runs. The second invoke argument is ignored.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kanal

// classId, yeniden çizimde hangi bileşenin çağrılacağını seçer.
@Suppress("ktlint", "detekt", "NAME_SHADOWING", "UNCHECKED_CAST")
internal class UcArgumanliYenidenCizim private constructor(
  private val classId: Int,
  private val arg0: Any?,
  private val arg1: Any?,
  private val arg2: Any?,
  private val flags: Int,
) : Function2<Any?, Any?, Unit> {

  /**
   * Puts text in arg0, modifier in arg1 and kanal in arg2 under classId 6, and branch 6 passes
   * them back in the order kanal, text, modifier.
   */
  constructor(kanal: Kanal, text: String, modifier: Modifier, flags: Int) : this(6, text, modifier, kanal, flags)

  constructor(arg0: Any?, arg1: Any?, arg2: Any?, flags: Int, classId: Int) : this(classId, arg0, arg1, arg2, flags)

  /**
   * A call with a String second argument resolves to this more specific overload, so the first two
   * values swap and text lands in arg0, where branches 3 and 4 read their String.
   */
  constructor(arg1: Any?, text: String, arg2: Any?, flags: Int, classId: Int) : this(classId, text, arg1, arg2, flags)

  constructor(first: String, second: String, modifier: Modifier, flags: Int) : this(7, first, modifier, second, flags)

  override fun invoke(composer: Any?, changed: Any?) {
    val impl = composer as ComposerImpl
    when (classId) {
      // Every branch sets the lowest bit before updateChangedFlags, so flags 6 becomes 7 while 7
      // stays 7.
      0 -> AramaTusu(arg0 as String, arg1 as Modifier, arg2 as () -> Unit, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
      1 -> KalanDerleme.DetayMeta(arg0 as Icerik, arg1 as List<String>, arg2 as UygulamaDurumu, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
      2 -> AkisCipleri(arg0 as List<String>, arg1 as Set<String>, arg2 as (String) -> Unit, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
      3 -> Bolumlu(arg1 as List<Icerik>, arg0 as String, arg2 as (Icerik) -> Unit, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
      4 -> KalanDerleme.KartBasligi(arg1 as ImageVector, arg0 as String, arg2 as String, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
      5 -> FavoriKanalKarti(arg0 as Kanal, arg1 as UygulamaDurumu, arg2 as ArrayList<Kanal>, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
      6 -> KesintiUstBilgi(arg2 as Kanal, arg0 as String, arg1 as Modifier, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
      7 -> KalanDerleme.OzetKutusu(arg0 as String, arg2 as String, arg1 as Modifier, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
      else -> KalanDerleme.TvKanalPaneli(arg0 as CanliDurum, arg1 as Kanal?, arg2 as (Kanal, () -> Unit) -> Unit, impl, AnchoredGroupPath.updateChangedFlags(flags or 1))
    }
  }
}
