/*
 * A NoLayoutViewGroup whose empty dispatchDraw skips drawing any children.
 */
package app.ui.layout3;

import android.content.Context;
import android.graphics.Canvas;

public final class EmptyDrawViewGroup extends NoLayoutViewGroup {
   public EmptyDrawViewGroup(Context context) {
      super(context);
   }

   @Override
   public final void dispatchDraw(Canvas canvas) {
   }
}
