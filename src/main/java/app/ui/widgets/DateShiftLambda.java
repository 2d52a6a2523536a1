/*
 * A click handler that moves baseDate by seven days through StringResources.addDays and passes the
 * new date to onDateChanged. It keeps no running state, so repeated invokes on one instance always
 * yield the same date.
 */
package app.ui.widgets;

import lang.Unit;

import functions.Function0;
import functions.Function1;

import alreno.StringResources;

import java.util.Date;

public final class DateShiftLambda implements Function0 {
    public final int direction;
    public final Function1 onDateChanged;
    public final Date baseDate;

    public DateShiftLambda(Function1 onDateChanged, Date baseDate, int direction) {
        this.direction = direction;
        this.onDateChanged = onDateChanged;
        this.baseDate = baseDate;
    }

    @Override
    public final Object invoke() {
        // direction 0 moves one week back, any other value one week forward
        Date date = StringResources.addDays(baseDate, direction == 0 ? -7 : 7);
        // Each call reports a new Date. baseDate itself is never replaced.
        onDateChanged.invoke(date);
        return Unit.INSTANCE;
    }
}
