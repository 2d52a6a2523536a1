/*
 * Immutable screen state holding one DrareFenEnum. Two states are equal exactly when they hold the
 * same enum constant or both hold null.
 */
package app.drarefen;

import com.jalrezo.masterapp.enums.DrareFenEnum;

import app.state2.LedIntensityStateData;

public final class DrareFenState implements LedIntensityStateData {
   public final DrareFenEnum drareFen;

   public DrareFenState(DrareFenEnum drareFen) {
      this.drareFen = drareFen;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DrareFenState)) {
         return false;
      } else {
         DrareFenState state = (DrareFenState) other;
         return this.drareFen == state.drareFen;
      }
   }

   @Override
   public final int hashCode() {
      DrareFenEnum time = this.drareFen;
      int hash;
      // A null field hashes to 0, so the two null states that equals treats as equal also hash
      // alike.
      if (time == null) {
         hash = 0;
      } else {
         hash = time.hashCode();
      }

      return hash;
   }

   @Override
   public final String toString() {
      return "State(currentDrareFen=" + this.drareFen + ")";
   }
}
