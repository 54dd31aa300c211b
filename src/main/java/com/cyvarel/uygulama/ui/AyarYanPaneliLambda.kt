/*
 * Draws a Column body that lists, under two headings, what is sent and what is never sent, with
 * part of the never-sent list depending on acik.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.ComposerImpl

// Lambda sınıfları
internal class AyarYanPaneliLambda(private val acik: Boolean) :
    Function3<ColumnScopeInstance, ComposerImpl, Int, Unit> {
    override fun invoke(columnScope: ColumnScopeInstance, composer: ComposerImpl, changed: Int) {
        // The change flags masked by 0x11 must equal 16 and the composer must allow skipping:
        // changed = 16 skips the group, while changed = 17 gives 17 and redraws.
        if (changed and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label style is read once and reused for both headings.
            val style = Yazi.Etiket
            TextKt.Text__4IGK_g(
                "GÖNDERİLEN",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                6,
                1572864,
                65534
            )
            YanMadde(
                "Cihaz modeli ve Android sürümü", Ikon.Tik, 0L, composer, 6, 4
            )
            YanMadde("XsTv sürümü", Ikon.Tik, 0L, composer, 6, 4)
            YanMadde("Hatanın teknik kaydı", Ikon.Tik, 0L, composer, 6, 4)
            TextKt.Text__4IGK_g(
                "ASLA GÖNDERİLMEYEN",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                6,
                1572864,
                65534
            )
            // The optional rows sit in their own replace group, which end(false) must close on
            // both branches so group nesting stays balanced.
            composer.startReplaceGroup(-324411544)
            // When acik is true, these two rows are left out of the never-sent list.
            if (!this.acik) {
                val kapat = Ikon.Kapat
                val uyari = Renk.Uyari
                YanMadde(
                    "Liste adresin", kapat, uyari, composer, 390, 0
                )
                YanMadde(
                    "Kullanıcı adın ve şifren", Ikon.Kapat, uyari, composer, 390, 0
                )
            }
            composer.end(false)
            // This row is outside the group and is shown whatever the value of acik.
            YanMadde(
                "İzlediğin kanallar ve filmler", Ikon.Kapat, Renk.Uyari, composer, 390, 0
            )
        }
    }
}
