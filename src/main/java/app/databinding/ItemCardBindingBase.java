/*
 * Abstract data binding for a card item layout. It holds the views found in the layout plus two
 * mutable data slots, itemData and itemModel, and leaves setCardData to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.dorrorix.AbvStateHolder;
import app.dorrorix.OnboardingViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBindingBase extends ViewDataBinding {
    public final FrameLayout containerView;
    /**
     * Public and not final, so the data shown can be swapped after construction.
     */
    public AbvStateHolder itemData;
    public OnboardingViewModel itemModel;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView footerView;
    // The step card's buttons (OnboardingABVStepFragment): support link, continue, the step's video.
    public final TextView nextButton;
    public final TextView backButton;
    public final TextView skipButton;

    public ItemCardBindingBase(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, ImageView imageView, TextView textView3, TextView textView4, TextView textView5, FrameLayout frameLayout, TextView nextButton, TextView backButton, TextView skipButton) {
        // Passes 2 as ViewDataBinding's local field count. The parameters do not map in order:
        // textView becomes titleView, textView2 subtitleView, imageView iconView, textView4
        // detailView and textView5 footerView.
        super(bindingComponent, view, 2);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.iconView = imageView;
        this.detailView = textView4;
        this.footerView = textView5;
        this.containerView = frameLayout;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.skipButton = skipButton;
    }

    public abstract void setCardData(OnboardingViewModel onboardingViewModel);
}
