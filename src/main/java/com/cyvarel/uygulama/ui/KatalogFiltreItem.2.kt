package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

// Filtre satırındaki tek bir çip; tıklanınca o çipin seçim penceresi açılır
@Composable
internal fun KatalogFiltreItem(
    cip: KatalogFiltreCipi,
    filtreDurumu: FiltreDurumu,
    cipIsareti: (String) -> Modifier,
    acanCip: MutableState<KatalogFiltreCipi?>,
    acik: MutableState<Boolean>
) {
    // Any chip not matched below renders as the sort chip and opens SIRALAMA.
    when (cip) {
        // A zero rating leaves the chip value empty; a rating of 7 shows "7+".
        KatalogFiltreCipi.PUAN -> FiltreCipi("Puan", filtreDurumu.minPuan.takeIf { it > 0 }?.let { "$it+" }, cipIsareti("puan")) { acanCip.value = KatalogFiltreCipi.PUAN; acik.value = true }
        KatalogFiltreCipi.SES -> FiltreCipi("Ses", filtreDurumu.ses, cipIsareti("ses")) { acanCip.value = KatalogFiltreCipi.SES; acik.value = true }
        KatalogFiltreCipi.KALITE -> FiltreCipi("Kalite", filtreDurumu.kalite, cipIsareti("kalite")) { acanCip.value = KatalogFiltreCipi.KALITE; acik.value = true }
        else -> FiltreCipi("Sırala", filtreDurumu.siralama.ad, cipIsareti("sirala"), true) { acanCip.value = KatalogFiltreCipi.SIRALAMA; acik.value = true }
    }
}
