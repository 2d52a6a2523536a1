/*
 * Concrete list binding that looks up its views in an already inflated tree, clears their binding
 * tags and queues a first bind. It takes no variables and observes nothing. Each binding pass
 * passes false to CommonUtils.setVisible for the header with the bottom divider and for the footer
 * with the top divider. Dirty bits are read and cleared under the instance lock, and invalidateAll
 * sets the bit that both visibility groups react to.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;
import com.jalrezo.masterapp.R;
import app.helpers.CommonUtils;

public final class ListContainerBinding extends ListBinding {
    /**
     * These are views found by id rather than by binding tag: the list container goes to slot 5
     * and the recycler view to slot 6 of the seven-slot array built by mapBindings.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public final View bottomDivider;
    public final View topDivider;

    static {
        sViewIds.put(R.id.listContainer, 5);
        sViewIds.put(R.id.recyclerView, 6);
    }

    public ListContainerBinding(View root) {
        this(root, mapBindings(null, root, 7, null,
                sViewIds));
    }

    private ListContainerBinding(View root,
                                 Object[] assignedViews) {
        // Slots follow the super constructor's parameter order, so slot 4 becomes headerLayout,
        // slot 1 footerLayout and slot 6 the recycler view.
        super(null, root, (android.widget.LinearLayout) assignedViews[4],
                (android.widget.LinearLayout) assignedViews[1],
                (androidx.recyclerview.widget.RecyclerView) assignedViews[6]);
        final LinearLayout listContainer = (android.widget.LinearLayout) assignedViews[5];
        // Tags are cleared so the binding markers written into the layout do not stay on the views
        // once they are mapped.
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        NestedScrollView nestedScrollView = (androidx.core.widget.NestedScrollView) assignedViews[0];
        nestedScrollView.setTag(null);
        topDivider = (View) assignedViews[2];
        topDivider.setTag(null);
        bottomDivider = (View) assignedViews[3];
        bottomDivider.setTag(null);
        // setRootTag links this binding to its root view, and invalidateAll then queues the first
        // pass.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a rebind requested during the pass
        // sets fresh bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0xa covers the footer group and 0xc the header group; the 0x8 bit from invalidateAll
        // lies in both, so a full invalidation updates all four views.
        long flagVisibility = dirtyFlags & 0xaL;
        long flagVisibility2 = dirtyFlags & 0xcL;
        boolean displayListEmpty = false;
        boolean bindingUtilsChangeHeader = false;
        // the bound expressions are constant null, so both values resolve to false
        if (flagVisibility != 0) {
            if (flagVisibility != 0) {
                displayListEmpty = ViewDataBinding.safeUnbox((Boolean) null);
            }
        }
        if (flagVisibility2 != 0) {
            if (flagVisibility2 != 0) {
                bindingUtilsChangeHeader = ViewDataBinding.safeUnbox((Boolean) null);
            }
        }
        if (flagVisibility2 != 0) {
            CommonUtils.setVisible(this.headerLayout, bindingUtilsChangeHeader);
            CommonUtils.setVisible(this.bottomDivider, bindingUtilsChangeHeader);
        }
        if (flagVisibility != 0) {
            CommonUtils.setVisible(this.footerLayout, displayListEmpty);
            CommonUtils.setVisible(this.topDivider, displayListEmpty);
        }
    }
}
