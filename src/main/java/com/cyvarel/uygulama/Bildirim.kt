/*
 * Posts a high-priority notification on the "hatirlatici" channel that opens the app's launch
 * screen when tapped. On API 33 and later it returns without posting unless POST_NOTIFICATIONS is
 * granted. The channel is created on every call, before the notification is built.
 */
package com.cyvarel.uygulama

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/** Bildirim gösterir (hatırlatıcılar, cihaz uyarıları); izin yoksa sessizce geçer. Dokununca uygulama açılır. */
fun bildirimGoster(baglam: Context, kimlik: Int, baslik: String, metin: String) {
    if (Build.VERSION.SDK_INT >= 33 &&
        ContextCompat.checkSelfPermission(baglam, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) return
    if (Build.VERSION.SDK_INT >= 26) {
        // The platform accepts re-creating an existing channel id, so calling this every time
        // keeps one channel and the user's settings for it.
        baglam.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
            NotificationChannel("hatirlatici", "Hatırlatıcılar", NotificationManager.IMPORTANCE_HIGH)
        )
    }
    // kimlik is also the request code, so each id gets its own PendingIntent. If the package has
    // no launch intent, an empty Intent is used instead.
    val ac = PendingIntent.getActivity(
        baglam, kimlik, baglam.packageManager.getLaunchIntentForPackage(baglam.packageName) ?: Intent(),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
    )
    val bildirim = NotificationCompat.Builder(baglam, "hatirlatici")
        .setSmallIcon(android.R.drawable.ic_dialog_info)
        .setContentTitle(baslik)
        .setContentText(metin)
        .setContentIntent(ac)
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .build()
    // Posting again with the same kimlik replaces the earlier notification.
    NotificationManagerCompat.from(baglam).notify(kimlik, bildirim)
}
