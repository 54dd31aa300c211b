/*
 * Canlı TV, rehber, oynatıcı bilgi bandı ve kanal paneli parçalarının derleme yardımcıları:
 * düşürülmüş (lowered) aşırı yüklemeler ve parçaların çağırdığı küçük sınıflar.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Program

/** CanliEkrani'nin düşürülmüş biçimi (CanliEkraniYenidenCizim). */
fun CanliEkrani(canli: CanliDurum, durumu: UygulamaDurumu, aktif: Boolean, composer: Composer?, changed: Int) =
    composer!!.call(changed) { CanliEkrani(canli, durumu, aktif) }

/** TvCanli'nin düşürülmüş biçimi (CanliEkraniYenidenCizim). */
fun TvCanli(canli: CanliDurum, durumu: UygulamaDurumu, aktif: Boolean, composer: Composer?, changed: Int) =
    composer!!.call(changed) { TvCanli(canli, durumu, aktif) }

/**
 * KanalSatiri'nin düşürülmüş biçimi. Gövdelerdeki sıra: secili, numarali (kanal numarası gösterilsin mi),
 * favori, favoriTikla, odaklaninca, onClick. Varsayılanlar: numarali true, favori false, favoriTikla null.
 */
fun KanalSatiri(
    kanal: Kanal, durum: CanliDurum?, modifier: Modifier?, secili: Boolean, numarali: Boolean, favori: Boolean,
    favoriTikla: (() -> Unit)?, odaklaninca: (() -> Unit)?, onClick: () -> Unit, composer: Composer?, changed: Int, varsayilan: Int,
) = composer!!.call(changed) {
    KanalSatiri(kanal, durum, modifier ?: Modifier, secili, !varsayilan.varsayilan(5) && favori, !(varsayilan.varsayilan(4) || numarali),
        if (varsayilan.varsayilan(6)) null else favoriTikla, odaklaninca, onClick)
}

/** RehberSatiri'nin düşürülmüş biçimi (RehberSatiriYenidenCizim): birim ve kanal genişliği Dp olarak gelir. */
fun RehberSatiri(
    kanal: Kanal, durum: CanliDurum, u: UygulamaDurumu, pencereBas: Long, birim: Dp, kaydirma: ScrollState, kanalGenislik: Dp,
    odakli: Boolean, hedef: FocusRequester, odaklaninca: (Any?, Any?) -> Unit, sec: (Any?) -> Unit,
    composer: Composer?, changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int,
) = composer!!.call(changed) { RehberSatiri(kanal, durum, u, pencereBas, birim.value, kaydirma, kanalGenislik.value, odakli, hedef, odaklaninca, sec) }

/** RehberSatiri'nin düşürülmüş biçimi (CanliEkraniListeOgesi): geri çağırmalar ham fonksiyon nesneleri. */
@Suppress("UNCHECKED_CAST")
fun RehberSatiri(
    kanal: Kanal, durum: CanliDurum, u: UygulamaDurumu, pencereBas: Long, birim: Float, kaydirma: ScrollState, kanalGenislik: Float,
    odakli: Boolean, hedef: FocusRequester, odaklaninca: Function2<*, *, *>, sec: Function1<*, *>,
    composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int,
) = composer.call(changed) {
    RehberSatiri(kanal, durum, u, pencereBas, birim, kaydirma, kanalGenislik, odakli, hedef, odaklaninca as (Kanal, Program?) -> Unit, sec as (Program?) -> Unit)
}

/** ProgramHucresi'nin düşürülmüş biçimi (ProgramHucresiYenidenCizim); ikinci bayrak sözcüğü kullanılmaz. */
fun ProgramHucresi(
    program: Program?, metin: String, modifier: Modifier, simdi: Long, hatirlatici: Boolean, onClick: () -> Unit, odaklaninca: () -> Unit,
    etkin: Boolean, composer: Composer?, changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int,
) = composer!!.call(changed) { ProgramHucresi(program, metin, modifier, simdi, hatirlatici, onClick, odaklaninca, etkin) }

