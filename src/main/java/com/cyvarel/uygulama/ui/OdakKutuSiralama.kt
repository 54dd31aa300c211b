/*
 * Shows the name of the filter state's current sort option as bold, secondary-colored text inside
 * a box.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun BoxScope.OdakKutuSiralama(filtre: FiltreDurumu) {
    // The padding gives the label some room inside whatever box it sits in.
    Text(filtre.siralama.ad, Modifier.padding(horizontal = 8.dp, vertical = 6.dp), color = Renk.Yazi2, fontSize = 13.sp, fontWeight = FontWeight.Bold)
}
