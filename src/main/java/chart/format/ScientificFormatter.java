/*
 * Decimal formatting for axis numbers that renders the exponent of a scientific-notation result as
 * superscript text. Patterns come from the inherited decimal branch of updateFormat, with the
 * first formatter serving tooltips and the second serving labels.
 */
package chart.format;

import app.dispatch.ClickHandler;

import android.text.SpannableStringBuilder;
import android.text.style.SuperscriptSpan;

public final class ScientificFormatter extends CompositeFormatter {
   public final boolean showSign;

   public ScientificFormatter(final boolean showSign) {
      super(1);
      this.showSign = showSign;
   }

   @Override
   public final CharSequence formatTooltip(final double n) {
      return superscriptExponent(((ClickHandler) this.format1).format(n), this.showSign);
   }

   @Override
   public final CharSequence formatLabel(final double n) {
      return superscriptExponent(((ClickHandler) this.format2).format(n), this.showSign);
   }

   // Renders the part after the first 'e'/'E' as superscript; the marker itself is dropped when the flag is set
   public static CharSequence superscriptExponent(final String s, final boolean showSign) {
      final int length = s.length();
      int j = 0;
      while (true) {
         if (j >= length) {
            j = -1;
            break;
         }
         final char c = s.charAt(j);
         if (c == 'e' || c == 'E') {
            break;
         }
         ++j;
      }
      // With no exponent marker, the plain string is returned with no spans.
      if (j == -1) {
         return s;
      }
      final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
      final CharSequence subSequence = s.subSequence(0, j);
      final CharSequence subSequence2 = s.subSequence(j + 1, s.length());
      String str;
      if (showSign) {
         str = "";
      } else {
         str = String.valueOf(s.charAt(j));
      }
      spannableStringBuilder.append(subSequence).append(str).append(subSequence2);
      // Example: 1.5E-3 with showSign false keeps E, so n is 3 + 1 = 4 and the superscript covers
      // -3 at 4..6; with showSign true the text reads 1.5-3 and the superscript sits at 3..5.
      final int n = subSequence.length() + str.length();
      spannableStringBuilder.setSpan(new SuperscriptSpan(), n, subSequence2.length() + n, 33);
      return spannableStringBuilder;
   }
}
