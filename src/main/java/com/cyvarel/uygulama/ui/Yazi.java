package com.cyvarel.uygulama.ui;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.core.os.HandlerCompat;

public abstract class Yazi {

    public static final TextStyle Baslik;

    public static final TextStyle Etiket;

    public static final TextStyle Govde;

    public static final TextStyle Kucuk;

    static {
        FontListFontFamily serif = BilesenlerKt.DmSerif;
        long baslikBoyut = HandlerCompat.getSp(34);
        long baslikSatir = HandlerCompat.getSp(38);
        long beyaz = Color.White;
        // Baslik has no weight and no letter spacing.
        Baslik = new TextStyle(beyaz, baslikBoyut, null, serif, 0L, 0, baslikSatir, 16646108);
        FontListFontFamily manrope = BilesenlerKt.Manrope;
        long etiketBoyut = HandlerCompat.getSp(12);
        FontWeight kalin = FontWeight.ExtraBold;
        long etiketAralik = HandlerCompat.getSp(1);
        long renk3 = Renk.Yazi3;
        // Etiket sets letter spacing but no line height, and it is the only style with a fixed
        // ExtraBold weight.
        Etiket = new TextStyle(renk3, etiketBoyut, kalin, manrope, etiketAralik, 0, 0L, 16777048);
        long govdeBoyut = HandlerCompat.getSp(15);
        long govdeSatir = HandlerCompat.getSp(22);
        FontWeight yariKalin = FontWeight.SemiBold;
        long renk2 = Renk.Yazi2;
        Govde = new TextStyle(renk2, govdeBoyut, yariKalin, manrope, 0L, 0, govdeSatir, 16646104);
        long kucukBoyut = HandlerCompat.getSp(13);
        long kucukSatir = HandlerCompat.getSp(18);
        // Kucuk reuses Etiket's color and Govde's weight, with a smaller size and line height.
        Kucuk = new TextStyle(renk3, kucukBoyut, yariKalin, manrope, 0L, 0, kucukSatir, 16646104);
    }

    public static TextStyle getEtiket() {
        return Etiket;
    }
}
