/*
 * Runs one of many app-level actions on durumu, chosen by classId, and returns Unit for every id
 * except 6, which returns a new MutableState<String>. Most ids call geriDon, add a screen to
 * durumu.yigin, set durumu.sekme, clear the account or stamp kutuphane.bildirimSoruldu. Several
 * ids share the same behaviour.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

class UygulamaEylemi(
    val durumu: com.cyvarel.uygulama.ui.UygulamaDurumu,
    val classId: Int
) : () -> Any {
    override fun invoke(): Any {
        when (classId) {
            0 -> {
                durumu.geriDon()
            }
            1 -> {
                // Both the stored and the in-memory hesap are null before kok(Ekran.Giris) runs;
                // ids 2 and 3 repeat this.
                durumu.s.depo.hesap = null
                durumu.hesap = null
                durumu.kok(com.cyvarel.uygulama.ui.Ekran.Giris)
            }
            2 -> {
                durumu.s.depo.hesap = null
                durumu.hesap = null
                durumu.kok(com.cyvarel.uygulama.ui.Ekran.Giris)
            }
            3 -> {
                durumu.s.depo.hesap = null
                durumu.hesap = null
                durumu.kok(com.cyvarel.uygulama.ui.Ekran.Giris)
            }
            4 -> {
                durumu.geriDon()
            }
            5 -> {
                durumu.geriDon()
            }
            6 -> {
                // Kayıtlı arka uç listesi yoksa varsayılan adresler kullanılır
                return mutableStateOf(run {
                    durumu.s.depo.ayarlar.getString(
                        "arkaUc",
                        null
                    )
                } ?: "https://api.arka-uc.example,https://ikinci-sunucu.example,https://ucuncu-sunucu.example", neverEqualPolicy())
            }
            7 -> {
                // Adds TasimaKodGir to yigin with no check of what is already on it; ids 22 and 24
                // do the same.
                durumu.yigin.add(com.cyvarel.uygulama.ui.Ekran.TasimaKodGir)
            }
            8 -> {
                // Meşgul değilse yeniden denemeyi arka planda başlatır
                durumu.yenidenDene()
            }
            9 -> {
                durumu.yigin.add(com.cyvarel.uygulama.ui.Ekran.Arama)
            }
            10 -> {
                // The time is set before kaydet so the saved library holds it. Id 12 does the same
                // but then calls geriDon instead of clearing bildirimTekrar.
                durumu.kutuphane.bildirimSoruldu = System.currentTimeMillis()
                durumu.kutuphane.kaydet()
                durumu.bildirimTekrar = null
            }
            11 -> {
                // Id 11 passes false and id 13 passes true to hataRaporuKarar.
                durumu.hataRaporuKarar(false)
            }
            12 -> {
                durumu.kutuphane.bildirimSoruldu = System.currentTimeMillis()
                durumu.kutuphane.kaydet()
                durumu.geriDon()
            }
            13 -> {
                durumu.hataRaporuKarar(true)
            }
            14 -> {
                // Ids 14 to 19 only set sekme, and 14 and 15 both select Ana.
                durumu.sekme = com.cyvarel.uygulama.ui.Sekme.Ana
            }
            15 -> {
                durumu.sekme = com.cyvarel.uygulama.ui.Sekme.Ana
            }
            16 -> {
                durumu.sekme = com.cyvarel.uygulama.ui.Sekme.Kesfet
            }
            17 -> {
                durumu.sekme = com.cyvarel.uygulama.ui.Sekme.Canli
            }
            18 -> {
                durumu.sekme = com.cyvarel.uygulama.ui.Sekme.Listem
            }
            19 -> {
                durumu.sekme = com.cyvarel.uygulama.ui.Sekme.Ayarlar
            }
            20 -> {
                durumu.geriDon()
            }
            21 -> {
                durumu.geriDon()
            }
            22 -> {
                durumu.yigin.add(com.cyvarel.uygulama.ui.Ekran.TasimaKodGir)
            }
            23 -> {
                durumu.geriDon()
            }
            24 -> {
                durumu.yigin.add(com.cyvarel.uygulama.ui.Ekran.TasimaKodGir)
            }
            25 -> {
                durumu.yigin.add(com.cyvarel.uygulama.ui.Ekran.Arama)
            }
            26 -> {
                durumu.esitle()
            }
            27 -> {
                // Eşitler; hesap varsa ve ayarlar bir dakikadan eskiyse yeniler
                durumu.onePlanaGeldi()
            }
            28 -> {
                durumu.geriDon()
            }
            else -> {
                // Reached for any id outside 0 to 28, including negative ones.
                durumu.geriDon()
            }
        }
        // Every branch except 6 ends here, and returning Unit satisfies the () -> Any type.
        return Unit
    }
}
