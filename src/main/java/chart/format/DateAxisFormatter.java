/*
 * Formats millisecond timestamps on an axis as dates, keeping one pattern for tooltips and one for
 * labels. updateFormat picks the tooltip pattern from the width of the axis data range, then
 * derives the label pattern from it. The format methods clamp each value into a fixed range before
 * building a Date. Patterns are changed and used under each SimpleDateFormat's own lock, because
 * that class is not thread-safe.
 */
package chart.format;

import app.dispatch.SyncDateFormat;

import app.drawable2.RangeUtil;

import app.helpers.InsetsConverter;

import axis.AutoRangeItem;
import axis.AxisCore;
import axis.AxisParams;
import axis.StyleParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateAxisFormatter extends InsetsConverter {
   public final SyncDateFormat rangeFormat;
   public final SyncDateFormat labelFormat;
   public static final double MILLIS_PER_DAY = RangeUtil.scale(86400000, 1.0);

   public DateAxisFormatter() {
      // Both formats start with the same pattern in the default locale read here, so later locale
      // changes do not reach them.
      final Locale locale = Locale.getDefault();
      this.rangeFormat = new SyncDateFormat(new SimpleDateFormat("dd MMM yyyy", locale), 3);
      final Locale locale2 = Locale.getDefault();
      this.labelFormat = new SyncDateFormat(new SimpleDateFormat("dd MMM yyyy", locale2), 3);
   }

   @Override
   public final void updateFormat(AutoRangeItem autoRangeItem) {
      final AxisParams axisParams = (AxisParams) autoRangeItem;
      final AxisCore axisCore = (AxisCore) axisParams;
      final com.ixvevio.data.model.e_2 dataRange = axisCore.dataRange;
      final double n = dataRange.getMinAsDouble();
      final double n2 = dataRange.getMaxAsDouble();
      String str;
      // Ranges wider than MILLIS_PER_DAY use the range option, defaulting to dd MMM yyyy; narrower
      // ranges take the label style, defaulting to an empty pattern.
      if (n2 - n > MILLIS_PER_DAY) {
         str = (String) axisCore.rangeOption.value;
         if (RangeUtil.isNullOrEmpty(str)) {
            str = "dd MMM yyyy";
         }
      } else {
         str = (String) ((StyleParams) axisParams).labelStyle.value;
         if (RangeUtil.isNullOrEmpty(str)) {
            str = "";
         }
      }
      // A label option overrides the label pattern; without one, labels share the pattern chosen
      // above.
      String labelOption = (String) axisCore.labelOption.value;
      if (RangeUtil.isNullOrEmpty(labelOption)) {
         labelOption = str;
      }
      final SyncDateFormat rangeFormat = this.rangeFormat;
      synchronized ((SimpleDateFormat) rangeFormat.dateFormat) {
         ((SimpleDateFormat) rangeFormat.dateFormat).applyPattern(str);
      }
      final SyncDateFormat labelFormat = this.labelFormat;
      synchronized ((SimpleDateFormat) labelFormat.dateFormat) {
         ((SimpleDateFormat) labelFormat.dateFormat).applyPattern(labelOption);
      }
   }

   @Override
   public final CharSequence formatLabel(final double n) {
      // Clamp the timestamp before formatting
      long millis;
      // The cast truncates toward zero and turns NaN into 0, so -0.7 and NaN both format as 0 ms;
      // positive infinity casts to the long maximum and is then held at the upper bound.
      if ((millis = (long)n) < 0L) {
         millis = 0L;
      } else {
         final long n2 = 315555177599999L;
         if (millis > 315555177599999L) {
            millis = n2;
         }
      }
      final Date date = new Date(millis);
      final SyncDateFormat labelFormat = this.labelFormat;
      synchronized ((SimpleDateFormat) labelFormat.dateFormat) {
         return ((SimpleDateFormat) labelFormat.dateFormat).format(date);
      }
   }

   @Override
   public final CharSequence formatTooltip(final double n) {
      long millis;
      // Same clamping as formatLabel, but formatting uses the tooltip pattern held in rangeFormat.
      if ((millis = (long)n) < 0L) {
         millis = 0L;
      } else {
         final long n2 = 315555177599999L;
         if (millis > 315555177599999L) {
            millis = n2;
         }
      }
      final Date date = new Date(millis);
      final SyncDateFormat rangeFormat = this.rangeFormat;
      synchronized ((SimpleDateFormat) rangeFormat.dateFormat) {
         return ((SimpleDateFormat) rangeFormat.dateFormat).format(date);
      }
   }
}
