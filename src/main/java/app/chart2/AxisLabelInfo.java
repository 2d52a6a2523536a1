/*
 * Caches a data value together with its tooltip text and axis-label text, both produced by the
 * axis's label provider from the normalized value. clear drops only the two strings and keeps
 * dataValue and the axis.
 */
package app.chart2;

import app.framework.Clearable;
import chart.format.SynchronizedFormatter;

import app.drawable2.RangeUtil;

public final class AxisLabelInfo implements Clearable {
   public Comparable dataValue;
   public CharSequence tooltipLabel;
   public CharSequence axisLabel;
   public final Axis axis;

   public AxisLabelInfo(Axis axis) {
      this.axis = axis;
   }

   public final void setLabelValue(Comparable value) {
      AxisCore axisCore = (AxisCore) this.axis;
      CharSequence cursorFormat = (CharSequence) axisCore.cursorTextFormat.value;
      this.dataValue = value;
      SynchronizedFormatter labelProvider = axisCore.labelProvider;
      // Both strings are formatted when the value is set, so a later change to the provider needs
      // another setLabelValue call before it shows.
      this.tooltipLabel = labelProvider.formatTooltip(RangeUtil.normalize(value));
      labelProvider = axisCore.labelProvider;
      this.axisLabel = labelProvider.formatLabel(RangeUtil.normalize(value));
   }

   @Override
   public final void clear() {
      this.tooltipLabel = null;
      this.axisLabel = null;
   }
}
