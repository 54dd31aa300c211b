/*
 * Builds the general section of the settings screen from one UygulamaDurumu instance, with classId
 * picking one of eleven bodies. Ids 0 to 9 draw single controls or groups, and every other id
 * wraps body 9 in an AyarKarti. Each body reads the Composer from p2 and the flags from p3, then
 * either emits its content or skips so the last output is reused. Click handlers come through
 * hatirla.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

// Durum nesnesi değişmediği sürece aynı tıklama işleyicisini saklar.
private fun <T> hatirla(composer: Composer, grupAnahtari: Int, u: UygulamaDurumu, olustur: () -> T): T {
    // Each call site passes its own key, so remembered handlers from different sites keep separate
    // slots. endReplaceGroup below must always close this group.
    composer.startReplaceGroup(grupAnahtari)
    // changedInstance compares u by identity with the value recorded on the last pass, so a new
    // state object rebuilds the lambda and an unchanged one keeps the stored one.
    val degisti = composer.changedInstance(u)
    var deger = composer.rememberedValue()
    if (degisti || deger === Composer.Empty) {
        deger = olustur()
        composer.updateRememberedValue(deger)
    }
    composer.endReplaceGroup()
    @Suppress("UNCHECKED_CAST")
    return deger as T
}

// Ayarlar ekranının composable lambdaları; classId hangi gövdenin çalışacağını seçer.
class GenelIcerigiLambda(
    private val u: UygulamaDurumu,
    private val classId: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {

    when (classId) {
        0 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // Same skip test as in every branch: masked flags of 16 with a skipping composer reuse
            // the last output, and any other value, such as 17, rebuilds.
            if ((changed and 0x11) != 16 || !composer.skipping) {
                val oranlar = listOf("Normal", "Büyük", "Çok büyük")
                // The stored index goes unchanged to Secenekler, and the handler passes the chosen
                // position straight to yaziOlceginiDegistir.
                val seciliIndex = u.s.yaziOlcegi
                val onSec = hatirla(composer, 781104932, u) { { secim: Int -> u.yaziOlceginiDegistir(secim) } }
                Secenekler(oranlar, seciliIndex, onSec, composer, 6)
            } else composer.skipToGroupEnd()
        }
        1 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) != 16 || !composer.skipping) {
                // Branches 1 to 4 differ only in the chip label, which is also the argument given
                // to ac, and in their group key.
                val tiklandi = hatirla(composer, 1419180690, u) { { u.ac("Diziler") } }
                UstCip("Diziler", tiklandi, composer, 6)
            } else composer.skipToGroupEnd()
        }
        2 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) != 16 || !composer.skipping) {
                val tiklandi = hatirla(composer, 1419184274, u) { { u.ac("Filmler") } }
                UstCip("Filmler", tiklandi, composer, 6)
            } else composer.skipToGroupEnd()
        }
        3 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) != 16 || !composer.skipping) {
                val tiklandi = hatirla(composer, 1419187847, u) { { u.ac("Canlı TV") } }
                UstCip("Canlı TV", tiklandi, composer, 6)
            } else composer.skipToGroupEnd()
        }
        4 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) != 16 || !composer.skipping) {
                val tiklandi = hatirla(composer, 1419190226, u) { { u.ac("Platformlar") } }
                UstCip("Platformlar", tiklandi, composer, 6)
            } else composer.skipToGroupEnd()
        }
        5 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) != 16 || !composer.skipping) {
                // Shows "Açık" when bildirimIzniVar is true and "Kapalı" otherwise.
                // GenelIcerigiOdakLambda uses this body as the trailing value of the notifications
                // row.
                OkluDeger(if (u.bildirimIzniVar) "Açık" else "Kapalı", composer, 0)
            } else composer.skipToGroupEnd()
        }
        6 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) != 16 || !composer.skipping) {
                val ikon = Ikon.Cikar
                val tiklandi = hatirla(composer, 775501071, u) { { u.cikisYap() } }
                OdakDugme("Çıkış yap", null, false, false, ikon, tiklandi, composer, 6, 14)
            } else composer.skipToGroupEnd()
        }
        7 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) != 16 || !composer.skipping) {
                val tiklandi = hatirla(composer, -1725303291, u) { { u.yenile() } }
                OdakDugme("Yenile", null, false, false, null, tiklandi, composer, 6, 30)
            } else composer.skipToGroupEnd()
        }
        8 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) != 16 || !composer.skipping) {
                // Renk noktalarını yan yana dizen satır düğümü
                val olcumPolitikasi = RowKt.rowMeasurePolicy(Arrangement.spacedBy(10.dp), Alignment.Top, composer, 6)
                // The key hash, the local map and the materialized modifier are read before the
                // node starts, and the updater below pushes them into it.
                val anahtarOzeti = composer.compoundKeyHash
                val yerelDegerler = composer.currentCompositionLocalMap
                val modifier = composer.materialize(Modifier)
                composer.startReusableNode()
                // On first insertion a new ComposeUiNode is created, and on later passes the
                // existing node is reused. endNode must pair with startReusableNode.
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                // Updater.set applies each property on insertion or when its value differs from
                // the one last set.
                val guncelleyici = Updater<ComposeUiNode>(composer)
                guncelleyici.set(olcumPolitikasi, ComposeUiNode.SetMeasurePolicy)
                guncelleyici.set(yerelDegerler, ComposeUiNode.SetResolvedCompositionLocals)
                guncelleyici.set(anahtarOzeti, ComposeUiNode.SetCompositeKeyHash)
                guncelleyici.set(modifier, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(1410055965)
                // One dot per entry of VURGU_RENKLERI. The index i is what vurguDegistir receives,
                // so reordering that list changes which colour each dot selects.
                VURGU_RENKLERI.forEachIndexed { i, renk ->
                    val secili = renk == Renk.Vurgu
                    // A 28dp box clipped with a 14dp corner radius is a full circle. Only the
                    // colour equal to Renk.Vurgu gets the 2dp white border.
                    val nokta = Modifier.size(28.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(renk, RectangleShape)
                        .then(
                            if (secili) Modifier.border(
                                2.dp,
                                Color.White,
                                RoundedCornerShape(14.dp)
                            ) else Modifier
                        )
                    composer.startReplaceGroup(659733629)
                    // Uses or rather than || so both comparisons run on every pass and keep their
                    // recorded slots in the same order. A new state instance or a new index
                    // rebuilds the click lambda.
                    val degisti = composer.changedInstance(u) or composer.changed(i)
                    var onTikla = composer.rememberedValue()
                    if (degisti || onTikla === Composer.Empty) {
                        onTikla = { u.vurguDegistir(i) }
                        composer.updateRememberedValue(onTikla)
                    }
                    composer.endReplaceGroup()
                    // OdakKutu odaktayken noktanın çevresine çerçeve çizer (TV).
                    @Suppress("UNCHECKED_CAST")
                    composer.call(0) { OdakKutu(Modifier, 14.dp, Color.Transparent, onClick = onTikla as () -> Unit) { Box(nokta) } }
                }
                composer.endReplaceGroup()
                composer.endNode()
            } else composer.skipToGroupEnd()
        }
        9 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) != 16 || !composer.skipping) {
                // Three rows separated by AyarCizgisi dividers, each with a remembered handler
                // keyed to the state instance.
                val kanallariDuzenle = hatirla(composer, 631071819, u) { { u.kanalDuzenleyiciAc() } }
                GecisSatiri("Kanalları düzenle", "Gizle, favori", null, kanallariDuzenle, composer, 54, 4)
                AyarCizgisi(composer, 0)
                val yedekle = hatirla(composer, 631075709, u) { { u.yedekleAc() } }
                GecisSatiri("Yedekle ve taşı", "Kod oluştur", null, yedekle, composer, 54, 4)
                AyarCizgisi(composer, 0)
                val okunmamisDuyuruSayisi = u.okunmamisDuyuruSayisi
                // A count of 3 reads "3 yeni", while 0, or any value not above zero, reads "Hepsi
                // okundu".
                val duyuruMetni = if (okunmamisDuyuruSayisi > 0) "$okunmamisDuyuruSayisi yeni" else "Hepsi okundu"
                val duyurular = hatirla(composer, 631081896, u) { { u.duyurulariOku() } }
                GecisSatiri("Duyurular", duyuruMetni, null, duyurular, composer, 6, 4)
            } else composer.skipToGroupEnd()
        }
        else -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) != 16 || !composer.skipping) {
                // Fallback for any id outside 0 to 9. It wraps body 9 in a settings card and
                // creates a new GenelIcerigiLambda each time this branch runs.
                AyarKarti(null, GenelIcerigiLambda(u, 9), composer, 48)
            } else composer.skipToGroupEnd()
        }
    }
    }
}
