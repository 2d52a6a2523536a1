/*
 * Applies each frame of a float animator to the delegate's end icon: kind 0 writes the value as
 * alpha, any other kind writes it as both X and Y scale. ClearTextEndIconDelegate uses kind 0 for
 * its fade animators and kind 1 for the scale animator.
 */
package app.textfield.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class EndIconAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ClearTextEndIconDelegate owner;

    public EndIconAnimationListener(ClearTextEndIconDelegate owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        ClearTextEndIconDelegate delegate = this.owner;
        switch (i) {
            case 0:
                float alpha = (Float) valueAnimator.getAnimatedValue();
                delegate.endIconView.setAlpha(alpha);
                break;
            default:
                float scale = (Float) valueAnimator.getAnimatedValue();
                View view = delegate.endIconView;
                view.setScaleX(scale);
                view.setScaleY(scale);
                break;
        }
    }
}
