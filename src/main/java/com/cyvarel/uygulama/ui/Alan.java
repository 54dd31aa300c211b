package com.cyvarel.uygulama.ui;

/** Giriş ekranındaki alanlar. */
public enum Alan {
    /**
     * Declaration order sets the ordinals, so reordering changes values() and any ordinal-based
     * use.
     */
    Kullanici,
    Sifre,
    ArkaUc
}
