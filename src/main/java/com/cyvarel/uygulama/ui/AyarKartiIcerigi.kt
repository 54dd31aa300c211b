package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext


import com.cyvarel.uygulama.veri.Kutuphane
import com.cyvarel.uygulama.veri.SurumBilgisi


/**
 * Content of the settings cards; [classId] selects which card body or list item is composed.
 */
class AyarKartiIcerigi(
    val appState: UygulamaDurumu,
    val library: Kutuphane,
    val classId: Int,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Same instance as the primary constructor with the first two arguments swapped. Case 2 uses
     * this order and cases 4 and else use the primary one.
     */
    constructor(library: Kutuphane, appState: UygulamaDurumu, classId: Int) : this(appState, library, classId)

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Case 0 is the general card body. Cases 2, 4 and else wrap the bodies of cases 1, 3 and 5
        // in an AyarKarti.
        when (classId) {
            0 -> {
                val instance = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // If the scope's change state is still uncertain, ask the composer and record it
                // as changed (4) or unchanged (2).
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(instance)) 4 else 2)
                }
                // The body is skipped only when the scope is known to be unchanged, nothing forces
                // recomposition, and the composer allows skipping.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This replace group wraps the TV-only rows. Slots after it keep their
                    // positions when tvMi flips, so remembered values below are not misread.
                    composer.startReplaceGroup(-1899466018)
                    val s = appState.s
                    val tvMi = s.tvMi
                    if (tvMi) {
                        AyarSatiri("Uygulama açılınca", "Kaldığın yerden hemen devam et", true,
                            satirIcerigi(library, 12),
                            composer, 3510, 0)
                        AyarCizgisi(composer, 0)
                    }
                    composer.endReplaceGroup()
                    AyarSatiri("Yazı ve arayüz boyutu", "Uzaktan izliyorsan büyütmeni öneririz", true,
                        GenelIcerigiLambda(appState, 0),
                        composer, 3510, 0)
                    AyarCizgisi(composer, 0)
                    AyarSatiri("Kesintide otomatik yeniden bağlan", "Yayın koparsa birkaç kez kendiliğinden dener", false,
                        satirIcerigi(library, 3),
                        composer, 3126, 4)
                    AyarCizgisi(composer, 0)
                    AyarSatiri("Sonraki bölümü otomatik oynat", "Bölüm bitince 10 saniye sonra başlar", false,
                        satirIcerigi(library, 4),
                        composer, 3126, 4)
                    AyarCizgisi(composer, 0)
                    AyarSatiri("Hatırlatıcılar", "Başlamadan 5 dakika önce haber verir", false,
                        satirIcerigi(library, 5),
                        composer, 3126, 4)
                    // Off TV, the divider and the clickable box are added together, so the list
                    // never ends on a trailing divider.
                    if (!s.tvMi) {
                        AyarCizgisi(composer, 0)
                        val context = composer.consume(LocalContext)
                        val modifier = Modifier.fillMaxWidth(1f)
                        composer.startReplaceGroup(-1899427405)
                        // A change state of 4 means the scope was reported changed. The click
                        // handler is rebuilt when either the scope or the context changes.
                        val invalid = ((changed and 0xe) == 4) or composer.changedInstance(context)
                        var onClick = composer.rememberedValue()
                        // On first composition the slot holds Composer.Empty, so the handler is
                        // built then. After that it is rebuilt only when invalid.
                        if (invalid || onClick === Composer.Empty) {
                            onClick = { bildirimAyarlariniAc(context) }
                            composer.updateRememberedValue(onClick)
                        }
                        val function = onClick as () -> Unit
                        composer.endReplaceGroup()
                        OdakKutu(modifier, 0.dp, Color.Unspecified, null, function,
                            GenelIcerigiOdakLambda(appState, 0),
                            composer, 196614, 14)
                    }
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // There are no parameters besides the composer. This branch composes unless the
                // call is not forced and the composer allows skipping.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val list = listOf("Kısa", "Normal", "Uzun")
                    // The index must stay within 0..2, the range of the three labels. For example,
                    // index 2 gives "Uzun arabellek".
                    val s = list[library.arabellek.coerceIn(0, 2)] + " arabellek"
                    composer.startReplaceGroup(631018943)
                    // Handlers are cached per appState instance, so a new appState yields new
                    // click lambdas.
                    val invalid = composer.changedInstance(appState)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = GezintiEylemi(appState, 19)
                        composer.updateRememberedValue(onClick)
                    }
                    val function = onClick as () -> Unit
                    composer.endReplaceGroup()
                    GecisSatiri("Oynatıcı", s, null, function, composer, 6, 4)
                    AyarCizgisi(composer, 0)
                    // Name of the selected subtitle language, or "off" when it is not in the list
                    val pair = DILLER.firstOrNull { it.first == library.altyaziDili }
                    // If altyaziDili matches no entry, the label is "Kapalı".
                    val second = pair?.second ?: "Kapalı"
                    composer.startReplaceGroup(631025185)
                    val invalid1 = composer.changedInstance(appState)
                    var onClick1 = composer.rememberedValue()
                    if (invalid1 || onClick1 === Composer.Empty) {
                        onClick1 = GezintiEylemi(appState, 20)
                        composer.updateRememberedValue(onClick1)
                    }
                    val function1 = onClick1 as () -> Unit
                    composer.endReplaceGroup()
                    GecisSatiri("Altyazı ve ses", second, null, function1, composer, 6, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AyarKarti(null,
                        AyarKartiIcerigi(library, appState, 1),
                        composer, 48)
                }
                return Unit
            }
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AyarSatiri("Tema rengi", null, false,
                        GenelIcerigiLambda(appState, 8),
                        composer, 3078, 6)
                    AyarCizgisi(composer, 0)
                    AyarSatiri("Kanal numaralarını göster", null, false,
                        satirIcerigi(library, 8),
                        composer, 3078, 6)
                    AyarCizgisi(composer, 0)
                    // This group keeps the remembered click handler in a fixed slot, separate from
                    // the rows above.
                    composer.startReplaceGroup(631062780)
                    val invalid = composer.changedInstance(appState)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = GezintiEylemi(appState, 21)
                        composer.updateRememberedValue(onClick)
                    }
                    val function = onClick as () -> Unit
                    composer.endReplaceGroup()
                    GecisSatiri("Genel", "Boyut, bildirim", null, function, composer, 54, 4)
                }
                return Unit
            }
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AyarKarti(null,
                        AyarKartiIcerigi(appState, library, 3),
                        composer, 48)
                }
                return Unit
            }
            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading the state's value inside composition makes this row recompose when
                    // the update info changes.
                    val surum = appState.guncelleme.surum.value
                    val s = "0.10.1" + (if (surum == null) " · güncel" else " · yeni sürüm var")
                    composer.startReplaceGroup(631092447)
                    val invalid = composer.changedInstance(appState)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = GezintiEylemi(appState, 25)
                        composer.updateRememberedValue(onClick)
                    }
                    val function = onClick as () -> Unit
                    composer.endReplaceGroup()
                    GecisSatiri("Güncellemeler", s, null, function, composer, 6, 4)
                    AyarCizgisi(composer, 0)
                    AyarSatiri("Hata raporlarını sormadan gönder", "Kapalıyken çökmede önce sana sorarız", false,
                        satirIcerigi(library, 7),
                        composer, 3126, 4)
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AyarKarti(null,
                        AyarKartiIcerigi(appState, library, 5),
                        composer, 48)
                }
                return Unit
            }
        }
    }
}
