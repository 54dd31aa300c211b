/*
 * Opens channel arg2 within list arg1 through arg0.kanalAc when invoked, and every classId makes
 * that same call.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Kanal

@Suppress("ktlint", "detekt", "NAME_SHADOWING", "UNCHECKED_CAST")
internal class KanalAcEylemi(private val arg0: UygulamaDurumu, private val arg1: List<Kanal>, private val arg2: Kanal, private val classId: Int) : Function0<Unit> {
  override fun invoke() {
    when (classId) {
      0 -> arg0.kanalAc(arg1, arg2)
      1 -> arg0.kanalAc(arg1, arg2)
      else -> arg0.kanalAc(arg1, arg2)
    }
  }
}
