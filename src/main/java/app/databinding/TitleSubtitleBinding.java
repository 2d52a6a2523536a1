/*
 * Abstract binding holding a title and a subtitle string set through abstract setters. The
 * subclass passes in how many observable local fields to reserve.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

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
