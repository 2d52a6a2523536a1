package app.databinding;

import android.view.View;
import android.widget.ImageView;

import app.tools.result.MeasureResultFeedback;
import binding.BindingComponent;
import binding.BindingUtils;

/**
 * Holds one image view and the MeasureResultFeedback shown in it.
 */
public abstract class EmojiIconBinding extends BindingUtils {

    // variables
    public final ImageView emojiImage;
    public MeasureResultFeedback mEmojiItem;

    // constructor
    public EmojiIconBinding(BindingComponent bindingComponent,
                              View root, ImageView image) {
        super(bindingComponent, root, 0);
        this.emojiImage = image;
    }

    /**
     * The implementation stores the item and requests a rebind.
     */
    public abstract void setEmojiItem(MeasureResultFeedback emojiItem);
}
