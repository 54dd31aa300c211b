/*
 * Receives the reminder alarm broadcast and passes its id, title and text extras to
 * bildirimGoster.
 */
package com.cyvarel.uygulama

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Program/hatırlatıcı alarmını alır, bildirimi gösterir.
 */
class HatirlaticiAlici : BroadcastReceiver() {
    override fun onReceive(baglam: Context, niyet: Intent) {
        // A missing id falls back to 1; missing title or text become empty strings.
        val kimlik = niyet.getIntExtra("id", 1)
        bildirimGoster(
            baglam,
            kimlik,
            niyet.getStringExtra("baslik").orEmpty(),
            niyet.getStringExtra("metin").orEmpty(),
        )
    }
}
