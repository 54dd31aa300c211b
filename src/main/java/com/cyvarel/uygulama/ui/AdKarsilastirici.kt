/*
 * Orders Icerik items by their ad field using the supplied Collator, so the string order follows
 * that collator's locale rules.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Icerik
import java.text.Collator

class AdKarsilastirici(private val comparator: Collator) : Comparator<Icerik> {
    override fun compare(a: Icerik, b: Icerik): Int = comparator.compare(a.ad, b.ad)
}
