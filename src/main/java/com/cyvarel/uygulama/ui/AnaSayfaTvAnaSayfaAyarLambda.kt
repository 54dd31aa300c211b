/*
 * Composable body of the settings card that reads the update state from index and derives three
 * texts from it: the title, the subtitle and the action label. It then emits a fixed run of rows
 * separated by AyarCizgisi dividers: update, automatic download, crash reporting, an optional
 * support row, problem report and release notes. The title and the action label follow one
 * priority order, in which download progress outranks a downloaded file and a downloaded file
 * outranks a found version. raporKodu is read on every composition, so the problem-report subtitle
 * changes as soon as a code is stored there.
 */
package com.cyvarel.uygulama.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Kutuphane
import com.cyvarel.uygulama.veri.SurumBilgisi
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** Güncelleme durumu, otomatik indirme, hata raporu, destek ve sürüm notları satırları. */
internal class AnaSayfaTvAnaSayfaAyarLambda(
    private val index: Guncelleme,
    private val appState: UygulamaDurumu,
    private val context: Context,
    private val kutuphane: Kutuphane,
    private val raporKodu: MutableState<String?>,
    private val kapsam: CoroutineScope,
    private val raporAcik: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(kartScope: ColumnScope) {
        // İndirme ilerlemesi, inen dosya ve bulunan yeni sürüm
        val ust: Float? = index.oran.value
        val findById: File? = index.dosya.value
        val ekran: SurumBilgisi? = index.surum.value
        val iNDIRILDI: String
        if (ust != null) {
            // The fraction is scaled and then truncated, so oran 0.5 shows %50 and 0.999 shows
            // %99. A missing version name leaves an empty gap in the text.
            iNDIRILDI = "XsTv " + (ekran?.ad ?: "") + " iniyor \u00b7 %" + (ust * 100).toInt()
        } else if (findById != null) {
            iNDIRILDI = "XsTv " + (ekran?.ad ?: "") + " hazır"
        } else if (ekran != null) {
            iNDIRILDI = "Yeni sürüm: XsTv " + ekran.ad
        } else {
            iNDIRILDI = "XsTv 0.10.1"
        }
        val uygular: String
        // ust is checked first, so a file that is present while a download is still running does
        // not ask for confirmation.
        if (ust == null && findById != null) {
            uygular = "Kurmak için onayla"
        } else if (ekran == null) {
            uygular = "En güncel sürüm"
        } else {
            uygular = "Şu an 0.10.1"
        }
        // Null means there is no action, which happens only when nothing is downloading, no file
        // is ready and no version was found.
        val degistir: String?
        if (ust != null) {
            degistir = "Durdur"
        } else if (findById != null) {
            degistir = "Kur"
        } else if (ekran != null) {
            degistir = "Şimdi güncelle"
        } else {
            degistir = null
        }
        AyarSatiri(iNDIRILDI, uygular, false) {
            // The button is given the same label plus the progress, the state holder and the file,
            // so its state follows the same priority as the title.
            GuncellemeDugmesi(degistir, ust, index, findById, context)
        }
        // The bar is drawn only during a download and sits directly under the update row, before
        // the first divider.
        if (ust != null) {
            IlerlemeCubugu(
                ust,
                Modifier.padding(start = 20.dp, end = 20.dp, bottom = 14.dp),
                yukseklik = 6.dp,
            )
        }
        AyarCizgisi()
        AyarSatiri(
            "Güncellemeleri kendiliğinden indir",
            "Arka planda iner; kurmadan önce sorarız",
            false,
        ) {
            OtomatikIndirAnahtari(kutuphane)
        }
        AyarCizgisi()
        AyarSatiri(
            "Hata raporlarını sormadan gönder",
            "Kapalıyken bir çökme olursa önce sana sorarız",
            false,
        ) {
            HataRaporuAnahtari(kutuphane)
        }
        AyarCizgisi()
        // A blank support text hides both the row and its trailing divider, so two dividers never
        // end up next to each other.
        if (appState.ayar.destek.isNotBlank()) {
            AyarSatiri("Destek", appState.ayar.destek)
            AyarCizgisi()
        }
        // A null code means no report code has been given yet. SorunBildirDugmesi is handed this
        // same MutableState together with raporAcik and kapsam.
        val value: String? = raporKodu.value
        val DietPlanMember: String
        if (value == null) {
            DietPlanMember = "Bir şey ters gittiyse ilet; sana bir rapor kodu veririz"
        } else {
            DietPlanMember = "Teşekkürler. Rapor kodun: " + value
        }
        AyarSatiri("Sorun bildir", DietPlanMember, false) {
            SorunBildirDugmesi(raporAcik, raporKodu, appState, kapsam)
        }
        // With no found version, or with an empty note list, the whole section is skipped,
        // including its leading divider.
        val collect: List<Pair<String, String>> = ekran?.notlar ?: emptyList()
        if (collect.isNotEmpty()) {
            AyarCizgisi()
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = "SÜRÜM NOTLARI",
                    style = Yazi.Etiket,
                )
                // Each pair is a note title and a detail line. A blank detail renders only the
                // bold title.
                for ((getOrNull, versionType2) in collect) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(1.dp),
                    ) {
                        Text(
                            text = getOrNull,
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        if (versionType2.isNotBlank()) {
                            Text(
                                text = versionType2,
                                color = Renk.Yazi3,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                }
            }
        }
    }
}
