/*
 * Binding for the paywall layout that binds no variables. It tracks one dirty flag, which
 * executeBindings clears and invalidateAll sets to 1 before requesting a rebind. Its two labels
 * come from TextPairBindingBase.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import com.jalrezo.masterapp.R;

public final class PaywallBinding extends TextPairBindingBase {
    /**
     * Maps each listed view id of the layout to an index from 1 to 10, filled once in the static
     * block.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageContainer, 1);
        sparseIntArray.put(R.id.easydens, 2);
        sparseIntArray.put(R.id.smartref, 3);
        sparseIntArray.put(R.id.plus, 4);
        sparseIntArray.put(R.id.textContainer, 5);
        sparseIntArray.put(R.id.title, 6);
        sparseIntArray.put(R.id.description, 7);
        sparseIntArray.put(R.id.buttonContainer, 8);
        sparseIntArray.put(R.id.continueButton, 9);
        sparseIntArray.put(R.id.buyButton, 10);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings and invalidateAll use to write
        // it, so a pending invalidation is seen as true.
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every field change is reported as not handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    public PaywallBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2) {
        super(bindingComponent, view, textView, textView2);
    }
}
