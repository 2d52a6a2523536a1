/*
 * Binds a ViewSession's tag and name into the two text views inherited from TwoTextBinding.
 * setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock. When bit 1 or 2 is set, it writes the tag, hides the
 * tag view when the tag is empty, and aligns the name to match.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import adapters.TextBindingAdapters;
import app.state2.BaseViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import viewsession.ViewSession;

public final class ItemNameBinding extends TwoTextBinding {

    /**
     * Bit 1 marks a new item from setItem and bit 2 a full invalidation. Reads and writes happen
     * under this object's lock.
     */
    public long mDirtyFlags;

    public ItemNameBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2) {
        super(bindingComponent, view, textView, textView2);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. A setItem that arrives during
        // binding then sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ViewSession viewSession = this.item;
        long itemChanged = dirtyFlags & 3L;
        String tag = null;
        int tagVisibility = 0;
        String name;
        int nameAlignment;
        if (itemChanged != 0L) {
            if (viewSession != null) {
                tag = viewSession.tag;
                name = viewSession.name;
            } else {
                name = null;
            }
            // A null item leaves the tag null, which TextUtils.isEmpty treats as empty. For
            // example, a null or "" tag gives visibility 8 (GONE), while tag "A" keeps 0
            // (VISIBLE).
            boolean isEmpty = TextUtils.isEmpty(tag);
            if (itemChanged != 0L) {
                dirtyFlags |= isEmpty ? 40L : 20L;
            }
            if (isEmpty) {
                tagVisibility = 8;
            }
            // Centre the name when there is no tag, otherwise align it to the start
            nameAlignment = isEmpty ? 4 : 5;
        } else {
            name = null;
            nameAlignment = 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextBindingAdapters.setText(this.firstText, tag);
            this.firstText.setVisibility(tagVisibility);
            TextBindingAdapters.setText(this.secondText, name);
            // setTextAlignment exists only from API 17, so on older devices the name keeps its
            // default alignment.
            if (ViewDataBinding.SDK_INT >= 17) {
                this.secondText.setTextAlignment(nameAlignment);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object baseViewModelObject) {
        BaseViewModel baseViewModel = (BaseViewModel) baseViewModelObject;
        return false;
    }

    @Override
    public final void setItem(ViewSession viewSession) {
        this.item = viewSession;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
