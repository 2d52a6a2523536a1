/*
 * Replays one of two composable calls for Compose recomposition. Case 0 shows the filter popover
 * from the graph modes and filters, and case 1 renders a segmented menu from a list of entries.
 * Each constructor fixes its own case and packs its arguments into the shared fields. invoke casts
 * them back, passes the stored changed flags through updateChangedFlags and returns Unit.
 */
package app.graph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import java.util.List;

import lang.Unit;

import app.ui.widgets.SegmentedMenu;
import app.ui.widgets.StringResProvider;

public final class ScreenComposable implements Function2 {
    private final int caseIndex;
    public final Object first;
    public final Object second;
    /**
     * In case 0 onFirst and onSecond reach the popover in that order. In case 1 onFirst is the
     * item-selected callback, and onSecond is passed last, after the string provider.
     */
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final boolean flag;
    public final Object third;
    public final int changed;

    public ScreenComposable(GraphModes modes, GraphFilters filters, Function1 onFirst, Function1 onSecond, boolean flag, Function0 onDismiss, int changed) {
        caseIndex = 0;
        this.first = modes;
        this.second = filters;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flag = flag;
        this.third = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (caseIndex) {
            case 0:
                final Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Setting bit 0 before updateChangedFlags marks this restart as a forced
                // recomposition.
                int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FilterComposables.FilterPopover((GraphModes) first, (GraphFilters) second, onFirst, onSecond, flag, (Function0) third, composer, i);
                return Unit.INSTANCE;
            default:
                final Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SegmentedMenu.renderSegments((List) first, (String) second, flag, onFirst, (StringResProvider) third, onSecond, composer2, i2);
                return Unit.INSTANCE;
        }
    }

    public ScreenComposable(List entries, String selected, boolean flag, Function1 onItemSelected, StringResProvider segmentText, Function1 onSecond, int changed) {
        caseIndex = 1;
        this.first = entries;
        this.second = selected;
        this.flag = flag;
        this.onFirst = onItemSelected;
        this.third = segmentText;
        this.onSecond = onSecond;
        this.changed = changed;
    }
}
