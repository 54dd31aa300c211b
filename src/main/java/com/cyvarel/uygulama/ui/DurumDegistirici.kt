/*
 * Wraps one MutableState and, on invoke, writes a value picked by classId: appending a space,
 * dropping the last character, toggling a Boolean, or setting null, false or true, with every
 * unlisted classId writing false.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

// classId, duruma hangi değerin yazılacağını seçer.
@Suppress("ktlint", "detekt", "NAME_SHADOWING", "UNCHECKED_CAST")
internal class DurumDegistirici(state: MutableState<*>, private val classId: Int) : Function0<Unit> {
  /**
   * The unchecked cast lets each branch write any type, so a type mismatch appears only as a
   * ClassCastException when a branch reads the value.
   */
  private val state = state as MutableState<Any?>

  override fun invoke() {
    when (classId) {
      0 -> state.value = (state.value as String?) + " "
      // dropLast(1) turns "abc" into "ab" and leaves an empty string empty.
      1 -> state.value = (state.value as String).dropLast(1)
      2 -> state.value = !(state.value as Boolean)
      3 -> state.value = null
      4 -> state.value = !(state.value as Boolean)
      5 -> state.value = null
      6 -> state.value = false
      7 -> state.value = false
      8 -> state.value = true
      9 -> state.value = true
      10 -> state.value = true
      11 -> state.value = (state.value as String).dropLast(1)
      12 -> state.value = !(state.value as Boolean)
      13 -> state.value = !(state.value as Boolean)
      14 -> state.value = true
      15 -> state.value = true
      16 -> state.value = true
      17 -> state.value = true
      else -> state.value = false
    }
  }
}
