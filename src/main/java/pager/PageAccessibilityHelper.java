/*
 * Keeps a ViewPager2's page-scroll accessibility actions in step with its state. updatePageActions
 * first removes the left, right, up and down page actions. It re-adds them only when the adapter
 * has items and viewPager.o0 is true: a forward action bound to forwardAction and a backward one
 * bound to backwardAction. Which ones it adds depends on orientation, layout direction, and how
 * viewPager.d compares with 0 and itemCount - 1.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import h2.ViewCompatCache;

import kotlin.reflect.jvm.internal.impl.descriptors.impl.B_2;

import app.adapter.RetrofitCallAdapter;

import accessibility.AccessibilityAction;

public final class PageAccessibilityHelper extends SettingsFlowAdapter {
   public final RetrofitCallAdapter backwardAction;
   public final B_2 forwardAction;
   public final ViewPager2 pager;
   public EncryptContinuation registrationCallback;

   public PageAccessibilityHelper(ViewPager2 pager) {
      this.pager = pager;
      this.forwardAction = new B_2(this, 17);
      this.backwardAction = new RetrofitCallAdapter(this, 16);
   }

   public final void updatePageActions() {
      ViewPager2 viewPager = this.pager;
      // Starts as page-left and is swapped to page-right for right-to-left layouts.
      int backwardActionId = android.R.id.accessibilityActionPageLeft;
      ViewCompatCache.removeAccessibilityAction(android.R.id.accessibilityActionPageLeft, viewPager);
      ViewCompatCache.notifyAccessibilityStateChanged(0, viewPager);
      ViewCompatCache.removeAccessibilityAction(android.R.id.accessibilityActionPageRight, viewPager);
      ViewCompatCache.notifyAccessibilityStateChanged(0, viewPager);
      ViewCompatCache.removeAccessibilityAction(android.R.id.accessibilityActionPageUp, viewPager);
      ViewCompatCache.notifyAccessibilityStateChanged(0, viewPager);
      ViewCompatCache.removeAccessibilityAction(android.R.id.accessibilityActionPageDown, viewPager);
      ViewCompatCache.notifyAccessibilityStateChanged(0, viewPager);
      // With no adapter, zero items or o0 false, all four actions stay removed.
      if (viewPager.getAdapter() != null) {
         int itemCount = viewPager.getAdapter().getItemCount();
         if (itemCount != 0) {
            if (!viewPager.o0) {
               return;
            }

            int orientation = viewPager.getOrientation();
            RetrofitCallAdapter backward = this.backwardAction;
            B_2 forward = this.forwardAction;
            if (orientation == 0) {
               // Horizontal paging swaps left and right in right-to-left layouts.
               boolean isRtl;
               if (viewPager.d0.getLayoutDirection() == 1) {
                  isRtl = true;
               } else {
                  isRtl = false;
               }

               int forwardActionId;
               // In a right-to-left layout forward becomes page-left and backward page-right.
               // Otherwise forward is page-right and backward stays page-left.
               if (isRtl) {
                  forwardActionId = backwardActionId;
               } else {
                  forwardActionId = android.R.id.accessibilityActionPageRight;
               }

               if (isRtl) {
                  backwardActionId = android.R.id.accessibilityActionPageRight;
               }

               // Forward is offered only before the last item and backward only after the first.
               // With itemCount 3, d = 0 gets only forward, d = 1 gets both, and d = 2 gets only
               // backward.
               if (viewPager.d < itemCount - 1) {
                  ViewCompatCache.replaceAccessibilityAction(viewPager, new AccessibilityAction(forwardActionId, (CharSequence)null), forward);
               }

               if (viewPager.d > 0) {
                  ViewCompatCache.replaceAccessibilityAction(viewPager, new AccessibilityAction(backwardActionId, (CharSequence)null), backward);
                  return;
               }
            } else {
               // Vertical paging maps forward to page-down and backward to page-up, with no
               // direction swap.
               if (viewPager.d < itemCount - 1) {
                  ViewCompatCache.replaceAccessibilityAction(viewPager, new AccessibilityAction(android.R.id.accessibilityActionPageDown, (CharSequence)null), forward);
               }

               if (viewPager.d > 0) {
                  ViewCompatCache.replaceAccessibilityAction(viewPager, new AccessibilityAction(android.R.id.accessibilityActionPageUp, (CharSequence)null), backward);
                  return;
               }
            }
         }
      }

   }
}
