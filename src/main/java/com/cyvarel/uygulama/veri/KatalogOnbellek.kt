package com.cyvarel.uygulama.veri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Kategorileri ve satırları cihaz depolamasında önbelleğe alır.
 *
 * Format: bir ikili dosya —
 *   `sürüm:Int | kaydedilme zamanı:Long |
 *    kategori sayısı:Int × (kategori kimliği:UTF, kategori adı:UTF) |
 *    satır sayısı:Int × satır`
 * satır biçimi çağıranın verdiği okuma/yazma işlevleriyle belirlenir.
 */
class KatalogOnbellek(private val dizin: File) {

    /** Önbellekten okunan kategoriler ve satırlar. */
    class Kayit(
        val zaman: Long,
        val kategoriler: ArrayList<Kategori>,
        val liste: ArrayList<Any>,
    ) {
        /** Kayıt tazelik süresini aştıysa eskidir. */
        val eski: Boolean get() = System.currentTimeMillis() - zaman > TAZELIK_MS
    }

    /** Hesaba ve listeye özel önbellek dosyası. */
    private fun dosya(h: Hesap, ad: String): File =
        File(File(dizin, (h.sunucu + "|" + h.kullanici).hashCode().toUInt().toString(16)), "$ad.bin")

    /** Kaydı okur; dosya yoksa veya sürüm farklıysa null, okunamıyorsa dosyayı silip null döner. */
    suspend fun oku(h: Hesap, ad: String, satir: (DataInputStream) -> Any): Kayit? = withContext(Dispatchers.IO) {
        val d = dosya(h, ad)
        if (!d.isFile) return@withContext null
        try {
            DataInputStream(BufferedInputStream(FileInputStream(d), ARABELLEK)).use { s ->
                if (s.readInt() != SURUM) return@use null
                val t = s.readLong()
                val kc = s.readInt()
                // Counts are checked before sizing the list, so a corrupt count cannot request a
                // negative or huge allocation.
                if (kc !in 0..MAX_SAYI) throw IOException("Bozuk kategori say\u0131s\u0131")
                val kat = ArrayList<Kategori>(kc)
                repeat(kc) { kat.add(Kategori(s.readUTF(), s.readUTF())) }
                val sc = s.readInt()
                if (sc !in 0..MAX_SAYI) throw IOException("Bozuk sat\u0131r say\u0131s\u0131")
                val liste = ArrayList<Any>(sc)
                repeat(sc) { liste.add(satir(s)) }
                Kayit(t, kat, liste)
            }
        } catch (_: IOException) {
            // Any read failure, including a truncated file, removes the file so later reads do not
            // fail again.
            d.delete()
            null
        }
    }

    /** Kaydı önce geçici dosyaya yazar, sonra asıl dosyanın yerine koyar. */
    suspend fun yaz(h: Hesap, ad: String,
            kategoriler: List<Kategori>, liste: List<Any>,
            satir: (DataOutputStream, Any) -> Unit) {
        withContext(Dispatchers.IO) {
            // toUInt keeps the folder name unsigned; a hash of -1 becomes "ffffffff".
            val d = dosya(h, ad)
            try {
                d.parentFile?.mkdirs()
                val gecici = File(d.path + ".yeni")
                DataOutputStream(BufferedOutputStream(FileOutputStream(gecici), ARABELLEK)).use { s ->
                    s.writeInt(SURUM)
                    s.writeLong(System.currentTimeMillis())
                    s.writeInt(kategoriler.size)
                    // writeUTF'in uzunluk sınırını aşmamak için metinler kısaltılır.
                    for (k in kategoriler) {
                        // At most 3 bytes per char, 10,000 chars stay within 30,000 bytes, below
                        // writeUTF's 65,535.
                        s.writeUTF(k.id.take(MAX_KAYIT_UZUNLUGU))
                        s.writeUTF(k.ad.take(MAX_KAYIT_UZUNLUGU))
                    }
                    s.writeInt(liste.size)
                    for (o in liste) satir(s, o)
                }
                // If the rename fails, only the temporary file is removed and any earlier cache
                // file is kept.
                if (!gecici.renameTo(d)) gecici.delete()
            } catch (_: IOException) {
                // Önbellek yazılamazsa yok sayılır.
            }
        }
    }

    private companion object {
        const val SURUM = 1
        const val ARABELLEK = 65536
        const val MAX_SAYI = 2_000_000
        const val MAX_KAYIT_UZUNLUGU = 10_000
        const val TAZELIK_MS = 21_600_000L // 6 saat
    }
}

/** Önbellek satırındaki metin. */
internal fun metin(s: DataInputStream): String = s.readUTF()

/** Önbellek satırındaki isteğe bağlı metin: önce var/yok işareti. */
internal fun istegeBagliMetin(s: DataInputStream): String? = if (s.readBoolean()) s.readUTF() else null

private fun DataOutputStream.metin(m: String) = writeUTF(m.take(10_000))

private fun DataOutputStream.istegeBagliMetin(m: String?) {
    writeBoolean(m != null)
    if (m != null) metin(m)
}

/** Kanal satırı; [VeriDonusturucu] (1) ile aynı sırada. */
fun Kanal.satirYaz(s: DataOutputStream) {
    s.writeInt(akisId); s.writeInt(no); s.metin(ad); s.istegeBagliMetin(logo); s.istegeBagliMetin(kategoriId); s.writeBoolean(arsivVar)
}

/** Film ve dizinin ortak alanları; puan yoksa NaN, yıl yoksa Int.MIN_VALUE. */
private fun Icerik.ortak(s: DataOutputStream) {
    s.writeInt(id); s.metin(ad); s.istegeBagliMetin(afis); s.istegeBagliMetin(kategoriId)
    s.writeFloat(puan ?: Float.NaN); s.writeInt(yil ?: Int.MIN_VALUE); s.writeLong(eklenme)
    s.istegeBagliMetin(kalite); s.writeBoolean(dublaj); s.writeBoolean(altyazili)
}

/** Film satırı; [VeriDonusturucu] (2) ile aynı sırada. */
fun Film.satirYaz(s: DataOutputStream) {
    ortak(s); s.metin(uzanti)
}

/** Dizi satırı; [VeriDonusturucu] (3) ile aynı sırada. */
fun Dizi.satirYaz(s: DataOutputStream) {
    ortak(s); s.metin(ozet); s.metin(oyuncular); s.metin(tur); s.istegeBagliMetin(arkaPlan)
}
