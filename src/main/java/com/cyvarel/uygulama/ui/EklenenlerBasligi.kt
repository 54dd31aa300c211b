/*
 * Builds composable lambdas that show the size of the given list, one as a lazy grid item header
 * and one as a lazy list item label.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import java.util.ArrayList

/**
 * Size is read when the lambda composes, not when it is built; three entries give "Filmler ve
 * diziler  3".
 */
fun eklenenBaslik(eklenenler: ArrayList<*>): @Composable LazyGridItemScope.() -> Unit = {
    Text(
        "Filmler ve diziler  " + eklenenler.size,
        color = Color.White,
        fontSize = 17.sp,
        fontWeight = FontWeight.ExtraBold
    )
}

/**
 * Three entries give "YENİ · 3" in the Yazi.Etiket style.
 */
fun yeniEtiketi(eklenenler: ArrayList<*>): @Composable LazyItemScope.() -> Unit = {
    Text("YENİ · " + eklenenler.size, style = Yazi.Etiket)
}
