/*
 * One listener serves several unrelated animation targets, choosing its behaviour from an integer
 * kind fixed at construction and casting the stored target to the type that kind expects. Kinds 2
 * and 5 act on start, kinds 2 and 3 act on cancel, and other start and cancel calls fall through
 * to the adapter. Every kind acts on end, and any value outside 0 to 7 is treated as a
 * DelayedAnimator. A kind paired with the wrong target fails with ClassCastException only when the
 * callback fires.
 */
package app.ui.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.transition.d_2;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import h2.AnimationCallback;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

import drawables.TintableView;
import motion.SlideAnimator;
import app.textfield.ui.DelayedAnimator;
import tinting.ColorTintAction;

/** Animator listener whose behaviour is chosen by the kind of target it was created for. */
public final class SwitchingAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public SwitchingAnimatorListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 2:
                ((AnimationCallback) this.target).onStart();
                return;
            case 5:
                TintableView tintableView = (TintableView) this.target;
                // Iterates over a copy, so changes made to tintActions while the actions run do
                // not disturb the loop.
                Iterator it = new ArrayList(tintableView.tintActions).iterator();
                while (it.hasNext()) {
                    ((ColorTintAction) it.next()).apply(tintableView);
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((HideBottomViewOnScrollBehavior) obj).h = null;
                return;
            case 1:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                // K(5) runs first; layout is then requested on the view held by U, which is
                // skipped if the reference is unset or cleared.
                bottomSheetBehavior.K(5);
                Reference weakReference = bottomSheetBehavior.U;
                if (weakReference != null && weakReference.get() != null) {
                    ((View) bottomSheetBehavior.U.get()).requestLayout();
                    return;
                }
                return;
            case 2:
                ((AnimationCallback) obj).onEnd();
                return;
            case 3:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                // End and cancel clear the same two fields, so the layout is reset however the
                // animation stops.
                actionBarOverlayLayout.t0 = null;
                actionBarOverlayLayout.g0 = false;
                return;
            case 4:
                ((d_2) obj).m();
                // Removes itself after the first end, so this listener does not fire again on that
                // animator.
                animator.removeListener(this);
                return;
            case 5:
                TintableView tintableView = (TintableView) obj;
                Iterator it = new ArrayList(tintableView.tintActions).iterator();
                while (it.hasNext()) {
                    ColorTintAction colorTintAction = (ColorTintAction) it.next();
                    // Applies each action's target l0 tint list, skipping nulls; with several
                    // actions the last non-null list wins.
                    ColorStateList tintList = colorTintAction.target.l0;
                    if (tintList != null) {
                        tintableView.setTintList(tintList);
                    }
                }
                return;
            case 6:
                SlideAnimator slideAnimator = (SlideAnimator) obj;
                // Returns the view to zero translation and the progress to zero.
                slideAnimator.view.setTranslationY(0.0f);
                slideAnimator.setProgress(0.0f);
                return;
            case 7:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                // Same pattern as the bottom sheet case: x(5), then a layout request on the view
                // held by p if it is still present.
                sideSheetBehavior.x(5);
                Reference weakReference2 = sideSheetBehavior.p;
                if (weakReference2 != null && weakReference2.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                    return;
                }
                return;
            default:
                final DelayedAnimator delayedAnimator = (DelayedAnimator) obj;
                // Resets the delayed animator before starting its animator again.
                delayedAnimator.reset();
                delayedAnimator.animator.start();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationCancel(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 2:
                ((AnimationCallback) obj).onCancel();
                return;
            case 3:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.t0 = null;
                actionBarOverlayLayout.g0 = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    /**
     * Equivalent to passing the callback with kind 2.
     */
    public SwitchingAnimatorListener(AnimationCallback animationCallback, View view) {
        this.kind = 2;
        this.target = animationCallback;
    }
}
