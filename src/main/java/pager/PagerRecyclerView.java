/*
 * RecyclerView owned by a ViewPager2. It stamps accessibility events with viewPager.d as both
 * indices, pager.q0.d as the source, and the classic ViewPager class name. It takes touch input
 * only while viewPager.o0 is true.
 */
package pager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {
   public final ViewPager2 pager;

   public PagerRecyclerView(ViewPager2 pager, Context context) {
      super(context);
      this.pager = pager;
   }

   @Override
   public final CharSequence getAccessibilityClassName() {
      this.pager.q0.getClass();
      return super.getAccessibilityClassName();
   }

   @Override
   public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(event);
      ViewPager2 viewPager = this.pager;
      event.setFromIndex(viewPager.d);
      event.setToIndex(viewPager.d);
      event.setSource(viewPager.q0.d);
      event.setClassName("androidx.viewpager.widget.ViewPager");
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      boolean handled;
      // When o0 is false, the && skips super, so the view neither intercepts the gesture nor calls
      // the superclass, and returns false.
      if (this.pager.o0 && super.onInterceptTouchEvent(event)) {
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      boolean handled;
      // Same gate as interception: the superclass sees the event only while o0 is true.
      if (this.pager.o0 && super.onTouchEvent(event)) {
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
