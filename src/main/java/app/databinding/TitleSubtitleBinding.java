package app.databinding;

import android.view.View;

import binding.BindingUtils;

public abstract class TitleSubtitleBinding extends BindingUtils {

    /**
     * Values stored by the setters in subclasses.
     */
    public String mTitle;
    public String mSubtitle;

    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);

    // constructor
    public TitleSubtitleBinding(Object bindingComponent,
                                   View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
