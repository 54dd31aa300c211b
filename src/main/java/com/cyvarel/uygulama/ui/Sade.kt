package com.cyvarel.uygulama.ui

import java.util.Locale

val TR = Locale("tr")

// Lowercases with Turkish rules and folds Turkish/accented letters to plain ASCII for matching
fun sade(s: String): String = s.lowercase(TR)
    .replace('ı', 'i').replace('ş', 's').replace('ğ', 'g')
    .replace('ü', 'u').replace('ö', 'o').replace('ç', 'c')
    .replace('â', 'a').replace('î', 'i').replace('û', 'u')
