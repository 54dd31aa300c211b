package com.cyvarel.uygulama.ui

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

private class OynaticiGorunumuKurucu(
    private val player: ExoPlayer,
    private val classId: Int
) : Function1<Context, Any> {
    /**
     * Every classId builds the same player view, so the id has no effect here.
     */
    override fun invoke(context: Context) = when (classId) {
            0 -> oynaticiGorunumu(context, player)
            1 -> oynaticiGorunumu(context, player)
            else -> oynaticiGorunumu(context, player)
        }
}
