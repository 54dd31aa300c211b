package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * classId decides how value is read: as an ImageVector for YanMadde_FNF3uiM at 0, and as a String
 * for TusIpucu_FNF3uiM otherwise. A mismatched value throws ClassCastException.
 */
class YanMaddeVeTusIpucuYenidenCizim(val label: String, val value: Any?, val color: Long, val changed: Int, val defaults: Int, val classId: Int) : Function2<Any?, Any?, Unit> {

    public override fun invoke(p1: Any?, p2: Any?) {
        when (this.classId) {
            0 -> {
                val composer = p1 as ComposerImpl
                // defaults is passed through unchanged; only changed gets its low bit set.
                YanMadde(
                    this.label,
                    this.value as ImageVector,
                    this.color,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(
                        this.changed or 1
                    ),
                    this.defaults
                )
            }
            else -> {
                val composer = p1 as ComposerImpl
                TusIpucu(
                    this.label,
                    this.value as String,
                    this.color,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(
                        this.changed or 1
                    ),
                    this.defaults
                )
            }
        }
    }
}
