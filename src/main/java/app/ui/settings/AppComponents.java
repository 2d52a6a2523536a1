/*
 * Holds one static shared value, built once when the class loads.
 */
package app.ui.settings;

import C0.g_2;

public abstract class AppComponents {

  public static final g_2 settingsDefault =
      new g_2(BlacklistContinuation.INSTANCE, -70844734, false);
}
