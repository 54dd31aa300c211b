package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl

class AyarSatiriYenidenCizim(val title: String, val subtitle: String, val enabled: Boolean, val content: Function3<Any?, Any?, Any?, Unit>, val changed: Int, val defaults: Int, val classId: Int) : Function2<Any?, Any?, Unit> {

    /**
     * Re-invokes AyarSatiri with the captured arguments and the low bit of changed set. The second
     * argument is ignored.
     */
    public override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as ComposerImpl
        AyarSatiri(
            this.title,
            this.subtitle,
            this.enabled,
            this.content,
            composer,
            AnchoredGroupPath.updateChangedFlags(
                this.changed or 1
            ),
            this.defaults
        )
    }
}
