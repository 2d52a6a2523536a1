/*
 * Replays a SettingsRow call as a two-argument function of Composer and flags: the constructor
 * captures every argument, and invoke passes them back in the same order with the current
 * composer.
 */
package app.ui.settings;

import C0.g_2;

import app.ui.layout.LayoutNodeHandle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChangedFlagsLambda implements Function2 {

  public final Function0 onClick;
  public final g_2 colors;
  public final String label;
  public final LayoutNodeHandle style;
  public final String contentDescription;
  public final boolean enabled;
  public final boolean selected;
  /**
   * Flags from the original call, reused on each replay.
   */
  public final int changedFlags;
  public final int defaultFlags;

  public ChangedFlagsLambda(
      String str,
      LayoutNodeHandle layoutNodeHandle,
      String str2,
      g_2 composableLambda,
      boolean enabled,
      boolean selected,
      Function0 function0,
      int i,
      int i2) {
    label = str;
    style = layoutNodeHandle;
    contentDescription = str2;
    colors = composableLambda;
    this.enabled = enabled;
    this.selected = selected;
    onClick = function0;
    changedFlags = i;
    defaultFlags = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // ORs in the lowest bit before normalising, so changedFlags 4 goes in as 5; defaultFlags
    // passes through unchanged.
    int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    Function0 function0 = onClick;
    int defaultFlags2 = this.defaultFlags;
    SettingsRowKt.SettingsRow(
        label,
        style,
        this.contentDescription,
        colors,
        enabled,
        selected,
        function0,
        composer,
        defaultFlags,
        defaultFlags2);
    return Unit.INSTANCE;
  }
}
