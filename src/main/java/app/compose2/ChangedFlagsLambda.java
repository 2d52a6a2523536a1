/*
 * Function2 (composer, changed) callback that re-invokes one composable with stored arguments,
 * where kind picks the target. The targets are: 0 AppContextHolder.Content, 1 StateRow, 2
 * OptionRow, 3 LambdaContent, and any other value BatteryStatus. content is cast to the type that
 * target expects, so a content that does not match kind makes invoke throw ClassCastException. The
 * changed argument passed to invoke is ignored; the changedFlags stored at construction are used
 * instead.
 */
package app.compose2;

import app.compose.ComposableLambda;

import app.base.Unit;

import app.context.AppContextHolder;

import app.functions.Function2;

import app.controls.ControlOption;
import app.controls.OptionRowKt;
import app.controls.StateRowKt;

import app.ui.devicesettings.BatteryStatusKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.j0_2;

import app.content.LambdaContentKt;

public final class ChangedFlagsLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final boolean enabled;
    /**
     * Each branch ORs bit 0 into these flags and passes the result through
     * RecomposeScopeImplKt.updateChangedFlags before calling the target.
     */
    public final int changedFlags;

    public ChangedFlagsLambda(Object content, boolean enabled, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                {
                    // For example, stored flags 6 become 7 before updateChangedFlags is applied.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    boolean enabled = this.enabled;
                    Function2 function2 = (Function2) this.content;
                    AppContextHolder.Content(enabled, function2, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    StateRowKt.StateRow((j0_2) this.content, this.enabled, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    OptionRowKt.OptionRow((ControlOption) this.content, this.enabled, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    boolean enabled = this.enabled;
                    ComposableLambda composableLambda = (ComposableLambda) this.content;
                    LambdaContentKt.LambdaContent(enabled, composableLambda, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    // BatteryStatus takes enabled before content, the reverse of the other
                    // targets.
                    BatteryStatusKt.BatteryStatus(this.enabled, (Integer) this.content, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This constructor takes enabled before content but sets the same four fields, so both
     * constructors build callbacks that behave the same.
     */
    public ChangedFlagsLambda(boolean enabled, Object content, int changedFlags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
    }
}
