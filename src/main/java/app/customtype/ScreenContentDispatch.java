/*
 * Re-invokes one of several screen-section composables, chosen by kind, with the captured owner
 * and a changed mask rebuilt from the captured value. Kind 0 shows the measure result, 1 notes, 2
 * and 3 both the temperature section, 4 the reading unit section, 5 the additional values list,
 * and any other kind the full additional values screen.
 */
package app.customtype;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import functions.Function2;

import lang.Unit;

public final class ScreenContentDispatch implements Function2 {
    public final int kind;
    public final HasViewModel owner;
    public final int changed;
    /**
     * The parameter order (owner, changed, kind) differs from the field order.
     */
    public ScreenContentDispatch(HasViewModel owner, int changed, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        l_2 composer = (l_2) composerArg;
        ((Integer) changedArg).intValue();
        int flags;
        // kind is fixed per instance, so each instance always renders the same section; the
        // incoming changed argument is only unboxed and its value dropped.
        switch (kind) {
            case 0:
                // Every branch sets bit 0 of the captured mask before updateChangedFlags; for
                // example, 4 becomes 5.
                flags = w0_2.updateChangedFlags(changed | 1);
                TypeScreenContent.showMeasureResult(owner, composer, flags);
                return Unit.INSTANCE;
            case 1:
                flags = w0_2.updateChangedFlags(changed | 1);
                SettingsSections.NotesSection(owner, composer, flags);
                return Unit.INSTANCE;
            case 2:
                flags = w0_2.updateChangedFlags(changed | 1);
                SettingsSections.TemperatureSection(owner, composer, flags);
                return Unit.INSTANCE;
            // Kind 3 renders the same TemperatureSection as kind 2.
            case 3:
                flags = w0_2.updateChangedFlags(changed | 1);
                SettingsSections.TemperatureSection(owner, composer, flags);
                return Unit.INSTANCE;
            case 4:
                flags = w0_2.updateChangedFlags(changed | 1);
                UnitSections.ReadingUnitSection(owner, composer, flags);
                return Unit.INSTANCE;
            case 5:
                flags = w0_2.updateChangedFlags(changed | 1);
                AdditionalValuesUi.renderAdditionalValuesList(owner, composer, flags);
                return Unit.INSTANCE;
            // Kind 6 and any other value, including negatives, reach the additional values screen.
            default:
                flags = w0_2.updateChangedFlags(changed | 1);
                AdditionalValuesScreen.renderAdditionalValuesScreen(owner, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
