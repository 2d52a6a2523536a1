/*
 * U_2 subclass tied to a ViewPager2. Its override of c returns the superclass result for the same
 * recycler unchanged.
 */
package pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.U_2;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerAccessibilityDelegate extends U_2 {
   public final ViewPager2 pager;

   public PagerRecyclerAccessibilityDelegate(ViewPager2 pager) {
      this.pager = pager;
   }

   @Override
   public final View c(RecyclerView.f_2 recycler) {
      Object value = this.pager.k0.b;
      return super.c(recycler);
   }
}
