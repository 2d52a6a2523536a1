/*
 * Binds a SortOptionViewModel to a header of three included rows labelled created, name and
 * updated. The row for the current sort is marked active, and all three rows get the same arrow
 * icon for the sort direction. setItem registers the model as observed local field 2, so its
 * property changes arrive in onFieldChange and set bits 16, 32, 64 or 128. Replacing the model
 * sets bit 4, and invalidateAll sets bit 256. executeBindings takes and clears these bits under
 * the lock, recomputes only the values whose masks match, pushes them into the rows, and then runs
 * the rows' own pending bindings.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import app.common2.SortOptionViewModel;
import app.state2.BaseViewModel;
import app.util.AppUtils;
import androidx.databinding.DataBindingComponent;
import includes.IncludedLayouts;

public final class SortHeaderBinding extends FolderItemBinding {

    /**
     * Describes the included rows: the same layout three times, with binding indexes 2, 3 and 4,
     * grouped under the view at index 1, in a table of 5 bound views.
     */
    public static final IncludedLayouts INCLUDES;
    static {
        int[] layoutIds = new int[3];
        layoutIds[0] = com.jalrezo.masterapp.R.layout.item_projects_list_view_popupwindow;
        layoutIds[1] = com.jalrezo.masterapp.R.layout.item_projects_list_view_popupwindow;
        layoutIds[2] = com.jalrezo.masterapp.R.layout.item_projects_list_view_popupwindow;
        int[] indexes = new int[3];
        indexes[0] = 2;
        indexes[1] = 3;
        indexes[2] = 4;
        IncludedLayouts includedLayouts = new IncludedLayouts(5);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, new String[] { "item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow" }, indexes, layoutIds);
    }
    /**
     * Bits 1, 2 and 8 come from the included rows, bit 4 from setItem, bits 16 to 128 from the
     * model's fields, and bit 256 from invalidateAll. Reads and writes happen under this object's
     * lock.
     */
    public long mDirtyFlags;

    public SortHeaderBinding(DataBindingComponent bindingComponent, View view, RelativeLayout relativeLayout, IconStatusBinding iconStatusBinding, IconStatusBinding iconStatusBinding2, IconStatusBinding iconStatusBinding3) {
        super(bindingComponent, view, relativeLayout, iconStatusBinding, iconStatusBinding2, iconStatusBinding3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SortOptionViewModel sortOptionViewModel = this.mItem;
        Drawable drawable = null;
        boolean alphabeticalSort;
        boolean notAlphabeticalSort;
        boolean notUpdatedAtSort;
        boolean notCreatedAtSort;
        boolean updatedAtSort;
        boolean createdAtSort;
        // 276, 324 and 388 track the name, created and updated sort state, 292 the sort direction
        if ((500L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 276L) != 0L) {
                // A null model is read as no sort selected, so each sort flag is false and its
                // negation true.
                if (sortOptionViewModel != null) {
                    alphabeticalSort = sortOptionViewModel.alphabeticalSort;
                } else {
                    alphabeticalSort = false;
                }
                notAlphabeticalSort = !alphabeticalSort;
            } else {
                alphabeticalSort = false;
                notAlphabeticalSort = false;
            }
            if ((dirtyFlags & 388L) != 0L) {
                if (sortOptionViewModel != null) {
                    updatedAtSort = sortOptionViewModel.updatedAtSort;
                } else {
                    updatedAtSort = false;
                }
                notUpdatedAtSort = !updatedAtSort;
            } else {
                updatedAtSort = false;
                notUpdatedAtSort = false;
            }
            if ((dirtyFlags & 324L) != 0L) {
                if (sortOptionViewModel != null) {
                    createdAtSort = sortOptionViewModel.createdAtSort;
                } else {
                    createdAtSort = false;
                }
                notCreatedAtSort = !createdAtSort;
            } else {
                createdAtSort = false;
                notCreatedAtSort = false;
            }
            // Example: setItem on a model with ascendingSort true sets bit 4, which is in 292, so
            // the up arrow is loaded. A false value or a null model loads the down arrow.
            long ascendingChanged = dirtyFlags & 292L;
            if (ascendingChanged != 0L) {
                boolean ascendingSort;
                if (sortOptionViewModel != null) {
                    ascendingSort = sortOptionViewModel.ascendingSort;
                } else {
                    ascendingSort = false;
                }
                if (ascendingChanged != 0L) {
                    dirtyFlags |= ascendingSort ? 1024L : 512L;
                }
                Context context;
                int iconRes;
                if (ascendingSort) {
                    context = this.root.getContext();
                    iconRes = com.jalrezo.masterapp.R.drawable.ic_baseline_keyboard_arrow_up;
                } else {
                    context = this.root.getContext();
                    iconRes = com.jalrezo.masterapp.R.drawable.ic_baseline_keyboard_arrow_down;
                }
                // The drawable is loaded only when the direction mask matches. The same mask
                // guards setIcon below, so a null drawable from a skipped branch never reaches the
                // rows.
                drawable = AppUtils.loadDrawable(context, iconRes);
            }
        } else {
            drawable = null;
            alphabeticalSort = false;
            notCreatedAtSort = false;
            createdAtSort = false;
            notAlphabeticalSort = false;
            updatedAtSort = false;
            notUpdatedAtSort = false;
        }
        // The labels are fixed strings, so they are written only on a full invalidation, which
        // includes the first bind.
        if ((256L & dirtyFlags) != 0L) {
            this.firstRow.setLabel(this.root.getResources().getString(com.jalrezo.masterapp.R.string.created));
            this.secondRow.setLabel(this.root.getResources().getString(com.jalrezo.masterapp.R.string.name));
            this.thirdRow.setLabel(this.root.getResources().getString(com.jalrezo.masterapp.R.string.updated));
        }
        if ((324L & dirtyFlags) != 0L) {
            // Each visible value is the negation of its active value. The row for the chosen sort
            // therefore gets setVisible(false) and the other rows get setVisible(true).
            this.firstRow.setActive(createdAtSort);
            this.firstRow.setVisible(notCreatedAtSort);
        }
        if ((292L & dirtyFlags) != 0L) {
            // All three rows show the same direction arrow, whichever row is active.
            this.firstRow.setIcon(drawable);
            this.secondRow.setIcon(drawable);
            this.thirdRow.setIcon(drawable);
        }
        if ((276L & dirtyFlags) != 0L) {
            this.secondRow.setActive(alphabeticalSort);
            this.secondRow.setVisible(notAlphabeticalSort);
        }
        if ((dirtyFlags & 388L) != 0L) {
            this.thirdRow.setActive(updatedAtSort);
            this.thirdRow.setVisible(notUpdatedAtSort);
        }
        // This runs on every pass so that the values just set on the included rows are applied
        // now, without waiting for the rows' own scheduled rebind.
        this.secondRow.executePendingBindings();
        this.firstRow.executePendingBindings();
        this.thirdRow.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work here or in any included row counts, so the header is not reported settled
        // while a row still has changes.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.secondRow.hasPendingBindings()) {
            return true;
        }
        if (this.firstRow.hasPendingBindings()) {
            return true;
        }
        if (this.thirdRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Because 256 is in every mask, all values are
            // recomputed and the labels rewritten. The rows are invalidated too, so they also
            // rebind fully.
            this.mDirtyFlags = 256L;
        }
        this.secondRow.invalidateAll();
        this.firstRow.invalidateAll();
        this.thirdRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    IconStatusBinding iconStatusBinding = (IconStatusBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                SortOptionViewModel sortOptionViewModel = (SortOptionViewModel) object;
                if (fieldId == 0) {
                    // Field 0 shares bit 4 with setItem, and bit 4 is in every mask, so this
                    // change refreshes every value.
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else if (fieldId == 1) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                } else if (fieldId == 3) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                } else if (fieldId == 8) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64L;
                    }
                } else {
                    if (fieldId != 56) {
                        return changed;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 128L;
                    }
                }
                return true;
            }
            IconStatusBinding iconStatusBinding = (IconStatusBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        IconStatusBinding iconStatusBinding = (IconStatusBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included rows get the same lifecycle owner, so their own observations follow it.
        super.setLifecycleOwner(lifecycleOwner);
        this.secondRow.setLifecycleOwner(lifecycleOwner);
        this.firstRow.setLifecycleOwner(lifecycleOwner);
        this.thirdRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onChangeUiState(BaseViewModel baseViewModel) {
        return false;
    }

    @Override
    public final void setItem(SortOptionViewModel sortOptionViewModel) {
        // Registering first moves observation from any previous model to this one. A null model
        // simply drops the observation.
        updateRegistration(2, sortOptionViewModel);
        this.mItem = sortOptionViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
}
