/*
 * Abstract binding for a measurement value row. It holds the title and value text views plus the
 * item and flag variables that the implementation reads in executeBindings, with 0 observable
 * local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.measurement.MeasurementItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ValueUnitBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  public MeasurementItem item;

  public Boolean flag;

  public ValueUnitBinding(@NonNull DataBindingComponent component, @NonNull View root,
      TextView titleView, TextView valueView) {
    super(component, root, 0);
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setItem(@Nullable MeasurementItem item);

  public abstract void setFlag(@Nullable Boolean flag);
}
