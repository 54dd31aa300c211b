/*
 * Loads films when film is true, otherwise series, passing false to both loaders.
 */
package com.cyvarel.uygulama.ui

internal fun katalogVerileriYukle(film: Boolean, ic: IcerikDurumu) {
    if (film) ic.filmleriYukle(false) else ic.dizileriYukle(false)
}
