/*
 * Runs the transfer action at once when the code reaches six characters.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

suspend fun TasimaKodEkraniOtomatikTasi(tasi: () -> Unit, kod: MutableState<Any?>) { if ((kod.value as String).length == 6) tasi() }
