package com.cyvarel.uygulama.ui;

/** Tek bir istegin durumu. Bos = henuz baslamamis. */
public enum Yukleme { Bos, Yukleniyor, Hazir, Hata }
