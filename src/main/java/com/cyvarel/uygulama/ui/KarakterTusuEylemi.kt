/*
 * Builds a no-argument action around one character: classId 0 appends it to a string state, and
 * classId 1 passes it to a callback.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

@Suppress("ktlint", "detekt", "NAME_SHADOWING", "UNCHECKED_CAST")
internal class KarakterTusuEylemi private constructor(private val classId: Int, private val arg0: Char, private val arg1: Any?) : Function0<Unit> {

  constructor(character: Char, state: MutableState<String>) : this(0, character, state)

  constructor(function: (Char) -> Unit, character: Char) : this(1, character, function)

  override fun invoke() {
    when (classId) {
      0 -> {
        val state = arg1 as MutableState<String?>
        // For a state value of "ab" and the character 'c', the state becomes "abc".
        state.value = (state.value + arg0)
      }
      else -> (arg1 as Function1<Char, *>)(arg0)
    }
  }
}
