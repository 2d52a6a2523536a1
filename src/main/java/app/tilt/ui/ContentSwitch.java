/*
 * Defers a unit selector call and picks by kind between the local showUnitSelector and the one in
 * InstrumentScreens. Both receive the same stored arguments and flags.
 */
package app.tilt.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.common2.EmitContinuationSecond;
import app.model.units.MeasureUnit;
import app.project.viewmodel.InstrumentScreens;

public final class ContentSwitch implements Function2<Composer, Integer, Unit> {

    public final int kind;
    public final int value;
    public final Integer index;
    public final EmitContinuationSecond state;
    public final MeasureUnit callback;
    public final Function1<MeasureUnit, Unit> action;
    public final int flags;

    /**
     * The constructor order differs from the field order: value, index, state, callback, action
     * and flags come first, and kind comes last.
     */
    public ContentSwitch(final int value, final Integer index, final EmitContinuationSecond state, final MeasureUnit callback, final Function1<MeasureUnit, Unit> action, final int flags, final int kind) {
        this.kind = kind;
        this.value = value;
        this.index = index;
        this.state = state;
        this.callback = callback;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public Unit invoke(final Composer composer, final Integer changedInt) {
        final int updateFlags;

        // Kind 0 selects the local selector and every other value selects the InstrumentScreens
        // one; changedInt is ignored in both cases.
        switch (kind) {
            case 0:
                // Sets the lowest bit of the stored flags before passing them on, so the
                // re-invoked selector recomposes instead of skipping.
                updateFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                UnitSelectorKt.showUnitSelector(value, index, state, callback, action, composer, updateFlags);
                break;
            default:
                updateFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                InstrumentScreens.UnitSelector(value, index, state, callback, action, composer, updateFlags);
                break;
        }

        return Unit.INSTANCE;
    }

}
