/*
 * Formats axis numbers as label and tooltip text in one of two modes fixed at construction. In
 * mode 0 it keeps a delegate formatter, rebuilds it only when the scale kind changes, and forwards
 * every update and format call to it, so updateFormat must run before any format call. In the
 * other mode it holds two decimal formatters: updateFormat sets their patterns, the first serves
 * tooltips and the second serves labels.
 */
package chart.format;

import app.dispatch.ClickHandler;

import app.drawable2.RangeUtil;

import app.helpers.InsetsConverter;

import axis.AutoRangeItem;
import axis.AxisCore;
import axis.ScaleKind;
import axis.ScaleParams;
import axis.ScaleStyleParams;

import java.text.DecimalFormat;

public class CompositeFormatter extends InsetsConverter {
   public Object format1;
   /**
    * In mode 0 this holds the scale kind the delegate was built for, not a formatter.
    */
   public Object format2;
   // 0: delegates to a formatter chosen by the scale kind; otherwise formats with decimal patterns
   public final int indicator;

   public CompositeFormatter(final int n) {
      this.indicator = n;
      switch (n) {
         case 1: {
            this.format1 = new ClickHandler(2);
            this.format2 = new ClickHandler(2);
            break;
         }
         default:
            break;
      }
   }

   @Override
   public final void updateFormat(final AutoRangeItem autoRangeItem) {
      switch (this.indicator) {
         case 0: {
            final ScaleParams scaleParams = (ScaleParams) autoRangeItem;
            final ScaleKind value = (ScaleKind) ((ScaleStyleParams) scaleParams).kind.value;
            // Reference check against the last kind; the first call always rebuilds, since format2
            // starts null.
            if ((ScaleKind) this.format2 != value) {
               final int ordinal = value.ordinal();
               if (ordinal == 1) {
                  this.format1 = new ScientificFormatter(true);
               } else if (ordinal == 2) {
                  this.format1 = new ScientificFormatter(false);
               } else {
                  this.format1 = new CompositeFormatter(1);
               }
               this.format2 = value;
            }
            ((CompositeFormatter) this.format1).updateFormat(scaleParams);
            break;
         }
         default: {
             final AxisCore axisCore = (AxisCore) autoRangeItem;
             String str = (String) axisCore.rangeOption.value;
             String str2 = (String) axisCore.labelOption.value;
             // Example: a range pattern of 0.00 with no label pattern gives 0.00 for both; with
             // both empty, both become 0.###.
             if (RangeUtil.isNullOrEmpty(str)) {
                 str = "0.###";
             }
             if (RangeUtil.isNullOrEmpty(str2)) {
                 str2 = str;
             }
             final ClickHandler clickHandler = (ClickHandler) this.format1;
             // DecimalFormat is not thread-safe, so each pattern change holds that formatter's
             // monitor.
             synchronized ((DecimalFormat) clickHandler.decimalFormat) {
                 ((DecimalFormat) clickHandler.decimalFormat).applyPattern(str);
             }
             final ClickHandler clickHandler2 = (ClickHandler) this.format2;
             synchronized ((DecimalFormat) clickHandler2.decimalFormat) {
                 ((DecimalFormat) clickHandler2.decimalFormat).applyPattern(str2);
             }
             break;
         }
      }
   }

   @Override
   public CharSequence formatTooltip(final double n) {
      switch (this.indicator) {
         case 0: {
            return ((CompositeFormatter) this.format1).formatTooltip(n);
         }
         default: {
            return ((ClickHandler) this.format1).format(n);
         }
      }
   }

   @Override
   public CharSequence formatLabel(final double n) {
      switch (this.indicator) {
         case 0: {
            return ((CompositeFormatter) this.format1).formatLabel(n);
         }
         default: {
            return ((ClickHandler) this.format2).format(n);
         }
      }
   }
}
