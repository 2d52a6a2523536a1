/*
 * Text view that shows the tooltip for one AxisLabelInfo, padded according to display density.
 * Applying a theme sets the font size, colour, typeface and antialiasing. It sets the background
 * colour only while the tooltipBackground property still holds its default. An explicit
 * setTooltipBackground call clears that default flag, so later themes leave the chosen colour
 * alone. clear resets the wrapped label info.
 */
package app.chart2;

import app.chart.WatermarkView;
import app.dispatch.SyncDateFormat;
import app.framework.IntProperty;
import app.render.FontStyle;
import app.themes.DefaultThemeProvider;
import app.themes.ThemeProvider;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class AxisTooltipView extends WatermarkView implements AccountRepository {
   public final IntProperty tooltipBackground;
   public final AxisLabelInfo axisInfo;

   public AxisTooltipView(Context context, AxisLabelInfo axisInfo) {
      super(context);
      this.tooltipBackground = new IntProperty(new SyncDateFormat(this, 18));
      this.axisInfo = axisInfo;
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      // The padding is 3 by 1 density-independent units, rounded to whole pixels; at density 2.0
      // this gives 6 px horizontally and 2 px vertically.
      int horizontalPadding = Math.round(TypedValue.applyDimension(1, 3.0F, displayMetrics));
      int verticalPadding = Math.round(TypedValue.applyDimension(1, 1.0F, displayMetrics));
      this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
   }

   @Override
   public final void applyThemeProvider(ThemeProvider themeProvider) {
      DefaultThemeProvider theme = (DefaultThemeProvider) themeProvider;
      FontStyle textStyle = theme.tooltipTextStyle;
      // Unit 0 means the theme's text size is taken as raw pixels.
      this.setTextSize(0, textStyle.textSize);
      this.setTextColor(textStyle.textColor);
      this.setTypeface(textStyle.typeface);
      Paint paint = this.getPaint();
      if (paint != null) {
         paint.setAntiAlias(textStyle.antiAliasing);
      }

      int backgroundColor = theme.tooltipBackgroundColor;
      IntProperty background = this.tooltipBackground;
      if (background.isDefault) {
         int oldValue = background.value;
         // Listeners are notified only on a real change, so applying an equal colour calls no
         // listener.
         if (oldValue != backgroundColor) {
            background.value = backgroundColor;
            background.notifyChanged(oldValue, backgroundColor);
         }
      }
   }

   @Override
   public final void clear() {
      this.axisInfo.clear();
   }

   public final Axis getAxis() {
      return this.axisInfo.axis;
   }

   public final AxisLabelInfo getAxisInfo() {
      return this.axisInfo;
   }

   public final void setTooltipBackground(int color) {
      IntProperty background = this.tooltipBackground;
      try {
         int oldValue = background.value;
         if (oldValue != color) {
            background.value = color;
            background.notifyChanged(oldValue, color);
         }
      } finally {
         background.isDefault = false;
      }
   }
}
