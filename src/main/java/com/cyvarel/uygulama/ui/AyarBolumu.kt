package com.cyvarel.uygulama.ui

/** Ayarlar ekranının bölümleri. */
enum class AyarBolumu { Hesap, Oynatici, AltyaziSes, Genel, Tasima, Hakkinda }
