/*
 * Replays a toggle row composable with the same five captured arguments. Kind 0 calls
 * LegacyConnectionSettings.SettingToggle, and any other kind calls CrashLogger.ToggleRow. invoke
 * casts the Composer, null-checks the boxed Integer, then passes updateChangedFlags(changedFlags |
 * 1) as the changed argument.
 */
package app.callbacks;

import layout.LayoutNodeHandle;

import Hb.B_2;

import Ub.a_2;

import logging.CrashLogger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import Ub.n_2;

public final class ToggleLambda implements n_2 {

    /**
     * Only 0 is singled out; every other value selects the CrashLogger row.
     */
    public final int kind;

    public final String text;
    public final boolean enabled;
    public final LayoutNodeHandle modifier;
    public final a_2 onClick;
    /**
     * Stored raw; bit 1 is ORed in only at invoke time, so 4 is replayed as updateChangedFlags(5).
     */
    public final int changedFlags;

    public ToggleLambda(String text, boolean enabled, LayoutNodeHandle modifier, a_2 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) $composer;
                ((Integer) $changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LegacyConnectionSettings.SettingToggle(this.text, this.enabled, this.modifier, this.onClick, composer, flags);
                return B_2.a;
            }
            default: {
                Composer composer = (Composer) $composer;
                ((Integer) $changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CrashLogger.ToggleRow(this.text, this.enabled, this.modifier, this.onClick, composer, flags);
                return B_2.a;
            }
        }
    }
}
