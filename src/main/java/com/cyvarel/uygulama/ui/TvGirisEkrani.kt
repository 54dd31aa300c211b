/*
 * Builds the TV sign-in screen in Compose: a left column with username, password and back-end
 * fields plus action buttons, and a right column with an on-screen keyboard driven by the D-pad.
 * Typing from on-screen keys, and letters or digits from a hardware keyboard caught by the root
 * onPreviewKeyEvent, goes into one remembered TvFormu, whose aktif value decides which field is
 * marked as active. The Enter key and the keyboard's Bitti key both call formu.bitti with
 * durumu::girisYap, while the Giriş yap button calls durumu.girisYap directly with the username
 * and password. FocusRequesters tie the parts together: ilkTus puts focus on the first keyboard
 * key at start and after a field is chosen, and sifreTus and bittiTus link the password field and
 * its eye button.
 */
package com.cyvarel.uygulama.ui

import android.content.SharedPreferences
import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * Letter rows of the keyboard, of 12, 11 and 10 keys; TvKlavye puts its shift key before the third
 * row only, so that row ends up with 11 keys like the second.
 */
val HARFLER = listOf("qwertyuıopğü", "asdfghjklşi", "zxcvbnmöç.")
/**
 * Page shown when TvKlavye's toggle is on; every row has 10 keys, and the shift key is not drawn
 * on this page.
 */
val SEMBOLLER = listOf("1234567890", "!?#\$%&*+=/", "():;,'\"~^|")
// Büyük harfe çevirirken i → İ için Türkçe yerel ayar.
val TURKCE = Locale("tr")

/**
 * Plain entry that receives the Composer and change mask explicitly and forwards to the composable
 * overload through composer.call; the JvmName gives it a JVM name distinct from the composable
 * function.
 */
@JvmName("TvGirisEkraniHam")
fun TvGirisEkrani(durumu: UygulamaDurumu, composer: Composer, changed: Int) = composer.call(changed) { TvGirisEkrani(durumu) }

