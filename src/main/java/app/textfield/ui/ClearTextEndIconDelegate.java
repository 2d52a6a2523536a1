/*
 * Shows a clear-text icon at the end of an input layout while the attached field or the icon has
 * focus and the field holds text. setUp builds a show set (scale 0.8 to 1 and alpha 0 to 1
 * together) and a separate fade-out, and animateIconVisibility starts one after cancelling the
 * other. With a suffix present, suffix visibility rather than text edits decides the icon.
 */
package app.textfield.ui;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import animation.Interpolators;
import com.google.android.material.R;
import listeners.EndIconFocusChangeListener;
import tasks.ActionRunnable;
import theme.ThemeUtils;
import ui.LogRepositoryImpl;

public final class ClearTextEndIconDelegate extends EndIconDelegate {

    public final LogRepositoryImpl clearClickListener = new LogRepositoryImpl(this, 12);
    public final int fadeDuration;
    /**
     * Built in setUp together with showHideAnimatorSet; animateIconVisibility uses both, so setUp
     * must run before any visibility change.
     */
    public ValueAnimator fadeOutAnimator;

    public final EndIconFocusChangeListener focusChangeListener;
    public EditText editText;
    public final TimeInterpolator emphasizedInterpolator;

    public final TimeInterpolator linearInterpolator;
    public final int scaleDuration;
    public AnimatorSet showHideAnimatorSet;

    public ClearTextEndIconDelegate(InputLayout inputLayout) {
        super(inputLayout);
        this.focusChangeListener = new EndIconFocusChangeListener(this, 1);
        // Both durations read the same theme attribute and differ only in the fallback, 100 for
        // fading and 150 for scaling.
        this.fadeDuration = ThemeUtils.resolveDuration(inputLayout.getContext(), R.attr.motionDurationShort3, 100);
        this.scaleDuration = ThemeUtils.resolveDuration(inputLayout.getContext(), R.attr.motionDurationShort3, 150);
        this.linearInterpolator = ThemeUtils.resolveInterpolator(inputLayout.getContext(), R.attr.motionEasingLinearInterpolator, Interpolators.LINEAR);
        this.emphasizedInterpolator = ThemeUtils.resolveInterpolator(inputLayout.getContext(), R.attr.motionEasingEmphasizedInterpolator, Interpolators.EMPHASIZED);
    }

    @Override
    public final void afterEditTextChanged() {
        InputLayout inputLayout = this.endLayout;
        // With a suffix, onSuffixVisibilityChanged drives the icon instead, so edits are ignored
        // here.
        if (inputLayout.suffixText != null) {
            return;
        }
        animateIconVisibility(isIconVisibleForText());
    }

    @Override
    public final int getIconContentDescriptionResId() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconDrawableResId() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        return this.focusChangeListener;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return this.clearClickListener;
    }

    @Override
    public final View.OnFocusChangeListener getOnIconViewFocusChangeListener() {
        return this.focusChangeListener;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        this.editText = editText;
        this.textInputLayout.setEndIconVisible(isIconVisibleForText());
    }

    @Override
    public final void onSuffixVisibilityChanged(boolean visible) {
        InputLayout inputLayout = this.endLayout;
        if (inputLayout.suffixText == null) {
            return;
        }
        animateIconVisibility(visible);
    }

    @Override
    public final void setUp() {
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
        scaleAnimator.setInterpolator(this.emphasizedInterpolator);
        scaleAnimator.setDuration(this.scaleDuration);
        // Kind 1 listeners apply the animated value as X and Y scale, kind 0 as alpha.
        scaleAnimator.addUpdateListener(new EndIconAnimationListener(this, 1));
        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeInAnimator.setInterpolator(this.linearInterpolator);
        fadeInAnimator.setDuration(this.fadeDuration);
        fadeInAnimator.addUpdateListener(new EndIconAnimationListener(this, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.showHideAnimatorSet = animatorSet;
        animatorSet.playTogether(scaleAnimator, fadeInAnimator);
        this.showHideAnimatorSet.addListener(new EndIconAnimatorListener(this, 0));
        ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeOut.setInterpolator(this.linearInterpolator);
        fadeOut.setDuration(this.fadeDuration);
        fadeOut.addUpdateListener(new EndIconAnimationListener(this, 0));
        this.fadeOutAnimator = fadeOut;
        fadeOut.addListener(new EndIconAnimatorListener(this, 1));
    }

    @Override
    public final void tearDown() {
        EditText editText = this.editText;
        if (editText != null) {
            // Posted to the field's queue, so the task runs later on the UI thread rather than
            // inside tearDown; nothing is posted without an attached field.
            editText.post(new ActionRunnable(this, 19));
        }
    }

    public final void animateIconVisibility(boolean show) {
        boolean endIconVisible = this.endLayout.isEndIconVisible();
        // Jump straight to the end state when the icon already has the requested visibility.
        boolean skipAnimation = endIconVisible == show;
        // A show request while the show set is running does nothing, so repeated edits do not
        // restart it.
        if (show && !this.showHideAnimatorSet.isRunning()) {
            // The fade-out is cancelled first; its end listener hides the icon, and the show set's
            // start listener then makes it visible again.
            this.fadeOutAnimator.cancel();
            this.showHideAnimatorSet.start();
            // Example: icon already visible and show true; the set starts and ends at once,
            // snapping scale and alpha to 1.
            if (skipAnimation) {
                this.showHideAnimatorSet.end();
                return;
            }
            return;
        }
        if (!show) {
            this.showHideAnimatorSet.cancel();
            this.fadeOutAnimator.start();
            // If the icon was already hidden, ending immediately sets alpha to 0 without a visible
            // fade.
            if (skipAnimation) {
                this.fadeOutAnimator.end();
            }
        }
    }

    public final boolean isIconVisibleForText() {
        EditText editText = this.editText;
        // E.g. a focused field with empty text gives false, as does any state before a field is
        // attached.
        return editText != null && (editText.hasFocus() || endIconView.hasFocus()) && this.editText.getText().length() > 0;
    }
}
