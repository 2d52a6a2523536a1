/*
 * Array sized to MeasureType.values() where the densitymeter ordinal maps to 1, the zalveza
 * ordinal to 2 and all other ordinals to 0. A NoSuchFieldError on either write is swallowed and
 * leaves that slot 0.
 */
package app.measurement.ui;

import com.jalrezo.masterapp.enums.MeasureType;

// Maps MeasureType ordinals to switch case indices.
public abstract class MeasureTypeSwitchMapCopy {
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
