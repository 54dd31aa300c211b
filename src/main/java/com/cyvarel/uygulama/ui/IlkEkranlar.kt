package com.cyvarel.uygulama.ui

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/** Açılış: ayarlar gelene kadar logo ve bekleme göstergesi. */
@Composable
fun AcilisEkrani() {
    Box(Modifier.fillMaxSize().background(Renk.ArkaPlan), Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(24.dp)) {
            Logo(boyut = 40.sp)
            CircularProgressIndicator(color = Renk.Vurgu)
        }
    }
}

@JvmName("GirisEkraniHam")
fun GirisEkrani(durumu: UygulamaDurumu, composer: Composer, changed: Int) = composer.call(changed) { GirisEkrani(durumu) }

/** Telefonda giriş formu: kullanıcı adı, şifre ve arka uç adresi; taşıma koduyla gelmek de buradan. */
@Composable
fun GirisEkrani(durumu: UygulamaDurumu) {
    var kullanici by rememberSaveable { mutableStateOf("") }
    var sifre by rememberSaveable { mutableStateOf("") }
    @Suppress("UNCHECKED_CAST")
    val arkaUc = remember { UygulamaEylemi(durumu, 6)() as MutableState<String> }
    Column(
        Modifier.fillMaxSize().background(Renk.ArkaPlan).verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Logo(Modifier.padding(top = 24.dp))
        Text("Hesabınla giriş yap", style = Yazi.Baslik)
        Text("Kullanıcı adın ve şifren, sağlayıcından gelen mesajda yazar.", style = Yazi.Govde)
        GirisAlani("Kullanıcı adı", kullanici, { kullanici = it })
        GirisAlani("Şifre", sifre, { sifre = it }, sifre = true, klavye = KeyboardType.Password)
        durumu.girisHatasi?.let { Text(it, style = Yazi.Kucuk, color = Renk.Uyari) }
        OdakDugme(if (durumu.mesgul) "Giriş yapılıyor…" else "Giriş yap", Modifier.fillMaxWidth(), dolgu = true) {
            durumu.girisYap(kullanici, sifre)
        }
        GirisAlani("Arka uç adresi", arkaUc.value, { arkaUc.value = it; durumu.arkaUcDegisti(it) }, klavye = KeyboardType.Uri)
        OdakDugme("Başka cihazdan taşı", Modifier.fillMaxWidth(), onClick = UygulamaEylemi(durumu, 7)::invoke)
    }
}

/** Ortak hesap henüz yok ya da çalışmıyor: bilgi ve yeniden deneme (kendiliğinden de dener). */
@Composable
fun HazirlaniyorEkrani(e: Ekran.Hazirlaniyor, durumu: UygulamaDurumu, tv: Boolean) {
    val odak = remember { FocusRequester() }
    val odaklandi = remember { mutableStateOf(false) }
    LaunchedEffect(e) { hazirlaniyorYenile(e, durumu) }
    LaunchedEffect(Unit) { hazirlaniyorOdak(tv, true, odaklandi, odak) }
    Box(Modifier.fillMaxSize().background(Renk.ArkaPlan).padding(32.dp), Alignment.Center) {
        Column(Modifier.widthIn(max = 520.dp), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) {
            Logo()
            Text(if (e.baglanti) "Bağlantı kurulamadı" else "Hazırlanıyor", style = Yazi.Baslik)
            Text(
                if (e.baglanti) "Ayarlar alınamadı. İnternet bağlantını kontrol et; biraz sonra kendiliğinden yeniden denenecek."
                else "Yayınlar birazdan hazır olacak. Uygulama ara ara kendiliğinden yeniden dener.",
                style = Yazi.Govde,
            )
            OdakDugme(if (durumu.mesgul) "Deneniyor…" else "Yeniden dene", Modifier.focusRequester(odak), dolgu = true,
                onClick = UygulamaEylemi(durumu, 8)::invoke)
        }
    }
}

/** Cihaz sınırı doldu: hesabın cihazlarından biri çıkarılınca bu cihazla devam edilir. */
@Composable
fun CihazSecEkrani(e: Ekran.CihazSec, durumu: UygulamaDurumu, tv: Boolean) {
    val ilk = remember { FocusRequester() }
    LaunchedEffect(tv) { if (tv) cihazSecEkraniIlkOdakla(ilk) }
    if (tv) TvDuzeni(e, durumu, ilk) else TelefonDuzeni(e, durumu, ilk)
}

