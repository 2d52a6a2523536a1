/*
 * Drag callback for a SwipeDismissBehavior. It records the captured pointer and the view's
 * starting left edge, clamps horizontal moves to one view width on the sides the behavior's d
 * allows, and fades the view as it moves away. On release it chooses a dismissed or original
 * resting offset and hands it to behavior.a. dragState is -1 while nothing is held and otherwise
 * holds the captured pointer id.
 */
package app.ui.swipe;

import futures.ClickAction;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import h2.ViewCompatCache;

import java.util.WeakHashMap;

import app.camera.utils.ViewBindings;

public final class SwipeDismissDragCallback extends ViewBindings {
    public int dragState;
    public final SwipeDismissBehavior behavior;
    public int startLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        // -1 means no pointer currently holds the view.
        this.dragState = -1;
    }

    @Override // app.camera.utils.ViewBindings
    public final void onViewBound(int i, View view) {
        this.dragState = i;
        this.startLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // behavior.c is set only for the duration of the parent call, so code reached from
            // that call can see it true.
            swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override // app.camera.utils.ViewBindings
    public final void setCurrentIndex(int i) {
    }

    @Override // app.camera.utils.ViewBindings
    public final void layoutChild(View view, int i, int i2) {
        // Alpha stays 1 up to e times the width and reaches 0 at f times the width, falling
        // linearly in between. With width 100, e 0.1 and f 0.6, a move of 35 px gives 1 - 25/50 =
        // 0.5.
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        float f = width * swipeDismissBehavior.e;
        float width2 = view.getWidth() * swipeDismissBehavior.f;
        float abs = Math.abs(i - this.startLeft);
        if (abs <= f) {
            view.setAlpha(1.0f);
            return;
        }
        if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            float f3 = (abs - f) / (width2 - f);
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - f3), 1.0f));
        }
    }

    // Decides whether the released view is dismissed and settles it at the matching offset.
    @Override // app.camera.utils.ViewBindings
    public final void scrollChildBy(View view, float f, float f2) {
        int left;
        // Release ends the capture, so isChildVisible accepts any pointer again.
        this.dragState = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        boolean z = false;
        if (f != 0.0f) {
            WeakHashMap weakHashMap = ViewCompatCache.cache;
            // Layout direction 1 is right-to-left, which flips which velocity sign counts as
            // outward for d values 0 and 1.
            boolean z2 = view.getLayoutDirection() == 1;
            int i = swipeDismissBehavior.d;
            // When d is 2, any nonzero velocity dismisses. When d is 0, positive velocity
            // dismisses in LTR and negative in RTL. When d is 1, the signs are reversed.
            if (i != 2) {
                if (i == 0) {
                    if (z2) {
                        if (f < 0.0f) {
                            z = true;
                        }
                    } else if (f > 0.0f) {
                        z = true;
                    }
                } else if (i == 1) {
                    if (z2) {
                        if (f > 0.0f) {
                            z = true;
                        }
                    } else if (f < 0.0f) {
                        z = true;
                    }
                }
            } else {
                z = true;
            }
        } else {
            // With zero velocity, the view is dismissed once it has moved at least half its width:
            // width 101 rounds to 51 px.
            int left2 = view.getLeft() - this.startLeft;
            int round = Math.round(view.getWidth() * 0.5f);
            if (Math.abs(left2) >= round) {
                z = true;
            }
        }
        if (z) {
            // Exits right when velocity is not negative and the view sits at or right of its
            // start; otherwise exits left.
            if (!(f < 0.0f) && view.getLeft() >= this.startLeft) {
                left = this.startLeft + width;
            } else {
                left = this.startLeft - width;
            }
        } else {
            left = this.startLeft;
        }
        // The follow-up is posted for the next animation frame only when behavior.a.o accepts the
        // target offset.
        if (swipeDismissBehavior.a.o(left, view.getTop())) {
            ClickAction clickAction = new ClickAction(swipeDismissBehavior, view, z);
            WeakHashMap weakHashMap2 = ViewCompatCache.cache;
            view.postOnAnimation(clickAction);
        }
    }

    @Override // app.camera.utils.ViewBindings
    public final boolean isChildVisible(int i, View view) {
        int i2 = this.dragState;
        // Accepts capture only when no pointer holds the view or the same pointer returns, and
        // behavior.w agrees.
        return (i2 == -1 || i2 == i) && this.behavior.w(view);
    }

    @Override // app.camera.utils.ViewBindings
    public final int getChildIndex(int i, View view) {
        int max;
        int max2;
        WeakHashMap weakHashMap = ViewCompatCache.cache;
        boolean z = view.getLayoutDirection() == 1;
        int i2 = this.behavior.d;
        // The allowed range is one width on one side of startLeft, chosen by d and layout
        // direction, or both sides for other d values. With startLeft 0, width 200, d 0 and LTR,
        // -30 clamps to 0 and 250 to 200.
        if (i2 == 0) {
            if (z) {
                max = this.startLeft - view.getWidth();
                max2 = this.startLeft;
            } else {
                max = this.startLeft;
                max2 = view.getWidth() + max;
            }
        } else if (i2 == 1) {
            if (z) {
                max = this.startLeft;
                max2 = view.getWidth() + max;
            } else {
                max = this.startLeft - view.getWidth();
                max2 = this.startLeft;
            }
        } else {
            max = this.startLeft - view.getWidth();
            max2 = this.startLeft + view.getWidth();
        }
        return Math.min(Math.max(max, i), max2);
    }

    @Override // app.camera.utils.ViewBindings
    public final int getChildSize(int i, View view) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override // app.camera.utils.ViewBindings
    public final int getOffsetForView(View view) {
        // The view's width is reported as its horizontal drag range.
        return view.getWidth();
    }
}
