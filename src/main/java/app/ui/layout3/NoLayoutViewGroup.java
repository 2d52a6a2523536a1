/*
 * A ViewGroup that opts out of layout: it reports no children, measures to 0 by 0, and ignores
 * requestLayout, forceLayout and onLayout. invalidateChildInParent returns null, which ends the
 * upward invalidation walk at this view.
 */
package app.ui.layout3;

import graphics.AuthDependencies;
import graphics.DecryptContinuation;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class NoLayoutViewGroup extends ViewGroup {
   public NoLayoutViewGroup(Context context) {
      super(context);
   }

   /**
    * Converts the AuthDependencies argument with DecryptContinuation.nativeCanvas, then forwards
    * it to ViewGroup.drawChild.
    */
   public final void drawChild(AuthDependencies canvas, View child, long drawingTime) {
      super.drawChild(DecryptContinuation.nativeCanvas(canvas), child, drawingTime);
   }

   @Override
   public final void forceLayout() {
   }

   /**
    * Unlike the other overrides here, this one is not final, so subclasses can report a different
    * count.
    */
   @Override
   public int getChildCount() {
      return 0;
   }

   @Override
   public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
      return null;
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      this.setMeasuredDimension(0, 0);
   }

   @Override
   public final void requestLayout() {
   }
}
