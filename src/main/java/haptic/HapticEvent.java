package haptic;

/**
 * Has no fields. Its feedback constant is always 1, as toString shows.
 */
public final class HapticEvent {

   @Override
   public final boolean equals(Object other) {
      // Every instance carries the same fixed feedback constant, so any two are equal.
      if (this == other) {
         return true;
      } else if (!(other instanceof HapticEvent)) {
         return false;
      } else {
         ((HapticEvent) other).getClass();
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // A constant hash is consistent with equals, which treats all instances as equal.
      return Integer.hashCode(1);
   }

   @Override
   public final String toString() {
      return "HapticEvent(feedbackConstant=1)";
   }
}
