/*
 * Turns one untyped argument into a typed result, picking the branch by the integer passed at
 * construction. Some branches format a byte as hex, some read a Kanal, Film or Dizi from a
 * DataInputStream, and some build them from a JSON-like map. Others filter a coroutine context
 * element for a dispatcher, fill in a serial descriptor builder, or render a map entry as a JSON
 * member. The private ertele helper gives the descriptor branch placeholders that build the real
 * descriptor only when first used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyvarel.uygulama.veri

import com.cyvarel.uygulama.ui.JsonOgeTanimlayicisi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted

/** Birden çok tek argümanlı lambdayı tek sınıfta toplar; hangisinin çalışacağını [kimlik] seçer. */
class VeriDonusturucu(
    val kimlik: Int,
) : Function1<Any?, Any?> {

    /**
     * The argument is cast without checking to the type the chosen branch expects, so a mismatched
     * argument throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kimlik) {
            // Prints a byte as two lowercase hex digits with a leading zero, so 10 becomes "0a".
            // Branches 4 and 5 give the same output.
            0 -> "%02x".format(p1 as Byte)
            1 -> {
                // Fields are read in a fixed order, and each optional string is preceded by a
                // boolean presence flag. If the stream is out of step, every later read is
                // shifted.
                val veri = p1 as java.io.DataInputStream
                val id = veri.readInt()
                val kanalKodu = veri.readInt()
                val ad = veri.readUTF()
                val afis = if (veri.readBoolean()) veri.readUTF() else null
                val kategori = if (veri.readBoolean()) veri.readUTF() else null
                val arsivVar = veri.readBoolean()
                Kanal(id, kanalKodu, ad, afis, kategori, arsivVar)
            }
            2 -> {
                val veri = p1 as java.io.DataInputStream
                val id = veri.readInt()
                // Film and Dizi records share this layout up to the gomulu flag, so both branches
                // must change together if that part of the layout changes.
                val ad = metin(veri)
                val afis = istegeBagliMetin(veri)
                val kategori = istegeBagliMetin(veri)
                // NaN ve Int.MIN_VALUE "değer yok" anlamına gelir
                val puan = veri.readFloat().takeUnless { it.isNaN() }
                val yil = veri.readInt().takeUnless { it == Int.MIN_VALUE }
                val eklenme = veri.readLong()
                val kalite = istegeBagliMetin(veri)
                val turkce = veri.readBoolean()
                val gomulu = veri.readBoolean()
                val uzanti = metin(veri)
                Film(id, ad, afis, kategori, puan, yil, eklenme, kalite, turkce, gomulu, uzanti)
            }
            3 -> {
                val veri = p1 as java.io.DataInputStream
                val id = veri.readInt()
                val ad = metin(veri)
                val afis = istegeBagliMetin(veri)
                val kategori = istegeBagliMetin(veri)
                val puan = veri.readFloat().takeUnless { it.isNaN() }
                val yil = veri.readInt().takeUnless { it == Int.MIN_VALUE }
                val eklenme = veri.readLong()
                val kalite = istegeBagliMetin(veri)
                val turkce = veri.readBoolean()
                val gomulu = veri.readBoolean()
                // After the shared Film-style fields, a Dizi record adds three strings, then one
                // more string read through istegeBagliMetin.
                val konu = metin(veri)
                val oyuncular = metin(veri)
                val tur = metin(veri)
                val arkaPlan = istegeBagliMetin(veri)
                Dizi(id, ad, afis, kategori, puan, yil, eklenme, kalite, turkce, gomulu, konu, oyuncular, tur, arkaPlan)
            }
            4 -> "%02x".format(p1 as Byte)
            5 -> "%02x".format(p1 as Byte)
            6 -> {
                // Maps missing a usable stream_id give null rather than a Kanal, so callers must
                // expect null results.
                val kanal = p1 as Map<*, *>
                val id = sayiAl("stream_id", kanal) ?: return null
                // A missing or blank name falls back to the id, so stream 42 with an empty name
                // becomes "Kanal 42".
                val ad = (kanal["name"] as String?)?.takeUnless { it.isBlank() } ?: "Kanal $id"
                // When num is absent, the channel code reuses the stream id.
                val kod = sayiAl("num", kanal) ?: id
                val logo = (kanal["stream_icon"] as String?)?.takeUnless { it.isBlank() }
                val kategori = kanal["category_id"] as String?
                val arsivVar = sayiAl("tv_archive", kanal) == 1
                Kanal(id, kod, ad, logo, kategori, arsivVar)
            }
            7 -> {
                val kategori = p1 as Map<*, *>
                // A category without an id yields null, while a missing name just reuses the id.
                val id = kategori["category_id"] as String? ?: return null
                val ad = kategori["category_name"] as String? ?: id
                Kategori(id, ad)
            }
            8 -> {
                val film = p1 as Map<*, *>
                val id = sayiAl("stream_id", film) ?: return null
                // The raw name, or "Film <id>" when it is blank, goes through adCoz, which
                // supplies the shown name, year, quality and the two flags.
                val ham = (film["name"] as String?)?.takeUnless { it.isBlank() } ?: "Film $id"
                val bilgi = adCoz(ham)
                val afis = (film["stream_icon"] as String?)?.takeUnless { it.isBlank() }
                val kategori = film["category_id"] as String?
                val puan = puanAl(film)
                // 1900 ve öncesi geçersiz sayılır; o zaman addan çözülen yıl kullanılır
                val yil = sayiAl("year", film)?.takeIf { it > 1900 } ?: bilgi.yil
                // A non-numeric or missing added value becomes 0.
                val eklenme = (film["added"] as String?)?.toLongOrNull() ?: 0L
                // A blank or missing container extension defaults to "mp4".
                val uzanti = (film["container_extension"] as String?)?.takeUnless { it.isBlank() } ?: "mp4"
                Film(id, bilgi.ad, afis, kategori, puan, yil, eklenme, bilgi.kalite, bilgi.dublaj, bilgi.altyazili, uzanti)
            }
            9 -> {
                val dizi = p1 as Map<*, *>
                val id = sayiAl("series_id", dizi) ?: return null
                val ham = (dizi["name"] as String?)?.takeUnless { it.isBlank() } ?: "Dizi $id"
                val bilgi = adCoz(ham)
                val afis = (dizi["cover"] as String?)?.takeUnless { it.isBlank() }
                val kategori = dizi["category_id"] as String?
                val puan = puanAl(dizi)
                // A year from the name wins. Otherwise the first present key among releaseDate,
                // release_date and year is searched with YIL_KALIBI. If that key's text holds no
                // match, the year stays null and the later keys are not tried.
                val yil = bilgi.yil ?: ((dizi["releaseDate"] as String?)
                    ?: (dizi["release_date"] as String?)
                    ?: (dizi["year"] as String?))?.let { YIL_KALIBI.find(it)?.value?.toIntOrNull() }
                val eklenme = (dizi["last_modified"] as String?)?.toLongOrNull() ?: 0L
                val konu = (dizi["plot"] as String?).orEmpty()
                val oyuncular = (dizi["cast"] as String?).orEmpty()
                val tur = (dizi["genre"] as String?).orEmpty()
                val arkaPlan = (dizi["backdrop_path"] as String?)?.takeUnless { it.isBlank() }
                Dizi(id, bilgi.ad, afis, kategori, puan, yil, eklenme, bilgi.kalite, bilgi.dublaj, bilgi.altyazili, konu, oyuncular, tur, arkaPlan)
            }
            10 -> {
                // Keeps the element only when it is a CoroutineDispatcher, and returns null for
                // any other element.
                val oge = p1 as CoroutineContext.Element
                if (oge is CoroutineDispatcher) oge else null
            }
            11 -> {
                // Adds no elements, so the descriptor it configures has no members.
                p1 as ClassSerialDescriptorBuilder
                Unit
            }
            12 -> {
                val sd = p1 as ClassSerialDescriptorBuilder
                // Each element descriptor comes from ertele, so its JsonOgeTanimlayicisi factory runs only
                // when the descriptor is first read, not while this builder runs.
                sd.element("JsonPrimitive", ertele(JsonOgeTanimlayicisi(15)))
                sd.element("JsonNull", ertele(JsonOgeTanimlayicisi(16)))
                sd.element("JsonLiteral", ertele(JsonOgeTanimlayicisi(17)))
                sd.element("JsonObject", ertele(JsonOgeTanimlayicisi(18)))
                sd.element("JsonArray", ertele(JsonOgeTanimlayicisi(19)))
                Unit
            }
            else -> {
                // Expects a String key and a JsonElement value. For the entry "a" to
                // JsonPrimitive(1), the result is "a":1, with the key quoted and escaped by
                // printQuoted and the value written through its toString.
                val (anahtarAny, degerAny) = p1 as Map.Entry<*, *>
                val anahtar = anahtarAny as String
                val deger = degerAny as JsonElement
                buildString {
                    printQuoted(anahtar)
                    append(':')
                    append(deger)
                }
            }
        }
    }
}

/** Asıl tanımlayıcıyı ilk kullanıldığında kuran, ona yönlendiren tanımlayıcı. */
@OptIn(ExperimentalSerializationApi::class)
private fun ertele(kurucu: Function0<*>): SerialDescriptor = object : SerialDescriptor {
    // By default, lazy runs kurucu at most once, even across threads. The result must be a
    // SerialDescriptor, or the cast throws on first access.
    private val asil: SerialDescriptor by lazy { kurucu() as SerialDescriptor }

    // Every member forwards to asil, so reading any of them first triggers construction of the
    // real descriptor.
    override val serialName: String get() = asil.serialName
    override val kind: SerialKind get() = asil.kind
    override val elementsCount: Int get() = asil.elementsCount

    override fun getElementName(index: Int): String = asil.getElementName(index)

    override fun getElementIndex(name: String): Int = asil.getElementIndex(name)

    override fun getElementAnnotations(index: Int): List<Annotation> = asil.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor = asil.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = asil.isElementOptional(index)
}
