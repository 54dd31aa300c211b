/*
 * Composes the shared UI building blocks in one column under the app theme, then checks that they
 * draw their text and react to clicks. A chip and an icon button update the same remembered
 * counter by different amounts, so the counter's value shows which clicks were handled.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import com.cyvarel.uygulama.veri.Icerik
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ortak bileşenler ve çözülmüş gövdeler (Composer.call, end, TextKt) çalışıyor mu. */
@RunWith(RobolectricTestRunner::class)
class OrtakBilesenlerTest {
    @get:Rule val kural = createComposeRule()

    /**
     * A minimal fixed Icerik; its name, rating and quality are among the texts the test expects on
     * the poster card.
     */
    private val film = object : Icerik {
        override val id = 1; override val kategoriId = null; override val ad = "Örnek Film"; override val afis = null
        override val kalite = "4K"; override val yil = 2020; override val puan = 7.5f; override val dublaj = false
        override val altyazili = false; override val eklenme = 0L
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun bilesenlerCizilirVeTiklanir() {
        kural.setContent {
            XsTvTema(false, 0) {
                // The chip adds 1 and the icon button adds 10, so the label goes from "Diziler 0"
                // to "Diziler 1" and then "Diziler 11".
                var sayac by remember { mutableIntStateOf(0) }
                Column {
                    UstCip("Diziler $sayac") { sayac++ }
                    IkonDugme(Ikon.Tik, "Tamam", onClick = { sayac += 10 })
                    // Düşürülmüş çağrı ve Function3 gövdesi:
                    BosMesaj("Boş liste", null, currentComposer, 0)
                    (AyarYanPaneliLambda(false) as Any as @Composable ColumnScope.() -> Unit)()
                    AfisKarti(film, "2020", Modifier.width(120.dp)) {}
                    LazyColumn { serit("Şimdi canlı", "canli", 20, true) { item { Text("şerit öğesi") } } }
                }
            }
        }
        kural.onNodeWithText("Diziler 0").performClick()
        kural.onNodeWithText("Diziler 1").assertIsDisplayed()
        kural.onNodeWithText("Tamam").performClick()
        kural.onNodeWithText("Diziler 11").assertIsDisplayed()
        // Texts not passed in here must come from the composables' own content. Each text is also
        // used as the failure message.
        for (t in listOf("Boş liste", "GÖNDERİLEN", "Liste adresin", "Örnek Film", "7.5", "4K", "Şimdi canlı", "şerit öğesi"))
            kural.onNodeWithText(t).assertExists(t)
    }
}
