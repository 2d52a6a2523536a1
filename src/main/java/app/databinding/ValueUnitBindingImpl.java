/*
 * Renders a measurement item into a title, a value and one of two unit presentations, with an
 * optional temperature. setItem and setFlag store their value, set a dirty bit and request a
 * rebind. executeBindings reads the item's unit, title, temperature and value, derives presence
 * bits for unit and temperature, and reads getLargeUnit only when one of them is present. It then
 * shows either the small unit and temperature, or the large unit alone.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.measurement.MeasurementItem;
import androidx.databinding.ViewDataBinding;

public final class ValueUnitBindingImpl extends ValueUnitBinding {

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView temperatureView;

  @NonNull
  public final TextView unitLargeView;

  /**
   * Bits: 1 item, 2 flag, 4 full rebind; higher bits are set only within a pass. Starts as all
   * ones until the constructor's invalidateAll sets it to 4.
   */
  public long dirtyFlags = -1L;

  public ValueUnitBindingImpl(@NonNull View root) {
    // Collects the 6 tagged views under root into an array indexed by binding position.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, null));
  }

  private ValueUnitBindingImpl(View root, Object[] bindings) {
    // Index 0 is the root frame, 1 the title, 2 the value, 3 the small unit, 4 the temperature and
    // 5 the large unit.
    super(null, root, (TextView) bindings[1], (TextView) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    this.unitView = (TextView) bindings[3];
    this.unitView.setTag(null);
    this.temperatureView = (TextView) bindings[4];
    this.temperatureView.setTag(null);
    this.unitLargeView = (TextView) bindings[5];
    this.unitLargeView.setTag(null);
    this.titleView.setTag(null);
    this.valueView.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    MeasurementItem item = this.item;
    Boolean flag = this.flag;
    String temperatureText = null;
    String unit;
    String title;
    int hasTemperature;
    int hasUnit;
    boolean higherResolutionActive;
    boolean highlight;
    String value;
    if ((flags & 7L) != 0) {
      // Unit, title and temperature are read again only on an item or full change; a flag-only
      // change skips them.
      long itemFlags = flags & 5L;
      String temperature;
      if (itemFlags != 0) {
        if (item != null) {
          unit = item.getUnit();
          title = item.getTitle();
          temperature = item.getTemperature();
        } else {
          unit = null;
          title = null;
          temperature = null;
        }

        hasTemperature = 1;
        if (unit != null) {
          hasUnit = 1;
        } else {
          hasUnit = 0;
        }

        if (temperature == null) {
          hasTemperature = 0;
        }

        // 0x100 / 0x80: unit present or not; 0x40 / 0x20: temperature present or not
        if (itemFlags != 0) {
          // 272 also sets bit 16 and 136 also sets bit 8; bits 256, 64 and 16 together form the
          // 0x150 mask checked below.
          flags |= hasUnit != 0 ? 272L : 136L;
        }

        if ((flags & 5L) != 0) {
          flags |= hasTemperature != 0 ? 64L : 32L;
        }
      } else {
        unit = null;
        title = null;
        temperature = null;
        hasTemperature = 0;
        hasUnit = 0;
      }

      if (item != null) {
        higherResolutionActive = item.getHigherResolutionActive();
        value = item.getValue();
      } else {
        higherResolutionActive = false;
        value = null;
      }

      // safeUnbox maps a null flag to false.
      highlight = ViewDataBinding.safeUnbox(flag);
      temperatureText = temperature;
    } else {
      value = null;
      unit = null;
      title = null;
      highlight = false;
      higherResolutionActive = false;
      hasTemperature = 0;
      hasUnit = 0;
    }

    boolean largeUnit;
    boolean smallUnit;
    // getLargeUnit is read only when a unit or a temperature is present; with neither, all three
    // unit views end up hidden anyway.
    if ((flags & 0x150L) != 0) {
      if (item != null) {
        largeUnit = item.getLargeUnit();
      } else {
        largeUnit = false;
      }

      if ((flags & 0x140L) != 0) {
        smallUnit = !largeUnit;
      } else {
        smallUnit = false;
      }
    } else {
      largeUnit = false;
      smallUnit = false;
    }

    long itemFlags = flags & 5L;
    boolean showTemperature;
    boolean showLargeUnit;
    boolean showUnit;
    if (itemFlags != 0) {
      // Large and small presentations exclude each other. For example, unit "m" with getLargeUnit
      // false shows unitView and hides unitLargeView; the temperature appears only beside the
      // small unit, so a large unit hides it.
      showTemperature = hasTemperature != 0 ? smallUnit : false;
      showLargeUnit = hasUnit == 0 ? false : largeUnit;
      showUnit = hasUnit != 0 ? smallUnit : false;
    } else {
      showUnit = false;
      showLargeUnit = false;
      showTemperature = false;
    }

    if (itemFlags != 0) {
      // Both unit views get the same text and visibility picks which one appears; hidden views are
      // GONE, so they take no space.
      this.unitView.setText(unit);
      this.unitView.setVisibility(showUnit ? View.VISIBLE : View.GONE);
      this.temperatureView.setText(temperatureText);
      this.temperatureView.setVisibility(showTemperature ? View.VISIBLE : View.GONE);
      this.unitLargeView.setText(unit);
      this.unitLargeView.setVisibility(showLargeUnit ? View.VISIBLE : View.GONE);
      this.titleView.setText(title);
    }

    if ((flags & 7L) != 0) {
      // Value text is set on every item, flag or full change. The flag's dimmed last digit of a
      // higher-resolution value (CommonUtils, not in the build) is not drawn; no screen sets the flag.
      this.valueView.setText(value);
    }

  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4;
    }

    this.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object model) {
    return false;
  }

  @Override
  public final void setFlag(@Nullable Boolean variable) {
    this.flag = variable;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    requestRebind();
  }

  @Override
  public final void setItem(@Nullable MeasurementItem variable) {
    this.item = variable;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

}
