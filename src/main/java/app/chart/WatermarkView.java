/*
 * Abstract TextView that registers or unregisters itself as a layout listener by adding itself to,
 * or removing itself from, a given SafeCollection.
 */
package app.chart;

import android.content.Context;
import android.widget.TextView;

import collection.SafeCollection;

public abstract class WatermarkView extends TextView implements ListenerRegistry {
  @Override
  public final void addLayoutListener(SafeCollection target) {
    target.safeAdd(this);
  }

  @Override
  public final void removeLayoutListener(SafeCollection target) {
    target.safeRemove(this);
  }

  public WatermarkView(Context context) {
    super(context);
  }
}
