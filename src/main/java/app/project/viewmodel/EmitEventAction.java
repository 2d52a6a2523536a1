/*
 * Click callback that sends a fixed singleton event to the captured ProjectViewModel through
 * onEvent, then returns Unit. Variant 0 sends PrimaryInstrumentEvent; variant 1 and every other
 * value send SecondaryInstrumentEvent.
 */
package app.project.viewmodel;

import app.unitpicker.PrimaryInstrumentEvent;
import app.unitpicker.SecondaryInstrumentEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmitEventAction implements Function0 {
    /**
     * Set once at construction, so each instance always emits the same event type. For example, 2
     * falls to the default branch and behaves like 1.
     */
    public final int variant;
    public final ProjectViewModel $this_InstrumentsScreen;

    public EmitEventAction(ProjectViewModel projectViewModel, int variant) {
        this.variant = variant;
        this.$this_InstrumentsScreen = projectViewModel;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                PrimaryInstrumentEvent primaryEvent = PrimaryInstrumentEvent.INSTANCE;
                this.$this_InstrumentsScreen.onEvent(primaryEvent);
                return unit;
            case 1:
                SecondaryInstrumentEvent secondaryEvent = SecondaryInstrumentEvent.INSTANCE;
                this.$this_InstrumentsScreen.onEvent(secondaryEvent);
                return unit;
            default:
                SecondaryInstrumentEvent secondaryEvent2 = SecondaryInstrumentEvent.INSTANCE;
                this.$this_InstrumentsScreen.onEvent(secondaryEvent2);
                return unit;
        }
    }
}
