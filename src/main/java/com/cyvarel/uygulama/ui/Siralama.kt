package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Icerik
import java.text.Collator
import java.util.Locale
import kotlin.math.exp

/** Katalog sıralaması; [ad] seçenek olarak gösterilir. */
enum class Siralama(val ad: String) {
    POPULER("Popüler"), YENI("Yeni eklenen"), PUAN("Puan"), YIL("Yıl"), AD("A-Z")
}

/** Puan (yoksa 5) ile eklenme tarihinden bu yana geçen günlerle üstel azalan yenilik katkısının toplamı. */
fun populerlik(ic: Icerik, simdi: Long): Double {
    // Timestamps are in seconds, matching simdi from sirala, and 86400 is the seconds in a day;
    // future dates clamp to zero days.
    val gun = ((simdi - ic.eklenme) / 86400.0).coerceAtLeast(0.0)
    val puan = (ic.puan ?: 5f).toDouble()
    // The recency bonus is at most 3 and falls by a factor of e every 60 days: puan 7 added today
    // gives 10, after 60 days about 8.10; a null puan counts as 5.
    return exp(-gun / 60.0) * 3.0 + puan
}

fun sirala(liste: List<Icerik>, s: Siralama): List<Icerik> = when (s) {
    Siralama.POPULER -> {
        // Read once so every item is scored against the same instant.
        val simdi = System.currentTimeMillis() / 1000
        // Each score is computed once and kept with its item, rather than being recomputed for
        // every comparison.
        liste.map { it to populerlik(it, simdi) }
            .sortedByDescending { it.second }
            .map { it.first }
    }
    Siralama.YENI -> liste.sortedByDescending { it.eklenme }
    // Unrated items count as 0 and land last.
    Siralama.PUAN -> liste.sortedByDescending { it.puan ?: 0f }
    // Items with no year count as 0 and land last.
    Siralama.YIL -> liste.sortedByDescending { it.yil ?: 0 }
    Siralama.AD -> {
        // A Turkish collator orders letters such as ç, ı, ş and ü by Turkish alphabet rules
        // instead of raw character codes.
        val collator = Collator.getInstance(Locale("tr"))
        liste.sortedWith(compareBy(collator) { it.ad })
    }
}
