/*
 * One Function0 class backs five click handlers of the batch detail screen, chosen by the kind
 * fixed at construction. Kind 0 loads the first recipe and 1 opens the batch editor. Kind 2 opens
 * ABV recordings for the loaded project, 3 opens recordings, and any other value opens the
 * add-value dialog. Every branch returns Unit.
 */
package app.loading;

import app.brewing.project.ProjectWithData;

import com.jalrezo.masterapp.extensions.FragmentNavigationKt;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BatchDetailClickAction implements Function0 {
    /**
     * Fixed per instance and read only by the switch in invoke; values above 3 fall through to the
     * add-value dialog branch.
     */
    public final int kind;
    public final BatchDetailFragment fragment;

    public BatchDetailClickAction(BatchDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BatchDetailFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                int i = BatchDetailFragment.DEFAULT_VALUE;
                fragment.loadFirstRecipe();
                return unit;
            }
            case 1: {
                int i = BatchDetailFragment.DEFAULT_VALUE;
                fragment.navigateToBatchEditor();
                return unit;
            }
            case 2: {
                int i = BatchDetailFragment.DEFAULT_VALUE;
                // Kind 2 navigates only once the project LiveData holds a value whose project id
                // is non-null. Otherwise the click does nothing.
                ProjectWithData value = (ProjectWithData) fragment.getViewModel().projectStateLiveData.getValue();
                if (value != null) {
                    UUID projectId = value.project.projectId;
                    if (projectId != null) {
                        FragmentNavigationKt.navigateIfCurrent(fragment, new ActionToAbvRecordingsFragment(projectId), null);
                    }
                }
                return unit;
            }
            case 3: {
                int i = BatchDetailFragment.DEFAULT_VALUE;
                // Unlike kind 2, this branch and the default branch read the id straight from the
                // batch view model without a null check. They therefore do not depend on the
                // project LiveData having a value.
                UUID actionId = fragment.getBatchViewModel().projectId;
                FragmentNavigationKt.navigateIfCurrent(fragment, new ActionBatchDetailFragmentToRecordingsFragment(actionId), null);
                return unit;
            }
            default: {
                int i = BatchDetailFragment.DEFAULT_VALUE;
                UUID actionId = fragment.getBatchViewModel().projectId;
                FragmentNavigationKt.navigateIfCurrent(fragment, new ActionBatchDetailFragmentToAddValueDialog(actionId), null);
                return unit;
            }
        }
    }
}
