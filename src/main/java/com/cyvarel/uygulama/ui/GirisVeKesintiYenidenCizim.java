/*
 * Restart callback that redraws either an input field or the stream-interrupted screen by calling
 * back into EksikParcalarKt with the arguments captured at construction. The constructor used
 * fixes tip: the first sets 0 and routes to GirisAlani_bMI7OdM, the second sets 1 and routes to
 * YayinKesildi. invoke takes the composer and a change value and returns Unit from both branches.
 */
package com.cyvarel.uygulama.ui;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


/** Giriş alanını (tip 0) ya da yayın kesildi ekranını (tip 1) yeniden çizen çağrı. */
public final class GirisVeKesintiYenidenCizim implements Function2 {
    public final String metin;
    public final String metin2;
    public final Modifier degistirici;
    /**
     * Typed as Function so one field can hold the Function1 of tip 0 or the Function0 of tip 1;
     * invoke casts it back, and each constructor accepts only the matching type, so the cast
     * holds.
     */
    public final Function geriCagri;
    public final Function0 tiklama;
    public final int sayi;
    public final boolean acik;

    /**
     * bayrak1 carries the change flags that are updated before being passed on; bayrak2 goes
     * through unchanged as the last argument.
     */
    public final int bayrak1, bayrak2;
    public final int tip;

    public GirisVeKesintiYenidenCizim(String metin, String metin2, Function1 geriCagri, Modifier degistirici, boolean acik, int sayi, Function0 tiklama, int bayrak1, int bayrak2) {
        this.tip = 0;
        this.metin = metin;
        this.metin2 = metin2;
        this.geriCagri = geriCagri;
        this.degistirici = degistirici;
        this.acik = acik;
        this.sayi = sayi;
        this.tiklama = tiklama;
        this.bayrak1 = bayrak1;
        this.bayrak2 = bayrak2;
    }

    /**
     * Parameters follow the order YayinKesildi takes, not the order of the tip 0 constructor, so
     * the two constructors have distinct signatures.
     */
    public GirisVeKesintiYenidenCizim(String metin, int sayi, boolean acik, Modifier degistirici, Function0 tiklama, Function0 geriCagri, String metin2, int bayrak1, int bayrak2) {
        this.tip = 1;
        this.metin = metin;
        this.sayi = sayi;
        this.acik = acik;
        this.degistirici = degistirici;
        this.tiklama = tiklama;
        this.geriCagri = geriCagri;
        this.metin2 = metin2;
        this.bayrak1 = bayrak1;
        this.bayrak2 = bayrak2;
    }

    @Override
    public final Object invoke(Object composerNesnesi, Object degisiklikNesnesi) {
        switch (this.tip) {
            case 0:
                ComposerImpl composer = (ComposerImpl) composerNesnesi;
                ((Number) degisiklikNesnesi).intValue();
                // The low bit is set before updating, so bayrak1 = 6 is passed as 7; tip 1 repeats
                // the same step at its own call.
                int degisenBayraklar = Derleme.INSTANCE.updateChangedFlags(this.bayrak1 | 1);
                int varsayilanlar = this.bayrak2;
                Modifier modifier = this.degistirici;
                EksikParcalarKt.GirisAlani_bMI7OdM(this.metin, this.metin2, (Function1) this.geriCagri, modifier, this.acik, this.sayi, this.tiklama, composer, degisenBayraklar, varsayilanlar);
                return Unit.INSTANCE;
            default:
                ComposerImpl composer2 = (ComposerImpl) composerNesnesi;
                ((Number) degisiklikNesnesi).intValue();
                int degisenBayraklar2 = Derleme.INSTANCE.updateChangedFlags(this.bayrak1 | 1);
                int varsayilanlar2 = this.bayrak2;
                EksikParcalarKt.YayinKesildi(this.metin, this.sayi, this.acik, this.degistirici, this.tiklama, (Function0) this.geriCagri, this.metin2, composer2, degisenBayraklar2, varsayilanlar2);
                return Unit.INSTANCE;
        }
    }
}