@Composable
fun TvDuzeni(e: Ekran.CihazSec, durumu: UygulamaDurumu, ilk: FocusRequester) = CihazSecDuzen(e, durumu, ilk, true)

@Composable
fun TelefonDuzeni(e: Ekran.CihazSec, durumu: UygulamaDurumu, ilk: FocusRequester) = CihazSecDuzen(e, durumu, ilk, false)

@JvmName("TvDuzeniHam")
fun TvDuzeni(e: Ekran.CihazSec, durumu: UygulamaDurumu, ilk: FocusRequester, composer: Composer, changed: Int) = composer.call(changed) { TvDuzeni(e, durumu, ilk) }

@JvmName("TelefonDuzeniHam")
fun TelefonDuzeni(e: Ekran.CihazSec, durumu: UygulamaDurumu, ilk: FocusRequester, composer: Composer, changed: Int) =
    composer.call(changed) { TelefonDuzeni(e, durumu, ilk) }

/** Cihaz listesi; TV'de kenar boşluğu geniştir. */
@Composable
private fun CihazSecDuzen(e: Ekran.CihazSec, durumu: UygulamaDurumu, ilk: FocusRequester, tv: Boolean) {
    Column(
        Modifier.fillMaxSize().background(Renk.ArkaPlan).verticalScroll(rememberScrollState()).padding(if (tv) 64.dp else 24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Logo()
        Text("Cihaz sınırına ulaşıldı", style = Yazi.Baslik)
        Text("Bu hesap en çok ${e.cihazlar.size} cihazda açık olabilir. Devam etmek için birini çıkar.", style = Yazi.Govde)
        e.cihazlar.forEachIndexed { i, cihaz ->
            Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(cihaz.ad, style = Yazi.Govde, color = Renk.Yazi2)
                    Text(listOf(if (cihaz.tur == "tv") "TV" else "Telefon", cihaz.son).filter { it.isNotBlank() }.joinToString(" · "), style = Yazi.Kucuk)
                }
                OdakDugme(
                    if (durumu.mesgul) "Çıkarılıyor…" else "Çıkar",
                    if (i == 0) Modifier.focusRequester(ilk) else Modifier,
                    onClick = CihazCikarmaIslemi(e, durumu, cihaz),
                )
            }
        }
    }
}

@JvmName("BildirimIzniEkraniHam")
fun BildirimIzniEkrani(durumu: UygulamaDurumu, composer: Composer, changed: Int) = composer.call(changed) { BildirimIzniEkrani(durumu) }

/** Telefonda (Android 13+) bildirim izni: hatırlatıcılar bildirimle gelir. */
@Composable
fun BildirimIzniEkrani(durumu: UygulamaDurumu) {
    val sonra = remember { UygulamaEylemi(durumu, 12) }
    // İstendiği an: ret 500 ms içinde gelirse sistem sormadan reddetmiştir, bildirim ayarları açılır (ListeIcerigiVeIsleyiciler 8).
    val soruldu = remember { mutableLongStateOf(0L) }
    val baglam = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val iste = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(),
        remember { ListeIcerigiVeIsleyiciler(sonra, soruldu, baglam, 8) } as (Boolean) -> Unit)
    Box(Modifier.fillMaxSize().background(Renk.ArkaPlan).padding(24.dp), Alignment.Center) {
        Column(Modifier.widthIn(max = 520.dp), Arrangement.spacedBy(16.dp)) {
            Text("Bildirimlere izin ver", style = Yazi.Baslik)
            Text("Hatırlatıcı kurduğun programlar başlamadan 5 dakika önce bildirimle haber verelim.", style = Yazi.Govde)
            OdakDugme("İzin ver", Modifier.fillMaxWidth(), dolgu = true) {
                soruldu.longValue = System.currentTimeMillis()
                iste.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            OdakDugme("Şimdi değil", Modifier.fillMaxWidth(), onClick = sonra::invoke)
        }
    }
}

// --- Düşürülmüş biçim (AcilisEkraniLambda) ---
@JvmName("AcilisEkraniHam")
fun AcilisEkrani(composer: Composer, changed: Int) = composer.call(changed) { AcilisEkrani() }
