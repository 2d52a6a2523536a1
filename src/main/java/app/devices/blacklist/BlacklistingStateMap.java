/*
 * Builds a lookup table from BlacklistingState ordinals to fixed case numbers 1 to 3 (none,
 * warned, blocked). A switch over the enum can then branch on stable ints even if the enum's
 * declaration order changes.
 */
package app.devices.blacklist;

import com.jalrezo.masterapp.devices.blacklisted.BlacklistingState;

public abstract class BlacklistingStateMap {
   public static final int[] $SwitchMap$com$jalrezo$masterapp$devices$blacklisted$BlacklistingState;

   static {
      int[] ordinals = new int[BlacklistingState.values().length];
      // If a constant is absent from the enum at run time, NoSuchFieldError is thrown and
      // swallowed, so that slot stays 0 and matches no case.
      try {
         ordinals[BlacklistingState.none.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[BlacklistingState.warned.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[BlacklistingState.blocked.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$jalrezo$masterapp$devices$blacklisted$BlacklistingState = ordinals;
   }
}
