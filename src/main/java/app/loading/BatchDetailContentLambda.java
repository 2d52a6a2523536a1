/*
 * Restart lambda that calls the fragment's fermentationActions composable again with the captured
 * project, index value and index when its scope recomposes. Both kind branches do the same work,
 * so kind has no effect on the result.
 */
package app.loading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.brewing.project.ProjectWithData;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BatchDetailContentLambda implements Function2 {
    public final int kind;
    public final BatchDetailFragment fragment;
    public final ProjectWithData state;
    public final Integer indexValue;
    public final int index;
    /**
     * The changed mask from the original call, kept so that the restarted call is built from the
     * same stability information.
     */
    public final int changedBits;

    public BatchDetailContentLambda(BatchDetailFragment fragment, ProjectWithData state, Integer indexValue, int index, int changedBits, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.state = state;
        this.indexValue = indexValue;
        this.index = index;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Unit unit = Unit.INSTANCE;
        int changed = this.changedBits;
        // The two branches are identical; any kind value yields the same call.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) o1;
                    ((Integer) o2).intValue();
                    int i = BatchDetailFragment.DEFAULT_VALUE;
                    // OR-ing in 1 sets the lowest bit of the stored mask before updateChangedFlags
                    // adjusts it. The result is passed as fermentationActions' own changed
                    // argument.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    fragment.fermentationActions(state, indexValue, index, composer, flags);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) o1;
                    ((Integer) o2).intValue();
                    int i = BatchDetailFragment.DEFAULT_VALUE;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    fragment.fermentationActions(state, indexValue, index, composer, flags);
                    return unit;
                }
        }
    }
}
