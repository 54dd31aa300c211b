/*
 * Eight tabs, whose ordinals follow this declaration order, Ana being 0.
 */
package com.cyvarel.uygulama.ui;

/** Uygulamanın sekmeleri. */
public enum Sekme {
    Ana,
    Canli,
    Filmler,
    Diziler,
    Platformlar,
    Kesfet,
    Listem,
    Ayarlar
}
