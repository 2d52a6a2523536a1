/*
 * Shows a feedback item's emoji drawable and two text lines. The constructor maps the inflated
 * view tree into a five-slot array, keeps the image view and the two text views, and schedules a
 * first full bind. setEmojiItem stores a new item and marks it dirty. executeBindings then reads
 * the item's fields, looks up the EmojiEnum drawable and writes all three views in one pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.state2.BaseViewModel;
import app.tools.result.MeasureResultFeedback;
import androidx.databinding.ViewDataBinding;
import bindingadapters.TextBindingAdapters;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.EmojiEnum;

public final class EmojiItemBinding extends EmojiIconBinding {

    /**
     * Maps ids of views that have no binding expressions to array slots. textContainer lands in
     * slot 4, after the root (0), image (1), name (2) and value (3) that the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 means the item changed and 0x2 means a full invalidation. Starting at -1 marks
     * everything pending until the constructor's invalidateAll sets 2.
     */
    public long mDirtyFlags = -1L;
    public final TextView nameText;
    public final TextView valueText;

    static {
        sViewsWithIds.put(R.id.textContainer, 4);
    }

    public EmojiItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 5, null, sViewsWithIds));
    }

    private EmojiItemBinding(View view, Object[] objArray) {
        super(null, view, (ImageView) objArray[1]);

        // Each located view has its layout binding tag cleared once it is held in a field.
        emojiImage.setTag(null);

        ((ConstraintLayout) objArray[0]).setTag(null);

        nameText = (TextView) objArray[2];
        nameText.setTag(null);

        valueText = (TextView) objArray[3];
        valueText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeasureResultFeedback emojiItem = mEmojiItem;
        java.lang.String emojiItemResultSubText = null;
        int emojiItemEmojiValue = 0;
        java.lang.String emojiItemResultText = null;
        Drawable emojiItemEmojiGetDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, the emoji value stays 0, getByValue still runs with 0, and null
                // texts are passed to the text adapter.
                if (emojiItem != null) {
                    // read emojiItem.emojiValue
                    emojiItemEmojiValue = emojiItem.emojiValue;
                    // read emojiItem.resultText
                    emojiItemResultText = emojiItem.resultText;
                    // read emojiItem.resultSubText
                    emojiItemResultSubText = emojiItem.resultSubText;
                }


                // read EmojiEnum.getByValue(emojiItemEmojiValue)
                EmojiEnum emojiItemEmoji = EmojiEnum.getByValue(emojiItemEmojiValue);


                // When getByValue returns null, the drawable stays null and setImageDrawable(null)
                // removes the image.
                if (emojiItemEmoji != null) {
                    // read EmojiEnum.getByValue(emojiItemEmojiValue).getDrawable(root.getContext())
                    emojiItemEmojiGetDrawable = emojiItemEmoji.getDrawable(root.getContext());
                }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            // Mask 0x3 covers both the item bit and the invalidation bit, so either a new item or
            // invalidateAll rewrites all three views.
            this.emojiImage.setImageDrawable(emojiItemEmojiGetDrawable);
            TextBindingAdapters.setText(this.nameText, emojiItemResultText);
            TextBindingAdapters.setText(this.valueText, emojiItemResultSubText);
        }
    }

    @Override
    public final boolean setVariable(BaseViewModel variable) {
        // Returns false for any variable; the item reaches this binding only through setEmojiItem.
        return false;
    }

    @Override
    public final void setEmojiItem(MeasureResultFeedback EmojiItem) {
        this.mEmojiItem = EmojiItem;
        synchronized(this) {
            // Setting bit 0x1 before requestRebind makes the next executeBindings pass read the
            // new item.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

}
