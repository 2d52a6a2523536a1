/*
 * Click handler that writes an hour and minute into a shared Date state while keeping that date's
 * day. Mode 0 fills in the current clock time until a time has been chosen, then uses the picker's
 * values; any other mode marks the time as chosen and applies the picker's values. Both paths read
 * the stored Date, change fields on a Calendar and write a new Date back.
 */
package app.customtype;

import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.j0_2;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import picker.TimeConfig;

public final class TimeSelectionAction implements Function0 {
    public final int mode;
    public final a0_2 $isTimeSet;
    public final j0_2 $timeState;
    public final TimeConfig $timeConfig;

    public TimeSelectionAction(j0_2 mutableState, TimeConfig timeConfig, a0_2 mutableState2, int i) {
        this.mode = i;
        this.$timeState = mutableState;
        this.$timeConfig = timeConfig;
        this.$isTimeSet = mutableState2;
    }

    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Calendar instance = Calendar.getInstance();
                Calendar instance2 = Calendar.getInstance();
                j0_2 mutableState = this.$timeState;
                // Fields 11 and 12 below are Calendar's hour-of-day and minute; seconds and
                // milliseconds keep the values from the stored date.
                instance2.setTime((Date) mutableState.getValue());

                // Once isTimeSet is true, mode 0 keeps the picker's hour and minute instead of the
                // clock's.
                if (((Boolean) this.$isTimeSet.getValue()).booleanValue()) {
                    instance2.set(11, this.$timeConfig.getHour());
                    instance2.set(12, this.$timeConfig.minuteState.getIntValue());
                } else {
                    // Example: a stored time of 08:15, with the clock at 17:42 and isTimeSet
                    // false, becomes 17:42 on the same day.
                    instance2.set(11, instance.get(11));
                    instance2.set(12, instance.get(12));
                }
                mutableState.setValue(instance2.getTime());
                return Unit.INSTANCE;
            default:
                // Setting the flag here means any later mode 0 run keeps the picker's time rather
                // than replacing it with the clock.
                this.$isTimeSet.setValue(Boolean.TRUE);
                Calendar instance3 = Calendar.getInstance();
                j0_2 mutableState2 = this.$timeState;
                instance3.setTime((Date) mutableState2.getValue());
                // Example: a stored time of 08:15 with the picker at 14:30 becomes 14:30 on the
                // same day.
                instance3.set(11, this.$timeConfig.getHour());
                instance3.set(12, this.$timeConfig.minuteState.getIntValue());
                mutableState2.setValue(instance3.getTime());
                return Unit.INSTANCE;
        }
    }
}
