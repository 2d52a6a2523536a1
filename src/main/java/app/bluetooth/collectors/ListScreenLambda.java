/*
 * Provides two composable calls in one Function2, chosen by kind, which is fixed by the
 * constructor used. Kind 0 renders ReadingUnitsContent with a list, a unit and a selection
 * callback. Kind 1 calls labelValueRow on a BatchDetailFragment with a label and a value. The
 * fields take different meanings in each kind, so they must be read only through the matching
 * branch.
 */
package app.bluetooth.collectors;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import app.layout.LayoutNodeHandle;
import app.model.units.MeasureUnit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListScreenLambda implements Function2 {

    public final int kind;
    public final LayoutNodeHandle state;
    public final int pageSize;
    public final int changedFlags;
    public final Object items;
    public final Object handler;
    public final Object onSelect;

    public ListScreenLambda(LayoutNodeHandle state, int pageSize, List items, MeasureUnit handler, Function1 onSelect, int changedFlags) {
        this.kind = 0;
        this.state = state;
        this.pageSize = pageSize;
        this.items = items;
        this.handler = handler;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    /**
     * For kind 1 the fields are reused: items holds the fragment, handler the label, onSelect the
     * value, pageSize the changed flags, and changedFlags an extra int passed last to
     * labelValueRow.
     */
    public ListScreenLambda(BatchDetailFragment items, LayoutNodeHandle state, String handler, String value, int pageSize, int changedFlags) {
        this.kind = 1;
        this.items = items;
        this.state = state;
        this.handler = handler;
        this.onSelect = value;
        this.pageSize = pageSize;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedValue) {
        Unit result = Unit.INSTANCE;
        // Any kind other than 0 takes the default branch; the constructors only ever assign 0 or
        // 1.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerParam;
                ((Integer) changedValue).getClass();
                // The lowest bit is set on the stored flags before updateChangedFlags; for
                // example, 6 becomes 7.
                int changed = w0_2.updateChangedFlags(changedFlags | 1);
                MeasureUnit measureUnit = (MeasureUnit) handler;
                Function1 selectCallback = (Function1) onSelect;
                ReadingUnitsScreensKt.ReadingUnitsContent(state, pageSize, (List) items, measureUnit, selectCallback, composer, changed);
                return result;
            }
            default: {
                Composer composer = (Composer) composerParam;
                ((Integer) changedValue).getClass();
                int defaultIndex = BatchDetailFragment.defaultIndex;
                // In this branch pageSize carries the changed flags, so it is the value OR-ed with
                // 1 here, not changedFlags.
                int changed = w0_2.updateChangedFlags(pageSize | 1);
                String value = (String) onSelect;
                int i = changedFlags;
                ((BatchDetailFragment) items).labelValueRow(state, (String) handler, value, composer, changed, i);
                return result;
            }
        }
    }
}
