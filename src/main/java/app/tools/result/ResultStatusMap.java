package app.tools.result;

import app.resource.Resource;

public abstract class ResultStatusMap {
   // Maps Resource.Status ordinals to switch cases; SUCCESS is case 1.
   public static final int[] statusSwitchMap;

   static {
      // Unlisted statuses stay 0. NoSuchFieldError is ignored, so a missing constant also stays 0.
      int[] map = new int[Resource.Status.values().length];
      try {
         map[Resource.Status.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      statusSwitchMap = map;
   }
}
