/*
 * Holds a gap and four side values for one layout pass; clear zeroes all five so the object can be
 * reused.
 */
package app.chart2;

import app.framework.Clearable;

public final class LayoutCache implements Clearable {
   public int gap;
   public int top;
   public int right;
   public int left;
   public int bottom;

   @Override
   public final void clear() {
      this.gap = 0;
      this.right = 0;
      this.top = 0;
      this.bottom = 0;
      this.left = 0;
   }
}
