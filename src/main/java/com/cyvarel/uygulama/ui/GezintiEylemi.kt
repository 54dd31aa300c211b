package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Hesap
import kotlinx.coroutines.launch

/** Navigation and action handlers for the screens; [secim] picks which one runs. */
class GezintiEylemi(
    val durum: UygulamaDurumu,
    val secim: Int
) : Function0<Unit> {

    override fun invoke() {
        // Codes that share an action: 0, 7 to 13 and 26 go back; 1, 16 and 24 open Duyurular; 15
        // and 22 open KanalDuzenle. Any unmatched code, negatives included, opens Arama like 2.
        when (secim) {
            0 -> durum.geriDon()
            1 -> {
                val duyurular = Ekran.Duyurular
                durum.yigin.add(duyurular)
            }
            2 -> {
                val arama = Ekran.Arama
                durum.yigin.add(arama)
            }
            3 -> {
                val durumu = durum
                durumu.platformFiltresi.tur = IcerikTuru.Dizi
                durumu.sekme = Sekme.Kesfet
            }
            4 -> {
                val durumu = durum
                durumu.platformFiltresi.tur = IcerikTuru.Film
                durumu.sekme = Sekme.Kesfet
            }
            5 -> {
                val sekme = Sekme.Canli
                durum.sekme = sekme
            }
            6 -> {
                val durumu = durum
                durumu.platformFiltresi.tur = IcerikTuru.Tumu
                durumu.sekme = Sekme.Kesfet
            }
            7 -> durum.geriDon()
            8 -> durum.geriDon()
            9 -> durum.geriDon()
            10 -> durum.geriDon()
            11 -> durum.geriDon()
            12 -> durum.geriDon()
            13 -> durum.geriDon()
            14 -> {
                // Log out, unless the app runs with open access
                val durumu = durum
                // With open access this code does nothing, so the account and screens stay as they
                // are.
                if (!durumu.acikErisim) {
                    val hesap: Hesap? = durumu.hesap
                    // The account is read before the fields below are nulled, so the launched
                    // cikisYap still receives the old account.
                    durumu.kapsam.launch {
                        CikisYapLambda(durumu, hesap)()
                    }
                    // Local state is cleared right away and does not wait for cikisYap to finish
                    // or succeed.
                    durumu.s.depo.hesap = null
                    durumu.hesap = null
                    durumu.canli = null
                    durumu.girisHatasi = null
                    durumu.sekme = Sekme.Ana
                    durumu.kok(Ekran.Giris)
                }
            }
            15 -> {
                val duzenle = Ekran.KanalDuzenle
                durum.yigin.add(duzenle)
            }
            16 -> {
                val duyurular = Ekran.Duyurular
                durum.yigin.add(duyurular)
            }
            17 -> {
                // Reset and reload films, series and live channels
                val durumu = durum
                val icerik = durumu.icerik
                // One Bos value resets both films and series before the forced reloads below.
                val yukleme = Yukleme.Bos
                icerik.filmDurumu = yukleme
                icerik.diziDurumu = yukleme
                // Cached details are dropped as well, so details are not kept from before the
                // reload.
                icerik.filmDetaylari.clear()
                icerik.diziDetaylari.clear()
                icerik.filmleriYukle(true)
                icerik.dizileriYukle(true)
                val canli = durumu.canli
                // After a logout canli is null, and the live reload is skipped.
                if (canli != null) {
                    // The flags are set before the fetch is launched, so the loading state is
                    // visible right away.
                    canli.yukleniyor = true
                    canli.hata = false
                    canli.kapsam.launch {
                        canli.yukle(true)
                    }
                }
            }
            18 -> {
                val sayfasi = Ekran.AyarSayfasi(AyarBolumu.Hesap)
                durum.yigin.add(sayfasi)
            }
            19 -> {
                val sayfasi = Ekran.AyarSayfasi(AyarBolumu.Oynatici)
                durum.yigin.add(sayfasi)
            }
            20 -> {
                val sayfasi = Ekran.AyarSayfasi(AyarBolumu.AltyaziSes)
                durum.yigin.add(sayfasi)
            }
            21 -> {
                val sayfasi = Ekran.AyarSayfasi(AyarBolumu.Genel)
                durum.yigin.add(sayfasi)
            }
            22 -> {
                val duzenle = Ekran.KanalDuzenle
                durum.yigin.add(duzenle)
            }
            23 -> {
                val sayfasi = Ekran.AyarSayfasi(AyarBolumu.Tasima)
                durum.yigin.add(sayfasi)
            }
            24 -> {
                val duyurular = Ekran.Duyurular
                durum.yigin.add(duyurular)
            }
            25 -> {
                val sayfasi = Ekran.AyarSayfasi(AyarBolumu.Hakkinda)
                durum.yigin.add(sayfasi)
            }
            26 -> durum.geriDon()
            27 -> {
                val rehber = Ekran.Rehber
                durum.yigin.add(rehber)
            }
            else -> {
                val arama = Ekran.Arama
                durum.yigin.add(arama)
            }
        }
    }
}
