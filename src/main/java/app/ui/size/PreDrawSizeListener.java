/*
 * On each pre-draw pass, asks the ViewHolder for a SizeConstraint; once one is non-null, it
 * unregisters itself and resumes the continuation with it, at most once. It returns true so
 * drawing proceeds.
 */
package app.ui.size;

import android.view.ViewTreeObserver;

import concurrency.ResumableContinuation;

public final class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewHolder viewProvider;
    public final ViewTreeObserver observer;
    public final ResumableContinuation continuation;
    /**
     * Set before the first resume, so the continuation is resumed only once even if another
     * pre-draw pass arrives.
     */
    public boolean resumed;

    public PreDrawSizeListener(ViewHolder viewProvider, ViewTreeObserver observer, ResumableContinuation continuation) {
        this.viewProvider = viewProvider;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        ViewHolder viewProvider = this.viewProvider;
        SizeConstraint constraint = viewProvider.currentSize();
        if (constraint != null) {
            ViewTreeObserver observer = this.observer;
            // Calling remove on a ViewTreeObserver that is no longer alive throws, so the view's
            // current observer is used instead.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            } else {
                viewProvider.getView().getViewTreeObserver().removeOnPreDrawListener(this);
            }
            if (!resumed) {
                resumed = true;
                continuation.resumeWith(results.ResultBox.constructor_impl(constraint));
            }
        }
        return true;
    }
}
