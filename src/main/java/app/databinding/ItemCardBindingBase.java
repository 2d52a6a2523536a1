package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.dorrorix.AbvStateHolder;
import app.dorrorix.OnboardingViewModel;

/**
 * Base for item cards, with two observed local fields.
 */
public abstract class ItemCardBindingBase extends t2.q_2 {
    public final FrameLayout containerView;
    public final TextView descriptionView;
    public AbvStateHolder itemData;
    public OnboardingViewModel itemModel;
    public final ImageView tagImage;
    public final TextView valueUnitView;
    public final TextView valueView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ItemCardBindingBase(t2.e_2 bindingComponent, View view, TextView textView, TextView textView2, ImageView imageView, TextView textView3, TextView textView4, TextView textView5, FrameLayout frameLayout) {
        // The 2 reserves observer slots for itemData and itemModel.
        super(bindingComponent, view, 2);
        this.descriptionView = textView;
        this.valueView = textView2;
        this.tagImage = imageView;
        this.valueUnitView = textView3;
        this.titleView = textView4;
        this.subtitleView = textView5;
        this.containerView = frameLayout;
    }

    /**
     * Subclasses must store the model and schedule a rebind.
     */
    public abstract void setCardData(OnboardingViewModel onboardingViewModel);
}
