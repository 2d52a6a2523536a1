/*
 * Abstract ConstraintLayout base that also implements CollectorWrapper. Its only constructor
 * passes a null Context and a null AttributeSet to the superclass.
 */
package app.ui.constraint;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import collectors.CollectorWrapper;

public abstract class ThemedConstraintLayout extends ConstraintLayout implements CollectorWrapper {
   public static final int $stable = 0;

   protected ThemedConstraintLayout() {
      super((Context)null, (AttributeSet)null);
   }
}
