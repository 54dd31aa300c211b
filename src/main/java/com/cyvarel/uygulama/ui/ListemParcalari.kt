package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable

// Page title followed by the tab selector
fun listemBaslik(sekme: MutableState<String>): @Composable LazyGridItemScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            "Listem",
            color = Color.White,
            fontSize = 28.sp,
            fontWeight = FontWeight.ExtraBold
        )
        // remember keeps one callback instance across recompositions; it writes the chosen tab
        // back into the shared state.
        Bolumlu(SEKMELER, sekme.value, remember { { yeni: String -> sekme.value = yeni } })
    }
}

// Decoration around the search field; shows a hint while the query is empty
fun aramaKutusu(sekme: MutableState<String>): @Composable (@Composable () -> Unit) -> Unit = { ic ->
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(Renk.Cip)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The hint appears only while the text is empty and disappears on the first typed
        // character.
        if (sekme.value.length == 0) {
            Text(
                "Film, dizi ya da kanal ara",
                color = Renk.Yazi3,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        // The field is drawn after the hint, so it is layered on top of it inside the Box.
        ic()
    }
}

/**
 * The current text is wrapped in quotes: for abc the message reads "abc" için sonuç yok. Any
 * receiver: a list item (search) and a grid item (Listem) both draw it.
 */
fun sonucYok(sekme: MutableState<String>): @Composable Any.() -> Unit = {
    BosMesaj("\"" + sekme.value + "\" için sonuç yok.")
}

// "All" chip: selected while no filter is set, clears the filter when clicked
fun tumuCipi(sekme: MutableState<String?>): @Composable LazyItemScope.() -> Unit = {
    SecimCipi(
        "Tümü",
        sekme.value == null,
        yukseklik = 36.dp,
        onClick = remember { { sekme.value = null } }
    )
}
