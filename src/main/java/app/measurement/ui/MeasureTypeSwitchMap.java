/*
 * Table indexed by MeasureType ordinal: densitymeter holds 1, zalveza holds 2, and every other
 * constant keeps the default 0. Each write is guarded, so a constant missing at run time leaves
 * its slot 0.
 */
package app.measurement.ui;

import com.jalrezo.masterapp.enums.MeasureType;

// Maps MeasureType ordinals to switch case indices.
public abstract class MeasureTypeSwitchMap {
    public static final int[] switchMap = new int[MeasureType.values().length];

    static {
        try {
            switchMap[MeasureType.densitymeter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[MeasureType.zalveza.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
