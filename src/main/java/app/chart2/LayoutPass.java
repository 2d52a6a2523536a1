/*
 * Layout contract with two steps: one method fills a LayoutCache for an item at a given size, the
 * other places items within bounds using area, label and tick rectangles.
 */
package app.chart2;

import android.graphics.Rect;

public interface LayoutPass {
   void computeSize(int size, DeleteCredentials item, LayoutCache cache);

   void layoutItems(int left, int top, int right, int bottom, Rect areaRect, Rect labelsRect, Rect ticksRect);
}
