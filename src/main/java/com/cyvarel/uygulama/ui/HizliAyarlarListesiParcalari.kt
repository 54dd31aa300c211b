/*
 * HizliAyarlarListeIcerigi'nin çağırdığı parçalar: hızlı ayarlar listesinin (HizliAyarlar) satırlarına
 * giden ince bağlar: SesCipleri (SesSecimiListesi), AltyaziIzCipleri (HizliAyarlarSatir),
 * AltyaziStiliCipleri(k, 15/16) = altyazı boyutu/arka planı (AyarSecenekleri 0/1), GoruntuCipleri (GoruntuSecenekleri),
 * KaliteCipleri (VideoIzCipleri), UykuCipleri (UykuDakikaSecici), IcerikBasligi; bölüm başlıkları ve ayraç çizgisi.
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

@Composable internal fun HizliAyarlarBasligi() = Baslik("HIZLI AYARLAR")
@Composable internal fun SesBasligi() = BolumBasligi("Ses")
@Composable internal fun AltyaziBasligi() = BolumBasligi("Altyazı")
@Composable internal fun GoruntuBasligi() = BolumBasligi("Görüntü")
@Composable internal fun KaliteBasligi() = BolumBasligi("Kalite")
@Composable internal fun HizliAyarlarAyraci() = Box(Modifier.fillMaxWidth().height(1.dp).background(Color(0x14FFFFFF)))
@Composable internal fun UykuBasligi() = BolumBasligi("Uyku")

@Suppress("UNCHECKED_CAST")
@Composable
internal fun SesCipleri(sesler: List<Any>, ilk: FocusRequester, exo: ExoPlayer, k: Kutuphane, surum: MutableIntState) =
    KucukCipler { SesSecimiListesi(sesler as List<IzSecenegi>, ilk, exo, k, surum) }

@Suppress("UNCHECKED_CAST")
@Composable
internal fun AltyaziIzCipleri(altyaziAcik: Boolean, altyazilar: List<Any>, ilk: FocusRequester, exo: ExoPlayer, k: Kutuphane, sesler: List<Any>, surum: MutableIntState) =
    HizliAyarlarSatir(altyaziAcik, altyazilar as List<IzSecenegi>, sesler as List<IzSecenegi>, ilk, exo, k, surum)

@Composable
internal fun AltyaziStiliCipleri(k: Kutuphane, mod: Int) = KucukCipler { AyarSecenekleri(k, mod - 15)() }

@Composable
internal fun GoruntuCipleri(goruntu: Int, goruntuSec: (Any) -> Unit) = KucukCipler { GoruntuSecenekleri(goruntu) { goruntuSec(it) }() }

/** Kalite çipleri: Otomatik ve her video izi (VideoIzCipleri). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun KaliteCipleri(exo: ExoPlayer, kaliteler: List<Any>, surum: MutableIntState) =
    KucukCipler { VideoIzCipleri(exo, kaliteler as List<IzSecenegi>, surum)() }

@Suppress("UNCHECKED_CAST")
@Composable
internal fun UykuCipleri(secili: Int?, sec: (Any) -> Unit) = KucukCipler { UykuDakikaSecici(secili, sec as (Int?) -> Unit) }

@Composable
internal fun IcerikBasligi(baslik: String) = Baslik(baslik)
