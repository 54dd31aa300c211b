/*
 * On TV only, requests focus on the first item and swallows any exception the request throws.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester

class KanalOdakAyari(private val tv: Boolean, private val ilk: FocusRequester) {

    suspend fun calistir() {
        if (tv) runCatching { ilk.requestFocus() }
    }
}
