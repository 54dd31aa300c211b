/*
 * Turns the remote settings JSON into an UzakAyar and talks to the app's backend over OkHttp.
 * gonder tries each address from Depo.arkaUcAdresleri in turn and records the one that answered
 * under "arkaUcCalisan". Depo lists that address first on the next read, so later requests start
 * with it. gonderOku builds on gonder and parses the reply. ayarMetni fetches raw settings text
 * from a single given address, and the caller parses it. bekle turns OkHttp's callback into a
 * suspension that can be cancelled.
 */
package com.cyvarel.uygulama.veri

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/** Uzak ayar metnini çözer; kök ya da "saglayici" nesnesi yoksa veya metin JSON değilse null. */
fun ayarCoz(metin: String): UzakAyar? = try {
    // A root that parses but is not an object gives null. Text that does not parse throws, and
    // that exception is handled at the catch below.
    val k = Json.parseToJsonElement(metin) as? JsonObject ?: return null
    val saglayici = k["saglayici"] as? JsonObject ?: return null
    // Arguments are positional. Missing keys fall back to defaults such as "cyvarel", "ts" and
    // "acik". An absent or empty "sunucular" array gives an empty list.
    UzakAyar(
        saglayici.metin("kimlik") ?: "cyvarel",
        ((saglayici["sunucular"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }
            ?.takeIf { it.isNotEmpty() }) ?: listOf("").filter { it.isNotBlank() },
        saglayici.metin("canliBicim") ?: "ts",
        (k["surum"] as? JsonObject)?.let { o ->
            SurumBilgisi(
                o.sayi("kod")?.toInt() ?: 0,
                o.metin("ad") ?: "",
                o.metin("apk"),
                o.metin("boyutMb")?.toFloatOrNull(),
                ((o["notlar"] as? JsonArray) ?: emptyList())
                    .mapNotNull { (it as? JsonObject)?.let { n -> n.metin("baslik")?.let { b -> b to (n.metin("metin") ?: "") } } },
            )
        },
        ((k["duyurular"] as? JsonArray) ?: emptyList())
            .mapNotNull { (it as? JsonObject)?.let { d -> Duyuru(d.metin("id") ?: return@mapNotNull null, d.metin("tur") ?: "bilgi", d.metin("baslik") ?: "", d.metin("metin") ?: "", d.metin("tarih") ?: "", d.metin("onemli") == "true") } },
        (k["ozellikler"] as? JsonObject)?.metin("bildirimIzniSor") != "false",
        (((k["kurallar"] as? JsonObject)?.get("platformlar") as? JsonArray) ?: emptyList())
            .mapNotNull { (it as? JsonObject)?.let { p -> (p.metin("aranan") ?: return@mapNotNull null) to (p.metin("ad") ?: return@mapNotNull null) } },
        (((k["kurallar"] as? JsonObject)?.get("gizliKategoriler") as? JsonArray) ?: emptyList())
            .mapNotNull { (it as? JsonPrimitive)?.content },
        k.metin("destek") ?: "",
        (((k["arkaUcAdresleri"] as? JsonArray) ?: emptyList())
            .mapNotNull { (it as? JsonPrimitive)?.content })
            .filter { it.startsWith("https://") },
        (((k["kurallar"] as? JsonObject)?.get("oncelikliKategoriler") as? JsonArray) ?: emptyList())
            .mapNotNull { (it as? JsonPrimitive)?.content },
        saglayici.metin("erisim") ?: "acik",
        saglayici.metin("acikKullanici") ?: "",
        saglayici.metin("acikSifre") ?: "",
    )
} catch (e: IllegalArgumentException) {
    // kotlinx.serialization's parse errors extend IllegalArgumentException, so malformed text ends
    // up here.
    null
}

/** Uygulamanın kendi arka ucuna (ayar, cihaz, eşitleme, taşıma, hata) konuşan istemci. */
class ArkaUcIstemci(
    private val http: OkHttpClient,
    val depo: Depo,
    private val jsonTuru: MediaType,
) {
    /**
     * A null root or a missing "cihazlar" array gives an empty list. Entries without an "id" are
     * dropped.
     */
    fun cihazlar(kok: JsonObject?): List<Cihaz> =
        ((kok?.get("cihazlar") as? JsonArray) ?: emptyList()).mapNotNull { (it as? JsonObject)?.let { c ->
            Cihaz(c.metin("id") ?: return@mapNotNull null, c.metin("ad") ?: "Cihaz", c.metin("tur") ?: "telefon", c.metin("son") ?: "")
        } }

    /** Arka uç adreslerini sırayla dener (birincisi çökerse sıradaki açılır); son başarılı adres hatırlanır. */
    suspend fun gonder(yol: String, govde: String): Response {
        // Holds the most recent failure, so the exception thrown comes from the last address
        // tried.
        var sonHata: IOException? = null
        for (kok in depo.arkaUcAdresleri) {
            try {
                // Suspends until OkHttp answers. Cancelling the coroutine also cancels the call.
                val r = bekle(
                    http.newCall(
                        Request.Builder().url(kok + yol)
                            .method("POST", govde.toRequestBody(jsonTuru))
                            .build()
                    )
                )
                // 5xx ya da JSON olmayan yanıt: sıradaki adres denenir
                if (r.code < 500 && r.body?.contentType()?.subtype == "json") {
                    val prefs = depo.ayarlar
                    // The preference is written only when the working address changes, not on
                    // every request.
                    if (kok != prefs.getString("arkaUcCalisan", null)) prefs.edit().putString("arkaUcCalisan", kok).apply()
                    // A 4xx reply with a JSON body is returned here and not retried. The caller
                    // owns the response and must close it.
                    return r
                }
                // Closes the rejected response before the next address is tried.
                r.close()
                sonHata = IOException("HTTP ${r.code}")
            } catch (e: IOException) {
                sonHata = e
            }
        }
        // Reached with a null sonHata only when the address list is empty.
        throw sonHata ?: IOException("Arka u\u00e7 adresi yok")
    }

    /** Uzak ayar metnini verilen arka uçtan çeker; hata olursa null. Çözme çağıranda. */
    suspend fun ayarMetni(arkaUc: String): String? = try {
        val call = http.newCall(Request.Builder().url("$arkaUc/api/ayar").build())
        // Sets a six-second limit on the whole call, not just on connecting.
        call.timeout().timeout(6L, TimeUnit.SECONDS)
        // use closes the response. A non-2xx status gives null.
        bekle(call).use {
            if (it.isSuccessful) it.body?.string() else null
        }
    } catch (e: IOException) {
        // A network failure yields null instead of propagating.
        null
    }

    /** JSON yanıtı çekip ayrıştırır — arka uç başarısız olursa IOException */
    @Throws(IOException::class)
    suspend fun gonderOku(yol: String, govde: String): JsonElement = gonder(yol, govde).use {
        // gonder can return a 4xx JSON reply, so this line turns any non-2xx status into an
        // IOException.
        if (it.isSuccessful) Json.parseToJsonElement(it.body?.string() ?: "") else throw IOException("HTTP ${it.code}")
    }
}

/** OkHttp çağrısını askıya alarak bekler; eşyordam iptal edilirse çağrı da iptal edilir. */
private suspend fun bekle(call: Call): Response = suspendCancellableCoroutine { devam ->
    devam.invokeOnCancellation { call.cancel() }
    // enqueue runs the call on OkHttp's own threads, and the callbacks resume the coroutine from
    // there.
    call.enqueue(object : Callback {
        // Passes the open response to the caller, who must close it.
        override fun onResponse(call: Call, response: Response) = devam.resume(response)
        override fun onFailure(call: Call, e: IOException) = devam.resumeWithException(e)
    })
}
