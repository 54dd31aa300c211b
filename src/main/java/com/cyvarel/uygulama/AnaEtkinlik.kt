/*
 * Hosts the app's Compose UI: the activity takes the shared services from the application object,
 * draws edge to edge, and themes the root screen with the services' TV flag and text scale.
 */
package com.cyvarel.uygulama

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.cyvarel.uygulama.ui.UygulamaKoku
import com.cyvarel.uygulama.ui.XsTvTema

class AnaEtkinlik : ComponentActivity() {
    override fun onCreate(kaydedilmisDurum: Bundle?) {
        super.onCreate(kaydedilmisDurum)
        enableEdgeToEdge()
        // The cast throws ClassCastException unless the running application class is XsTvUygulama.
        val servisler = (application as XsTvUygulama).servisler
        setContent {
            XsTvTema(tv = servisler.tvMi, yaziBoyutu = servisler.yaziOlcegi) {
                UygulamaKoku(servisler)
            }
        }
    }
}
