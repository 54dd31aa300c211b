/*
 * Builds icon images for Ikon: invoke switches on the code given at construction and passes SVG
 * path strings to Bilesenler2Kt.cizgi for outlined shapes or to Bilesenler2Kt.dolu for filled
 * ones. Ikon wraps each instance in a Lazy, so invoke runs once per icon.
 */
package com.cyvarel.uygulama.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/** Tipine göre bir simge çizen ya da birleştirilmiş başka bir tembel değeri üreten çağrı. */
public final class IkonCizimi implements Function0 {

    /**
     * Set once in the constructor; invoke reads it on each call to pick its branch.
     */
    public final int tip;

    public IkonCizimi(int tip) {
        this.tip = tip;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.tip) {
            case 0:
                // Coordinates lie on a 24-unit grid; four 7-unit squares with 1.5-unit corner arcs
                // fill the quadrants, the first spanning x and y from 3 to 10.
                return Bilesenler2Kt.cizgi(
                        "M4.5 3 H8.5 A1.5 1.5 0 0 1 10 4.5 V8.5 A1.5 1.5 0 0 1 8.5 10 H4.5 A1.5 1.5 0 0 1 3 8.5 V4.5 A1.5 1.5 0 0 1 4.5 3 Z",
                        "M15.5 3 H19.5 A1.5 1.5 0 0 1 21 4.5 V8.5 A1.5 1.5 0 0 1 19.5 10 H15.5 A1.5 1.5 0 0 1 14 8.5 V4.5 A1.5 1.5 0 0 1 15.5 3 Z",
                        "M4.5 14 H8.5 A1.5 1.5 0 0 1 10 15.5 V19.5 A1.5 1.5 0 0 1 8.5 21 H4.5 A1.5 1.5 0 0 1 3 19.5 V15.5 A1.5 1.5 0 0 1 4.5 14 Z",
                        "M15.5 14 H19.5 A1.5 1.5 0 0 1 21 15.5 V19.5 A1.5 1.5 0 0 1 19.5 21 H15.5 A1.5 1.5 0 0 1 14 19.5 V15.5 A1.5 1.5 0 0 1 15.5 14 Z");
            case 1:
                return Bilesenler2Kt.cizgi(
                        "M2 12 C2 12 5.5 5 12 5 C18.5 5 22 12 22 12 C22 12 18.5 19 12 19 C5.5 19 2 12 2 12 Z",
                        "M15 12 A3 3 0 1 1 9 12 A3 3 0 1 1 15 12 Z");
            case 2:
                // Repeats the two paths of code 1 and adds the diagonal from (4,4) to (20,20)
                // across them, so codes 1 and 2 differ only by that stroke.
                return Bilesenler2Kt.cizgi(
                        "M2 12 C2 12 5.5 5 12 5 C18.5 5 22 12 22 12 C22 12 18.5 19 12 19 C5.5 19 2 12 2 12 Z",
                        "M15 12 A3 3 0 1 1 9 12 A3 3 0 1 1 15 12 Z",
                        "M4 4 L20 20");
            case 3:
                // Each H7.01 segment is only 0.01 units long, leaving a dot-sized mark at the left
                // of each of the two boxes.
                return Bilesenler2Kt.cizgi(
                        "M5 4 H19 A2 2 0 0 1 21 6 V9 A2 2 0 0 1 19 11 H5 A2 2 0 0 1 3 9 V6 A2 2 0 0 1 5 4 Z",
                        "M5 13 H19 A2 2 0 0 1 21 15 V18 A2 2 0 0 1 19 20 H5 A2 2 0 0 1 3 18 V15 A2 2 0 0 1 5 13 Z",
                        "M7 7.5 H7.01",
                        "M7 16.5 H7.01");
            case 4:
                return Bilesenler2Kt.cizgi(
                        "M9 5 H20 A2 2 0 0 1 22 7 V17 A2 2 0 0 1 20 19 H9 L3 12 Z",
                        "M13 9.5 L18 14.5",
                        "M18 9.5 L13 14.5");
            case 5:
                return Bilesenler2Kt.cizgi(
                        "M12 4 L20 13 H15.5 V20 H8.5 V13 H4 Z");
            case 6:
                return Bilesenler2Kt.cizgi(
                        "M18 11 A7 7 0 1 1 4 11 A7 7 0 1 1 18 11 Z",
                        "M20 20 L16.5 16.5");
            case 7:
                return Bilesenler2Kt.cizgi(
                        "M12 20s-7-4.4-7-10a4 4 0 0 1 7-2.6A4 4 0 0 1 19 10c0 5.6-7 10-7 10z");
            case 8:
                // Same path as code 7, passed to dolu instead of cizgi; codes 9 and 10 pair the
                // same way in reverse, with the filled form first.
                return Bilesenler2Kt.dolu(
                        "M12 20s-7-4.4-7-10a4 4 0 0 1 7-2.6A4 4 0 0 1 19 10c0 5.6-7 10-7 10z");
            case 9:
                return Bilesenler2Kt.dolu(
                        "m12 3 2.8 5.7 6.2.9-4.5 4.4 1 6.2L12 17.3 6.5 20.2l1-6.2L3 9.6l6.2-.9z");
            case 10:
                return Bilesenler2Kt.cizgi(
                        "m12 3 2.8 5.7 6.2.9-4.5 4.4 1 6.2L12 17.3 6.5 20.2l1-6.2L3 9.6l6.2-.9z");
            case 11:
                // Lowercase commands are relative: v16 goes down 16 units from (7,4), then l13-8
                // reaches (20,12) before z closes the triangle.
                return Bilesenler2Kt.dolu(
                        "M7 4v16l13-8z");
            case 12:
                return Bilesenler2Kt.dolu(
                        "M7 4h4v16H7z",
                        "M13 4h4v16h-4z");
            // Other tips (13 to 18 held values R8 merged in here) draw nothing and return Unit.
            default:
                return unit;
        }
    }
}
