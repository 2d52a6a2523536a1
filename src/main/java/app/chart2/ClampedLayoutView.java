/*
 * Layout group that sizes itself to its axis's axisRect and keeps each child inside its bounds by
 * shifting it according to the axis alignment. layoutArea stores the requested area and posts a
 * runnable instead of doing the layout work at once. The background setters are overridden to do
 * nothing, so the view never takes a background.
 */
package app.chart2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import annotations.AnnotationChartSurface;
import app.concurrent.TaskRunnable;
import app.enums.MessageFormatter;
import app.layout.LayoutViewGroup;

public final class ClampedLayoutView extends LayoutViewGroup implements AnnotationChartSurface {
   /**
    * The axis must be set before measure or layout, since both read it without a null check.
    */
   public AxisBase axis;
   public final Rect layoutRect = new Rect();
   public final TaskRunnable layoutRunnable = new TaskRunnable(this, 5);

   public ClampedLayoutView(Context context) {
      super(context);
   }

   @Override
   public void setBackground(Drawable drawable) {
   }

   @Override
   public void setBackgroundColor(int color) {
   }

   @Override
   public void setBackgroundResource(int resId) {
   }

   // Shifts the child back inside this view depending on the axis alignment
   @Override
   public final void layoutChild(View view, int left, int top, int right, int bottom) {
      // Alignment ordinal 0 shifts the child left on right overflow, 1 shifts it right when left
      // is negative, and 2 shifts it down when top is negative. Ordinal 3 shifts it up on bottom
      // overflow, and 4 acts like 0 for a non-X axis and like 3 for an X axis. Any other ordinal
      // throws. Every shift keeps the child's size.
      int alignment = MessageFormatter.ordinal(this.axis.axisAlignment);
      int overflowX;
      if (alignment != 0) {
         if (alignment != 1) {
            if (alignment != 2) {
               int overflowY;
               if (alignment != 3) {
                  if (alignment != 4) {
                     throw new IllegalArgumentException();
                  }

                  if (!this.axis.isXAxis) {
                     overflowX = right - this.getWidth();
                     if (overflowX > 0) {
                        left -= overflowX;
                        right -= overflowX;
                     }
                  } else {
                     overflowY = bottom - this.getHeight();
                     if (overflowY > 0) {
                        top -= overflowY;
                        bottom -= overflowY;
                     }
                  }
               } else {
                  overflowY = bottom - this.getHeight();
                  if (overflowY > 0) {
                     top -= overflowY;
                     bottom -= overflowY;
                  }
               }
            } else if (top < 0) {
               // For example, top -8 and bottom 12 become 0 and 20.
               bottom -= top;
               top = 0;
            }
         } else if (left < 0) {
            right -= left;
            left = 0;
         }
      } else {
         // For example, with width 100, a child from 90 to 120 overflows by 20 and is laid out
         // from 70 to 100.
         overflowX = right - this.getWidth();
         if (overflowX > 0) {
            left -= overflowX;
            right -= overflowX;
         }
      }

      view.layout(left, top, right, bottom);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Children are measured with zero specs, and the view ignores its own specs and takes the
      // size of axisRect.
      this.measureChildren(0, 0);
      this.setMeasuredDimension(this.axis.axisRect.width(), this.axis.axisRect.height());
   }

   @Override
   public final int getLayoutHeight() {
      return this.layoutRect.height();
   }

   @Override
   public final Rect getLayoutRect() {
      return this.layoutRect;
   }

   @Override
   public final int getLayoutWidth() {
      return this.layoutRect.width();
   }

   @Override
   public final void layoutArea(int left, int top, int right, int bottom) {
      this.layoutRect.set(left, top, right, bottom);
      // Posting defers the work to a later turn of the view's message queue rather than running it
      // inside this call.
      this.post(this.layoutRunnable);
   }
}
