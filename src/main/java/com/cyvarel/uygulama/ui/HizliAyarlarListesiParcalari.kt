/*
 * HizliAyarlarListeIcerigi'nin çağırdığı parçalar: hızlı ayarlar listesinin (HizliAyarlar) satırlarına
 * giden ince bağlar. Parametre biçimlerinden eşleşme:
 * FilmSayfasiSatirlari = ses çipleri (SesSecimiListesi), AyarlarSatiri = altyazı çipleri (HizliAyarlarSatir),
 * AltyaziIcerigi(k, 15/16) = altyazı boyutu/arka planı (AyarSecenekleri 0/1), SecimSatiri = görüntü çipleri (GoruntuSecenekleri),
 * AkisCipleri = kalite çipleri, DiziSayfasiSatirlari = uyku süresi (UykuDakikaSecici), GecisSatiri = başlık.
 * Bolum1..Bolum7 bölüm başlıklarıdır (Bolum6 ayraç çizgisi).
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer
import com.cyvarel.uygulama.veri.Kutuphane

@Composable
private fun BolumBasligi(metin: String) = Text(metin, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)

@Composable internal fun Bolum1() = Baslik("HIZLI AYARLAR")
@Composable internal fun Bolum2() = BolumBasligi("Ses")
@Composable internal fun Bolum3() = BolumBasligi("Altyazı")
@Composable internal fun Bolum4() = BolumBasligi("Görüntü")
@Composable internal fun Bolum5() = BolumBasligi("Kalite")
@Composable internal fun Bolum6() = Box(Modifier.fillMaxWidth().height(1.dp).background(Color(0x14FFFFFF)))
@Composable internal fun Bolum7() = BolumBasligi("Uyku")

@Suppress("UNCHECKED_CAST")
@Composable
internal fun FilmSayfasiSatirlari(sesler: List<Any>, ilk: FocusRequester, exo: ExoPlayer, k: Kutuphane, surum: MutableIntState) =
    KucukCipler { SesSecimiListesi(sesler as List<IzSecenegi>, ilk, exo, k, surum) }

@Suppress("UNCHECKED_CAST")
@Composable
internal fun AyarlarSatiri(n: Boolean, list: List<Any>, ilk: FocusRequester, exo: ExoPlayer, k: Kutuphane, zincir: List<Any>, surum: MutableIntState) =
    HizliAyarlarSatir(n, list as List<IzSecenegi>, zincir as List<IzSecenegi>, ilk, exo, k, surum)

@Composable
internal fun AltyaziIcerigi(k: Kutuphane, mod: Int) = KucukCipler { AyarSecenekleri(k, mod - 15)() }

@Composable
internal fun SecimSatiri(i: Int, secim: (Any) -> Unit) = KucukCipler { GoruntuSecenekleri(i) { secim(it) }() }

/** Kalite çipleri: Otomatik ve her video izi (VideoIzCipleri). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AkisCipleri(exo: ExoPlayer, kaliteler: List<Any>, surum: MutableIntState) =
    KucukCipler { VideoIzCipleri(exo, kaliteler as List<IzSecenegi>, surum)() }

@Suppress("UNCHECKED_CAST")
@Composable
internal fun DiziSayfasiSatirlari(secili: Int?, sec: (Any) -> Unit) = KucukCipler { UykuDakikaSecici(secili, sec as (Int?) -> Unit) }

@Composable
internal fun GecisSatiri(baslik: String) = Baslik(baslik)
