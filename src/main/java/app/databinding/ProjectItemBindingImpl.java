/*
 * Drives the sort popup. The bound item tells which of name, created and updated sorting is active
 * and whether the order ascends, and the enable flag shows or hides the footer. Property changes
 * on the item arrive through onFieldChange and set a bit per property, so executeBindings
 * recomputes only the rows that property touches, then pushes values into the included row
 * bindings and runs their own passes. Invalidation, pending checks and the lifecycle owner are
 * forwarded to the five row bindings so the tree behaves as one binding.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;
import com.jalrezo.masterapp.R;
import app.common2.SortOptionViewModel;

public final class ProjectItemBindingImpl extends ProjectItemBinding {

    /**
     * There are eight binding slots: slot 1 includes four row layouts at slots 3, 5, 6 and 7, and
     * slot 2 includes one at slot 4, so the archive row sits inside the footer layout and is
     * hidden with it.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public final RelativeLayout footerLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces them with 0x800.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(1,
                new String[]{"item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow"},
                new int[]{3, 5, 6, 7},
                new int[]{R.layout.item_projects_list_view_popupwindow, R.layout.item_projects_list_view_popupwindow, R.layout.item_projects_list_view_popupwindow, R.layout.item_projects_list_view_popupwindow});
        sIncludes.setIncludes(2,
                new String[]{"item_projects_list_view_popupwindow"},
                new int[]{4},
                new int[]{R.layout.item_projects_list_view_popupwindow});
    }

    public ProjectItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 8, sIncludes, null));
    }

    private ProjectItemBindingImpl(View root, Object[] assignedViews) {
        // Super receives slot 4 as archive row, 3 as create row, 0 as header container, 6 as
        // created row, 5 as name row and 7 as updated row.
        super(null, root, (IconStatusBinding) assignedViews[4],
                (IconStatusBinding) assignedViews[3], (RelativeLayout) assignedViews[0],
                (IconStatusBinding) assignedViews[6], (IconStatusBinding) assignedViews[5],
                (IconStatusBinding) assignedViews[7]);
        // setContainedBinding makes each row route its rebind requests through this binding, so
        // they run inside this binding's pass.
        setContainedBinding(archiveRow);
        setContainedBinding(createRow);
        LinearLayout rootContainer = (LinearLayout) assignedViews[1];
        rootContainer.setTag(null);
        footerLayout = (RelativeLayout) assignedViews[2];
        footerLayout.setTag(null);
        headerContainer.setTag(null);
        setContainedBinding(createdRow);
        setContainedBinding(nameRow);
        setContainedBinding(updatedRow);
        setRootTag(root);
        // The first pass, flagged by 0x800, writes the static labels and icons together with every
        // item-derived value.
        invalidateAll();

    }

    @Override
    public final boolean hasPendingBindings() {
        // A pending row counts as pending for the whole popup, so a caller flushing bindings also
        // flushes the rows.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (createRow.hasPendingBindings()) {
            return true;
        } else if (archiveRow.hasPendingBindings()) {
            return true;
        } else if (nameRow.hasPendingBindings()) {
            return true;
        } else if (createdRow.hasPendingBindings()) {
            return true;
        } else if (updatedRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing rather than OR-ing is enough, because 0x800 lies in every mask
            // executeBindings checks.
            mDirtyFlags = 0x800L;
        }
        createRow.invalidateAll();
        archiveRow.invalidateAll();
        nameRow.invalidateAll();
        createdRow.invalidateAll();
        updatedRow.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 1 is the item registered by setItem; each row slot only marks its own bit, which
        // keeps the binding pending until the next pass.
        switch (localFieldId) {
            case 0 :
            {
                return onChangeRow((IconStatusBinding) obj, fieldId, 0x1L);
            }
            case 1 :
            {
                return onChangeItem((SortOptionViewModel) obj, fieldId);
            }
            case 2 :
            {
                return onChangeRow((IconStatusBinding) obj, fieldId, 0x4L);
            }
            case 3 :
            {
                return onChangeRow((IconStatusBinding) obj, fieldId, 0x8L);
            }
            case 4 :
            {
                return onChangeRow((IconStatusBinding) obj, fieldId, 0x10L);
            }
            case 5 :
            {
                return onChangeRow((IconStatusBinding) obj, fieldId, 0x20L);
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        createRow.setLifecycleOwner(lifecycleOwner);
        archiveRow.setLifecycleOwner(lifecycleOwner);
        nameRow.setLifecycleOwner(lifecycleOwner);
        createdRow.setLifecycleOwner(lifecycleOwner);
        updatedRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SortOptionViewModel item = mItem;
        Boolean enableFlag = mEnableFlag;
        Drawable sortIcon = null;
        boolean alphabeticalSort;
        boolean alphabeticalInactive;
        boolean updatedAtSort;
        boolean updatedAtInactive;
        boolean createdAtSort;
        boolean createdAtInactive;
        // 0xf82 combines the item bit 0x2, the per-property bits 0x80, 0x100, 0x200 and 0x400, and
        // the full-invalidation bit 0x800.
        if ((dirtyFlags & 0xf82L) != 0L) {
            // 0x882 is name sorting: the item bit, its property bit 0x80 or full invalidation. For
            // example, getAlphabeticalSort true gives the name row visible flag true and active
            // flag false.
            if ((dirtyFlags & 0x882L) != 0L) {
                if (item != null) {
                    alphabeticalSort = item.getAlphabeticalSort();
                } else {
                    alphabeticalSort = false;
                }
                alphabeticalInactive = !alphabeticalSort;
            } else {
                alphabeticalSort = false;
                alphabeticalInactive = false;
            }
            // 0xc02 is updated-at sorting and 0xa02 below is created-at sorting, each with the
            // same inversion for the active flag.
            if ((dirtyFlags & 0xc02L) != 0L) {
                if (item != null) {
                    updatedAtSort = item.getUpdatedAtSort();
                } else {
                    updatedAtSort = false;
                }
                updatedAtInactive = !updatedAtSort;
            } else {
                updatedAtSort = false;
                updatedAtInactive = false;
            }
            if ((dirtyFlags & 0xa02L) != 0L) {
                if (item != null) {
                    createdAtSort = item.getCreatedAtSort();
                } else {
                    createdAtSort = false;
                }
                createdAtInactive = !createdAtSort;
            } else {
                createdAtSort = false;
                createdAtInactive = false;
            }
            // 0x902 is the ascending property: true picks the up arrow, while false or a null item
            // picks the down arrow.
            long ascendingDirty = dirtyFlags & 0x902L;
            if (ascendingDirty != 0L) {
                boolean ascendingSort;
                if (item != null) {
                    ascendingSort = item.getAscendingSort();
                } else {
                    ascendingSort = false;
                }
                if (ascendingDirty != 0L) {
                    dirtyFlags |= ascendingSort ? 8192L : 4096L;
                }
                Context context;
                int arrowIconResId;
                if (ascendingSort) {
                    context = getRoot().getContext();
                    arrowIconResId = R.drawable.ic_baseline_keyboard_arrow_up;
                } else {
                    context = getRoot().getContext();
                    arrowIconResId = R.drawable.ic_baseline_keyboard_arrow_down;
                }
                sortIcon = AppCompatResources.getDrawable(context, arrowIconResId);
            }
        } else {
            alphabeticalSort = false;
            updatedAtSort = false;
            updatedAtInactive = false;
            createdAtSort = false;
            createdAtInactive = false;
            alphabeticalInactive = false;
        }
        long enableFlagDirty = 0x840L & dirtyFlags;
        // A null enable flag unboxes to false, so the footer, and the archive row inside it, stays
        // GONE until the flag is set true.
        boolean footerVisible = enableFlagDirty != 0L ? ViewDataBinding.safeUnbox(enableFlag) : false;
        // 0x800 is set only by a full invalidation; the static labels and icons are bound then
        if ((dirtyFlags & 0x800L) != 0L) {
            archiveRow.setLabelText(getRoot().getResources().getString(R.string.archive_title));
            archiveRow.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icv_outline_folder_24));
            createRow.setLabelText(getRoot().getResources().getString(R.string.create));
            createRow.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_projects_add));
            createdRow.setLabelText(getRoot().getResources().getString(R.string.created));
            nameRow.setLabelText(getRoot().getResources().getString(R.string.name));
            updatedRow.setLabelText(getRoot().getResources().getString(R.string.updated));
        }
        // 0x840 means setEnableFlag or full invalidation, and only those passes touch footer
        // visibility.
        if (enableFlagDirty != 0L) {
            this.footerLayout.setVisibility(footerVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xa02L) != 0L) {
            this.createdRow.setVisibleFlag(createdAtSort);
            this.createdRow.setActiveFlag(createdAtInactive);
        }
        if ((0x902L & dirtyFlags) != 0L) {
            // All three sort rows receive the same arrow drawable; the rows differ only in the
            // flags set beside it.
            this.createdRow.setIcon(sortIcon);
            this.nameRow.setIcon(sortIcon);
            this.updatedRow.setIcon(sortIcon);
        }
        if ((0x882L & dirtyFlags) != 0L) {
            this.nameRow.setVisibleFlag(alphabeticalSort);
            this.nameRow.setActiveFlag(alphabeticalInactive);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            this.updatedRow.setVisibleFlag(updatedAtSort);
            this.updatedRow.setActiveFlag(updatedAtInactive);
        }
        // Each row's pending values, including those just pushed above, are applied now rather
        // than in a later frame.
        executeBindingsOn(this.createRow);
        executeBindingsOn(this.archiveRow);
        executeBindingsOn(this.nameRow);
        executeBindingsOn(this.createdRow);
        executeBindingsOn(this.updatedRow);
    }

    @Override
    public final void setEnableFlag(Boolean enableFlag) {
        this.mEnableFlag = enableFlag;
        synchronized (this) {
            // Bit 0x40 is read only by the footer block, so the other views are left untouched by
            // this setter.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setItem(SortOptionViewModel item) {
        // updateRegistration moves observation to the new item at local field 1, so its property
        // changes reach onFieldChange case 1.
        updateRegistration(1, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    private boolean onChangeRow(IconStatusBinding rowBinding, int fieldId, long dirtyFlag) {
        // Only field id 0, meaning the row binding as a whole changed, marks the given bit; other
        // field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= dirtyFlag;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(SortOptionViewModel item, int fieldId) {
        // Field id 0 means every property of the item changed and reruns all item blocks through
        // 0x2. The other accepted ids each mark one bit: 1 sets 0x80 for the name row, 3 sets
        // 0x100 for the arrow, 8 sets 0x200 for the created row and 56 sets 0x400 for the updated
        // row. Returning true signals that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
}
