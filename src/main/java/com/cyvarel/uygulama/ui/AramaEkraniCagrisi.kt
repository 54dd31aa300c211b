/*
 * Rebuilds one composable screen as a restart callback: when the Compose runtime invokes it with a
 * composer, it calls the function selected by kind, passing the same stored state and flags. Kinds
 * 3 and 12 both lead to KanalDuzenleEkrani, 13 and 14 to MobilRehberEkrani, and 18 and 19 to
 * GuncellemePenceresi. Any kind outside 0–26 falls through to TvKabuk. The changed argument the
 * runtime supplies is not read; only the flags captured at construction are forwarded.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Yeniden oluşturma çağrısı: kind, aynı durumla yeniden çizilecek ekranı seçer.
class AramaEkraniCagrisi(
    private val durumu: UygulamaDurumu,
    private val flags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is forced on in the stored flags before they pass through updateChangedFlags; for
        // example, stored flags 4 become 5 here. Every branch then receives this same adjusted
        // value.
        val guncelFlags = updateChangedFlags(flags or 1)
        // The dispatch is a plain integer switch, so the creator of this object must pick the kind
        // whose target matches the durumu it captured.
        when (kind) {
            0 -> TvAramaEkrani(durumu, composer, guncelFlags)
            1 -> MobilAnaSayfa(durumu, composer, guncelFlags)
            2 -> MobilAramaEkrani(durumu, composer, guncelFlags)
            3 -> KanalDuzenleEkrani(durumu, composer, guncelFlags)
            4 -> MobilAyarlar(durumu, composer, guncelFlags)
            5 -> OynaticiIcerigi(durumu, composer, guncelFlags)
            6 -> ListelerIcerigi(durumu, composer, guncelFlags)
            7 -> AltyaziIcerigi(durumu, composer, guncelFlags)
            8 -> GenelIcerigi(durumu, composer, guncelFlags)
            9 -> HakkindaIcerigi(durumu, composer, guncelFlags)
            10 -> HesapIcerigi(durumu, composer, guncelFlags)
            11 -> DuyurularEkrani(durumu, composer, guncelFlags)
            12 -> KanalDuzenleEkrani(durumu, composer, guncelFlags)
            13 -> MobilRehberEkrani(durumu, composer, guncelFlags)
            14 -> MobilRehberEkrani(durumu, composer, guncelFlags)
            15 -> GirisEkrani(durumu, composer, guncelFlags)
            16 -> MobilKesfet(durumu, composer, guncelFlags)
            17 -> HataPenceresi(durumu, composer, guncelFlags)
            18 -> GuncellemePenceresi(durumu, composer, guncelFlags)
            19 -> GuncellemePenceresi(durumu, composer, guncelFlags)
            20 -> GenelKatmanlar(durumu, composer, guncelFlags)
            21 -> BildirimIzniEkrani(durumu, composer, guncelFlags)
            22 -> MobilListem(durumu, composer, guncelFlags)
            23 -> MobilKabuk(durumu, composer, guncelFlags)
            24 -> TasimaIcerigi(durumu, composer, guncelFlags)
            25 -> TasimaKodEkrani(durumu, composer, guncelFlags)
            26 -> TvGirisEkrani(durumu, composer, guncelFlags)
            else -> TvKabuk(durumu, composer, guncelFlags)
        }
    }
}
