/*
 * Holds the arguments for one unit selector row and, when invoked, passes all of them to
 * showUnitSelectorRow along with the stored flags.
 */
package app.tilt.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.common2.EmitContinuationSecond;
import app.model.units.MeasureUnit;

public final class ItemContent implements Function2<Composer, Integer, Unit> {

    public final int position;
    public final EmitContinuationSecond state;
    public final MeasureUnit options;
    public final int width;
    public final int height;
    public final int padding;
    public final Integer selectedIndex;
    public final Function1<MeasureUnit, Unit> onSelect;
    public final int flags;

    /**
     * Stores every argument as given without checks, so a null selectedIndex or onSelect goes
     * straight through to the row.
     */
    public ItemContent(final int position, final EmitContinuationSecond state, final MeasureUnit options, final int width, final int height, final int padding, final Integer selectedIndex, final Function1<MeasureUnit, Unit> onSelect, final int flags) {
        this.position = position;
        this.state = state;
        this.options = options;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public Unit invoke(final Composer composer, final Integer changedInt) {
        // Ignores changedInt and uses the stored flags instead, with the lowest bit set so the row
        // recomposes rather than skips when this is invoked again.
        final int updateFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        UnitSelectorKt.showUnitSelectorRow(position, state, options, width, height, padding, selectedIndex, onSelect, composer, updateFlags);
        return Unit.INSTANCE;
    }

}