/** ZamanSeridi'nin düşürülmüş biçimi (ZamanSeridiYenidenCizim); dakika birimi rehberdeki 4 dp. */
fun ZamanSeridi(pencereBas: Long, kanalGenislik: Dp, kaydirma: ScrollState, composer: Composer?, changed: Int) =
    composer!!.call(changed) { ZamanSeridi(pencereBas, kanalGenislik.value, 4f, kaydirma) }

/** BilgiBandi'nin düşürülmüş biçimi (BilgiBandiKompozisyon). */
fun BilgiBandi(
    kanal: Kanal, durumu: UygulamaDurumu, modifier: Modifier, onceki: () -> Unit, sonraki: () -> Unit, listeAc: () -> Unit,
    ayarlarAc: () -> Unit, composer: Composer, changed: Int,
) = composer.call(changed) { BilgiBandi(kanal, durumu, modifier, onceki, sonraki, listeAc, ayarlarAc) }

/** items(liste, key) içindeki anahtar seçicileri; 29: kanalın akış kimliği. */
class KanalAkisAnahtari(private val id: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any = when (id) {
        else -> (o as Kanal).akisId
    }
}

/** items(liste, key): sıradaki öğenin anahtarı (seçici listenin öğesine uygulanır). */
class ListeSirasiAnahtari(
    @Suppress("unused") private val id: Int,
    private val liste: List<*>,
    private val anahtar: (Any?) -> Any,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = anahtar(liste[i])
}

/** items(liste) içerik türü: varsayılan contentType her öğe için null. */
class BosIcerikTuru(
    @Suppress("unused") private val id: Int,
    @Suppress("unused") private val liste: List<*>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = null
}

/** Kanal paneli satırına tıklanınca seçim işlevi görünen liste ve kanalla çağrılır. */
class KanalSecimTiklamasi(
    private val sec: Function2<*, *, *>,
    private val liste: List<*>,
    private val kanal: Kanal,
    @Suppress("unused") private val id: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = (sec as (Any?, Any?) -> Unit)(liste, kanal)
}

/** Telefonda kanal satırına tıklanınca kanal, görünen liste ile açılır. */
class KanalAcTiklamasi(
    private val durumu: UygulamaDurumu,
    private val liste: List<*>,
    private val kanal: Kanal,
    @Suppress("unused") private val id: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = durumu.kanalAc(liste as List<Kanal>, kanal)
}

/** Platform kutusuna tıklanınca keşif filtresi o platforma geçer (ad null: Tümü). */
class PlatformSecimTiklamasi(
    private val durumu: FiltreDurumu,
    private val sayisi: PlatformSayisi,
    @Suppress("unused") private val id: Int,
) : () -> Unit {
    override fun invoke() { durumu.platform = sayisi.ad }
}

/**
 * Satır tıklama/odak eylemleri (id ile seçilir): 2 duyuruyu okundu sayar, 5 kataloğun kategorisini seçer,
 * 6 odaklanan kanalı durum değişkenine yazar.
 */
class CanliSatirEylemi(private val a: Any?, private val id: Int, private val b: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (id) {
            2 -> (a as com.cyvarel.uygulama.veri.Kutuphane).duyuruOkundu((b as com.cyvarel.uygulama.veri.Duyuru).id)
            5 -> (a as KatalogDurumu).kategoriId = (b as com.cyvarel.uygulama.veri.Kategori).id
            else -> (b as androidx.compose.runtime.MutableState<Kanal?>).value = a as Kanal
        }
    }
}

/** Oynatıcıya dokununca bilgi bandını yeniden gösterir (tetik sayacı bir artar). */
class VodOynaticiBantTiklama(
    private val bantTetik: androidx.compose.runtime.MutableIntState,
    @Suppress("unused") private val id: Int,
) : (androidx.compose.ui.geometry.Offset) -> Unit {
    override fun invoke(konum: androidx.compose.ui.geometry.Offset) = intDegeriniAyarla(bantTetik, bantTetik.intValue + 1)
}
