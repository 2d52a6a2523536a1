/*
 * Fixed text layout settings: normal alignment, gravity 17 and padding of 5 on each side. All
 * fields are final constants with no constructor arguments, so every instance carries the same
 * values.
 */
package app.chart2;

import android.text.Layout;

import java.util.Objects;

public final class TextLayoutParams {
   public final Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
   public final int gravity = 17;
   public final int paddingEnd = 5;
   public final int paddingStart = 5;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (other != null) {
         if (TextLayoutParams.class == other.getClass()) {
            TextLayoutParams params = (TextLayoutParams) other;
            if (this.gravity == params.gravity) {
               if (this.paddingStart != params.paddingStart) {
                  return false;
               }

               if (this.paddingEnd != params.paddingEnd) {
                  return false;
               }

               if (this.alignment != params.alignment) {
                  return false;
               }

               return true;
            }

            return false;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // The hash covers the same four fields that equals compares, plus two zero constants, so
      // equal objects get equal hashes.
      return Objects.hash(this.gravity, this.alignment, this.paddingStart, 0, this.paddingEnd, 0);
   }
}
