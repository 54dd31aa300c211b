package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Restart wrapper for a settings menu item. The constructor that runs fixes classId.
 */
class AyarMenuOgesiYenidenCizim : Function2<Any?, Any?, Unit> {
    val classId: Int
    val changed: Int
    /**
     * This holds a Modifier when classId is 0 and an ImageVector when it is 1. The matching branch
     * casts it back.
     */
    val modifierOrIcon: Any?
    val label: String
    val selected: Boolean
    val onClick: Function0<Unit>

    /**
     * The Modifier form gives classId 0 and redraws AyarMenuOgesi.
     */
    constructor(changed: Int, modifier: Modifier, label: String, onClick: Function0<Unit>, selected: Boolean) {
        this.classId = 0
        this.changed = changed
        this.modifierOrIcon = modifier
        this.label = label
        this.onClick = onClick
        this.selected = selected
    }

    /**
     * The ImageVector form gives classId 1 and redraws AltMenuOgesi.
     */
    constructor(icon: ImageVector, label: String, selected: Boolean, onClick: Function0<Unit>, changed: Int) {
        this.classId = 1
        this.modifierOrIcon = icon
        this.label = label
        this.selected = selected
        this.onClick = onClick
        this.changed = changed
    }

    public override fun invoke(p1: Any?, p2: Any?) {
        // Only the composer is used and the second argument is ignored. Both branches pass changed
        // with its low bit set.
        val composer = p1 as ComposerImpl
        when (this.classId) {
            0 -> {
                AyarMenuOgesi(
                    this.label,
                    this.selected,
                    this.modifierOrIcon as Modifier,
                    this.onClick,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(
                        this.changed or 1
                    )
                )
            }
            else -> {
                AltMenuOgesi(
                    this.modifierOrIcon as ImageVector,
                    this.label,
                    this.selected,
                    this.onClick,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(
                        this.changed or 1
                    )
                )
            }
        }
    }
}
