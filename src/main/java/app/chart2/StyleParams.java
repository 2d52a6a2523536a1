/*
 * Date-valued axis that installs date-oriented parts: a DefaultTickProvider, a DateLabelFormatter
 * wrapped in a SynchronizedFormatter, and a range calculator using date math. Label formats
 * default to a day-level pattern and a time-of-day pattern. Values map to java.util.Date through
 * toComparable, which clamps the milliseconds to a bounded non-negative span.
 */
package app.chart2;

import android.content.Context;

import java.util.Date;

import app.drawable2.RangeUtil;
import app.framework.IntProperty;
import app.framework.ObjectProperty;
import app.math.MathProviders;
import app.math.ValueMath;
import app.ticks.DefaultTickProvider;
import app.ticks.TickProvider;
import chart.format.DateLabelFormatter;
import chart.format.SynchronizedFormatter;

public final class StyleParams extends AxisBase implements AxisParams {
   public final ObjectProperty subDayTextFormat;

   public StyleParams(Context context) {
      // The range and the layout view are built before this class's fields exist, so
      // createDefaultRange is static and the view receives only the context.
      super(createDefaultRange(), new ClampedLayoutView(context));
      InvalidateListener listener = invalidateListener;
      // The new property shares the inherited invalidateListener, so changing the sub-day format
      // invalidates the axis just like the other text formats.
      this.subDayTextFormat = new ObjectProperty(listener);
      // textFormat holds a day, abbreviated month and four-digit year pattern, while
      // subDayTextFormat holds hours, minutes and seconds.
      textFormat.setValue("dd MMM yyyy");
      this.subDayTextFormat.setValue("HH:mm:ss");
      IntProperty minorTicks = this.minorTickCount;
      // minorTickCount is set only while it still holds its default, and listeners hear of it only
      // on a real change. AxisCore already defaults it to 5, so normally nothing happens here.
      if (minorTicks.isDefault) {
         int oldValue = minorTicks.value;
         if (oldValue != 5) {
            minorTicks.value = 5;
            minorTicks.notifyChanged(oldValue, 5);
         }
      }

      // This uses the same swap as AxisCore: detach the old child, attach the new one, then force
      // a layout. The new instance always differs from the old one, so the branch always runs.
      DefaultTickProvider newTickProvider = new DefaultTickProvider();
      TickProvider oldTickProvider = this.tickProvider;
      if (oldTickProvider != newTickProvider) {
         RangeUtil.detachChild(this, oldTickProvider);
         this.tickProvider = newTickProvider;
         RangeUtil.attachChild(this, newTickProvider);
         this.updateLayout(true);
      }

      Class<AxisParams> paramsClass = AxisParams.class;
      DateLabelFormatter formatter = new DateLabelFormatter();
      SynchronizedFormatter newLabelProvider = new SynchronizedFormatter(paramsClass, formatter);
      SynchronizedFormatter oldLabelProvider = this.labelProvider;
      if (oldLabelProvider != newLabelProvider) {
         RangeUtil.detachChild(this, oldLabelProvider);
         this.labelProvider = newLabelProvider;
         RangeUtil.attachChild(this, newLabelProvider);
         this.updateLayout(true);
      }

      com.ixvevio.data.model.a_2 minRange = new com.ixvevio.data.model.a_2();
      com.ixvevio.data.model.a_2 maxRange = new com.ixvevio.data.model.a_2();
      ValueMath dateMath = MathProviders.dateMath;
      com.ixvevio.charting.visuals.axes.rangeCalculators.a_2 newCalculator = new com.ixvevio.charting.visuals.axes.rangeCalculators.a_2(minRange,
            maxRange, dateMath);
      com.ixvevio.charting.visuals.axes.rangeCalculators.b_2 oldCalculator = rangeCalculator;
      if (oldCalculator != newCalculator) {
         RangeUtil.detachChild(this, oldCalculator);
         rangeCalculator = newCalculator;
         RangeUtil.attachChild(this, newCalculator);
         this.updateLayout(true);
      }
   }

   // Default range: one day before and one day after now
   private static com.ixvevio.data.model.a_2 createDefaultRange() {
      Date now = new Date();
      long start = now.getTime() - RangeUtil.timeSpan(86400000, 1.0);
      Date startDate = new Date(start);
      long time = now.getTime();
      long end = RangeUtil.timeSpan(86400000, 1.0) + time;
      Date endDate = new Date(end);
      return new com.ixvevio.data.model.a_2(startDate, endDate);
   }

   @Override
   public final Comparable toComparable(double value) {
      // The value is truncated toward zero and then clamped: negative millis become 0 and anything
      // above the upper bound becomes that bound. For example, -5.7 gives Date(0) and 1500.9 gives
      // Date(1500).
      long millis = (long) value;
      long clamped = 0L;
      if (millis >= 0L) {
         clamped = millis;
         if (millis > 315555177599999L) {
            clamped = 315555177599999L;
         }
      }

      return new Date(clamped);
   }

   @Override
   public final Class getValueClass() {
      // AxisCore.isValidRange accepts only ranges of this class.
      return com.ixvevio.data.model.a_2.class;
   }
}
