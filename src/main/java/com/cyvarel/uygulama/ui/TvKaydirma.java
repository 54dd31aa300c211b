package com.cyvarel.uygulama.ui;

import androidx.compose.foundation.gestures.BringIntoViewSpec;

/**
 * TV için "görünüme getirme" kaydırması: öğe üstte `ust`, altta `alt` kadar pay
 * bırakılacak şekilde kaydırılır. Paylar ekranın %25'i ve %12'si ile sınırlanır.
 */
public final class TvKaydirma implements BringIntoViewSpec {
    public final float ust;
    public final float alt;

    public TvKaydirma(float ust, float alt) {
        this.ust = ust;
        this.alt = alt;
    }

    /**
     * A positive result scrolls forward and a negative one scrolls back. Example: container 1000,
     * ust 300, alt 200 give pads 250 and 120. An item at 900 of size 100 ends at 1000, past 880,
     * so it scrolls 120.
     */
    @Override
    public final float calculateScrollDistance(float offset, float size, float containerSize) {
        float ustPay = Math.min(this.ust, 0.25f * containerSize);
        float altPay = Math.min(this.alt, 0.12f * containerSize);
        // Öğe üst payın üstünde kaldıysa ya da alana sığmıyorsa üst paya hizala.
        if (offset < ustPay || size > containerSize - altPay - ustPay) {
            return offset - ustPay;
        }
        float ogeSonu = offset + size;
        float altSinir = containerSize - altPay;
        if (ogeSonu > altSinir) {
            return ogeSonu - altSinir;
        }
        return 0.0f;
    }
}
