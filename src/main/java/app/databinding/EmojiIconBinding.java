/*
 * Abstract binding for an emoji row: it exposes the image view and holds the current
 * MeasureResultFeedback item, which subclasses set through setEmojiItem and then render; it
 * observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import app.tools.result.MeasureResultFeedback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EmojiIconBinding extends ViewDataBinding {

    // variables
    public final ImageView emojiImage;
    public MeasureResultFeedback mEmojiItem;

    // constructor
    public EmojiIconBinding(DataBindingComponent bindingComponent,
                              View root, ImageView image) {
        super(bindingComponent, root, 0);
        this.emojiImage = image;
    }

    public abstract void setEmojiItem(MeasureResultFeedback emojiItem);
}
