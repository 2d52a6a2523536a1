/*
 * Captures value, a ProgressRange, a ColorUnit and the onUnitChange callback, then replays
 * BeerColorPickerKt.ColorRangeSlider with them and the composer it receives. The changed argument
 * is ignored. changedFlags get bit 1 set and pass through w0_2.updateChangedFlags.
 */
package app.ui.widgets;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import com.jalrezo.masterapp.enums.ColorUnit;

import app.measurement.ProgressRange;

import lang.Unit;

import functions.Function1;
import functions.Function2;

public final class UnitSelectorLambda implements Function2 {
    public final float value;
    public final ProgressRange item;
    /**
     * Holds the constructor's colorUnit argument, which is passed third to ColorRangeSlider.
     */
    public final ColorUnit unit;
    public final Function1 onUnitChange;
    public final int changedFlags;

    public UnitSelectorLambda(float value, ProgressRange item, ColorUnit colorUnit, Function1 onUnitChange, int changedFlags) {
        this.value = value;
        this.item = item;
        this.unit = colorUnit;
        this.onUnitChange = onUnitChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        l_2 composer = (l_2) composerObject;
        ((Number) changedObject).intValue();
        int flags = this.changedFlags;
        // For example, stored flags 0 reach updateChangedFlags as 1.
        BeerColorPickerKt.ColorRangeSlider(this.value, this.item, this.unit, this.onUnitChange, (l_2) composer, w0_2.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