@Composable
fun TvGirisEkrani(durumu: UygulamaDurumu) {
    // Arka-uç listesi: kayıtlıysa oradan, yoksa sabit varsayılanlar.
    val formu = remember {
        // Read once, because the remember block has no keys: a later change to the stored "arkaUc"
        // value is not seen by this screen until it leaves composition and comes back. When the
        // key is absent, the fixed comma-separated list of three entries is used.
        val sapka = durumu.s.depo.ayarlar.getString("arkaUc", null)
            ?: "https://bir.sunucu.example,https://iki.sunucu.example,https://uc.sunucu.example"
        // durumu::arkaUcDegisti is handed over so the form can report back-end edits without
        // holding durumu itself.
        TvFormu(sapka, durumu::arkaUcDegisti)
    }
    // Despite its name, this is the password visibility flag: the eye button flips it and
    // sifreGorunumu receives it as its "show plainly" argument.
    var buyukHarf by remember { mutableStateOf(false) }
    var buyukTus by remember { mutableStateOf(false) }
    val ilkTus = remember { FocusRequester() }
    val sifreTus = remember { FocusRequester() }
    val bittiTus = remember { FocusRequester() }

    // Ekran açılınca ilk tuşa odakla.
    LaunchedEffect(Unit) { runCatching { ilkTus.requestFocus() } }

    // Metin varken geri tuşu son harfi siler.
    BackHandler(enabled = formu.metin.isNotEmpty(), onBack = { formu.sil() })

    // Alan seçilince klavyenin ilk tuşuna odaklanılır.
    val alanSec: (Alan) -> Unit = { alan ->
        formu.aktif = alan
        ilkTus.requestFocus()
    }

    // The handler runs in the preview pass, so hardware keys reach the form before the focused
    // on-screen key can act on them.
    Box(
        Modifier.fillMaxSize().onPreviewKeyEvent { olay ->
            // The key-up of a key whose key-down was taken here is swallowed too, so it does not
            // also click the focused on-screen key.
            if (olay.type != KeyEventType.KeyDown) return@onPreviewKeyEvent formu.yutulanTuslar.remove(olay.key)
            val tus = olay.nativeKeyEvent
            // Enter submits through the same formu.bitti path as the on-screen Bitti key.
            if (tus.keyCode == KeyEvent.KEYCODE_ENTER) {
                formu.bitti(durumu::girisYap)
                formu.yutulanTuslar.add(olay.key)
                return@onPreviewKeyEvent true
            }
            // unicodeChar is 0 for keys with no printable character, such as D-pad arrows, so
            // those fall to the else branch and still move focus normally.
            val karakter = tus.unicodeChar.toChar()
            if (karakter.isLetterOrDigit()) {
                formu.ekle(karakter.toString())
                formu.yutulanTuslar.add(olay.key)
                true
            } else {
                // Not consumed: spaces, punctuation, Back and navigation keys keep their default
                // behaviour.
                false
            }
        },
    ) {
        TvArkaPlan()

        Logo(Modifier.padding(start = 64.dp, top = 40.dp), 30.sp)

        Column(
            Modifier
                .padding(start = 64.dp, top = 128.dp)
                .width(548.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            Text("Hesabınla giriş yap", style = Yazi.Baslik.copy(fontSize = 48.sp, lineHeight = 52.sp))
            Text(
                "Kullanıcı adın ve şifren, sağlayıcından gelen mesajda yazar.",
                style = Yazi.Govde.copy(fontSize = 16.sp),
            )

            // The third argument marks the form's active field, which is separate from D-pad focus
            // that each TvAlan tracks itself.
            TvAlan("KULLANICI ADI", formu.kullanici, formu.aktif == Alan.Kullanici, onClick = { alanSec(Alan.Kullanici) })
            // Şifre noktalarla gösterilir; son yazılan harf kısa süre görünür kalır.
            val sifreGorunur = sifreGorunumu(formu.sifre, buyukHarf)
            // D-pad right from the password field goes to the eye button, and the button's
            // focusProperties send left back, so the pair navigate into each other even though the
            // button is drawn over the field.
            TvAlan("ŞİFRE", sifreGorunur, formu.aktif == Alan.Sifre, Modifier.focusRequester(sifreTus)
                .focusProperties { right = bittiTus }, { alanSec(Alan.Sifre) }) {
                GozDugmesi(
                    buyukHarf,
                    Modifier.align(Alignment.CenterEnd).padding(end = 14.dp).focusRequester(bittiTus)
                        .focusProperties { left = sifreTus },
                    { buyukHarf = !buyukHarf },
                )
            }

            TvAlan("ARKA UÇ ADRESİ", formu.arkaUc, formu.aktif == Alan.ArkaUc, onClick = { alanSec(Alan.ArkaUc) })

            // Shown only while durumu reports a login error; the text comes from durumu unchanged.
            durumu.girisHatasi?.let {
                Text(it, style = Yazi.Kucuk.copy(color = Renk.Uyari, fontSize = 15.sp))
            }

            Row(Modifier.padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OdakDugme(
                    if (durumu.mesgul) "Giriş yapılıyor…" else "Giriş yap",
                ) {
                    // Uses only username and password; the back-end field reaches durumu through
                    // the arkaUcDegisti callback given to the form.
                    durumu.girisYap(formu.kullanici, formu.sifre)
                }
                // Yeni TV: eski cihazın taşıma kodu (Ekran.TasimaKodGir).
                OdakDugme("Başka cihazdan taşı", onClick = UygulamaEylemi(durumu, 24)::invoke)
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Ikon.Sunucu, null, Modifier.size(18.dp), Renk.Vurgu)
                Text(
                    "Sunucu adresi uygulamada hazır; yazman gerekmez.",
                    color = Renk.Not,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }

            // Resets the app state through durumu.sifirla rather than touching the form.
            OdakKutu(onClick = { durumu.sifirla() }) {
                Text("ÇIKIŞ", Modifier.padding(8.dp), style = Yazi.Kucuk)
            }
        }

        // Sağ sütun: ekran klavyesi.
        Column(
            Modifier.align(Alignment.TopEnd).padding(top = 196.dp, end = 64.dp)
                .width(546.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The keyboard gets plain callbacks, so it never sees TvFormu; each key's text goes
            // straight to formu.ekle.
            val tusa: (String) -> Unit = formu::ekle
            val geri = formu::sil
            val bitti = {
                formu.bitti(durumu::girisYap)
            }
            TvKlavye(ilkTus, tusa, geri, bitti)
        }
    }
}

@Composable
fun GozDugmesi(acik: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // A private interaction source lets the button read its own D-pad focus and invert its
    // colours, white background with an ArkaPlan-coloured icon, when focused.
    val kaynak = remember { MutableInteractionSource() }
    val hissecek by kaynak.collectIsFocusedAsState()
    val sekil = RoundedCornerShape(10.dp)
    Box(
        modifier.size(44.dp)
            .odakCercevesi(hissecek, 10.dp, 1.dp)
            .clip(sekil)
            .background(if (hissecek) Color.White else Color.Transparent)
            .clickable(interactionSource = kaynak, indication = null, onClick = onClick),
        Alignment.Center,
    ) {
        // The closed-eye icon and the "hide" description appear while the password is shown, so
        // the icon states what a press will do.
        Icon(
            if (acik) Ikon.GozKapali else Ikon.Goz,
            if (acik) "Şifreyi gizle" else "Şifreyi göster",
            Modifier.size(22.dp),
            if (hissecek) Renk.ArkaPlan else Renk.Yazi3,
        )
    }
}

@Composable
fun TvAlan(
    etiket: String,
    deger: String,
    odakta: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    sagAksiyon: @Composable BoxScope.() -> Unit = {},
) {
    val kaynak = remember { MutableInteractionSource() }
    val hissecek by kaynak.collectIsFocusedAsState()
    val sekil = RoundedCornerShape(14.dp)
    // Uzun değerin yalnız sonu gösterilir.
    val sigan = if (deger.length > 40) "…" + deger.takeLast(39) else deger

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(etiket, style = Yazi.Etiket)
        Box(
            Modifier.fillMaxWidth().height(60.dp)) {
            // The caller's modifier is applied here after matchParentSize, so a focusRequester or
            // focusProperties passed in attaches to the clickable row that actually takes focus.
            Row(
                Modifier.matchParentSize().then(modifier)
                    .odakCercevesi(hissecek, 14.dp)
                    .clip(sekil)
                    .background(Renk.Cip)
                    .border(if (odakta) 2.dp else 1.dp, if (odakta) Renk.Vurgu else Renk.Cizgi, sekil)
                    .clickable(interactionSource = kaynak, indication = null, onClick = onClick)
                    .padding(horizontal = 18.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(sigan, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, maxLines = 1)
                // Odaklı alanda imleç.
                if (odakta) Box(Modifier.padding(start = 3.dp).size(2.dp, 26.dp).background(Renk.Vurgu))
            }
            // Drawn after the row inside the same Box, so the action button, the eye button for
            // the password field, sits on top of the field.
            sagAksiyon()
        }
    }
}

@Composable
fun TvKlavye(ilkTus: FocusRequester, tusa: (String) -> Unit, geri: () -> Unit, bitti: () -> Unit) {
    // Chooses the page: when true the rows come from SEMBOLLER and the toggle key reads "ABC",
    // otherwise HARFLER with "123".
    var buyukHarf by remember { mutableStateOf(false) }
    // One-shot shift kept as 0 or 1: the shift key flips it, and any letter or symbol key press
    // sets it back to 0 after typing. It is not cleared when switching pages, so shift stays
    // pending across a page change.
    var buyukTus by remember { mutableIntStateOf(0) }

    val sekil = RoundedCornerShape(22.dp)
    Column(
        Modifier.fillMaxWidth()
            .background(Renk.KoyuPanel, sekil)
            .border(1.dp, Renk.Kenar, sekil)
            .padding(horizontal = 24.dp, vertical = 22.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        for ((index, satir) in (if (buyukHarf) SEMBOLLER else HARFLER).withIndex()) {
            Row(Modifier, Arrangement.spacedBy(6.dp), Alignment.Top) {
                if (!buyukHarf && index == 2) {
                    // Büyük harf tuşu; açıkken vurgulu görünür.
                    Tus(icon = Ikon.BuyukHarf,
                        selected = buyukTus > 0,
                        onClick = { buyukTus = if (buyukTus > 0) 0 else 1 })
                }
                for ((i, c) in satir.withIndex()) {
                    // Shift affects letters only on the letter page, and the same uppercased text
                    // is both the label and what is typed; with the Turkish locale, ı becomes I.
                    val d = if (!buyukHarf && buyukTus > 0) c.toString().uppercase(TURKCE) else c.toString()
                    Tus(
                        text = d,
                        modifier = if (index == 0 && i == 0) Modifier.focusRequester(ilkTus) else Modifier,
                        onClick = {
                            tusa(d)
                            buyukTus = 0
                        },
                    )
                }
            }
        }
        Row(Modifier, Arrangement.spacedBy(6.dp), Alignment.Top) {
            Tus(text = if (buyukHarf) "ABC" else "123", onClick = { buyukHarf = !buyukHarf }, size = 60.dp)
            // These keys and the space key do not reset buyukTus, so a pending shift survives them
            // and still applies to the next letter.
            for (c in listOf("@", "_", "-")) Tus(c, onClick = {
                tusa(c)
            })
            Tus("Boşluk", onClick = {
                tusa(" ")
            }, size = 128.dp)
            // Delete and Bitti use the callbacks given by the caller, so they behave exactly like
            // hardware Back and Enter on the form.
            Tus(icon = Ikon.Silme, onClick = geri, size = 52.dp)
            Tus(text = "Bitti", onClick = bitti, size = 84.dp)
        }
        Row(Modifier.padding(top = 8.dp), Arrangement.spacedBy(14.dp), Alignment.Top) {
            TusIpucu("OK", "harfi yaz")
            TusIpucu("Geri", "sil")
            TusIpucu("⇧", "büyük harf")
        }
    }
}

/**
 * Plain entry with an explicit Composer and default mask: when varsayilan.varsayilan(3) is true,
 * size falls back to 36.dp; when varsayilan(4) is true, selected is forced false; a null modifier
 * becomes Modifier.
 */
@JvmName("TusHam")
fun Tus(text: String?, modifier: Modifier?, icon: ImageVector?, size: Dp, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, varsayilan: Int) =
    composer.call(changed) {
        Tus(text, modifier ?: Modifier, icon, if (varsayilan.varsayilan(3)) 36.dp else size, !varsayilan.varsayilan(4) && selected, onClick)
    }

@Composable
fun Tus(
    text: String? = null, modifier: Modifier = Modifier, icon: ImageVector? = null, size: Dp = 36.dp, selected: Boolean = false,
    onClick: () -> Unit,
) {
    val kaynak = remember { MutableInteractionSource() }
    val hissecek by kaynak.collectIsFocusedAsState()
    val sekil = RoundedCornerShape(9.dp)
    val tusRenk = if (hissecek) Renk.ArkaPlan else Color.White
    // Width comes from size while the height is always 42.dp. The background gives focus first,
    // white, then selected, VurguYumusak, then Cip2.
    Box(
        modifier.size(size, 42.dp)
            .odakCercevesi(hissecek, 9.dp)
            .clip(sekil)
            .background(if (hissecek) Color.White else if (selected) Renk.VurguYumusak else Renk.Cip2)
            .clickable(interactionSource = kaynak, indication = null, onClick = onClick),
        Alignment.Center,
    ) {
        // An icon wins over text; if both are null the key is drawn empty but is still clickable.
        when {
            icon != null -> Icon(icon, null, Modifier.size(20.dp), tusRenk)
            text != null -> Text(
                text,
                color = tusRenk,
                fontSize = if (text.length > 1) 14.sp else 16.sp,
                fontWeight = if (hissecek) FontWeight.ExtraBold else FontWeight.Bold,
            )
        }
    }
}

@Composable
private fun sifreGorunumu(deger: String, acik: Boolean): String {
    var sonHarf by remember { mutableStateOf(false) }
    // Keyed on the value, so every change cancels the previous timer and starts a new 1200 ms
    // window. The effect also runs on first composition, so a password already present shows its
    // last character briefly when the screen opens.
    LaunchedEffect(deger) {
        sonHarf = true
        delay(1200L)
        sonHarf = false
    }
    return when {
        acik -> deger
        // For "abc" within the window this gives "••c". The isNotEmpty check keeps last() from
        // throwing when the password is empty, which falls through to an empty string.
        sonHarf && deger.isNotEmpty() -> "•".repeat(deger.length - 1) + deger.last()
        else -> "•".repeat(deger.length)
    }
}
