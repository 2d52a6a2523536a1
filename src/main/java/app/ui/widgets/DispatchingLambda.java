/*
 * Calls NightDurationKt.Content or HidingBehaviorKt.Content depending on which constructor built
 * it. Argument order decides classId: int first gives 0, float first gives 1. Each call sets the
 * low bit on one int field before it goes through w0_2.updateChangedFlags.
 */
package app.ui.widgets;

import Hb.Unit;
import Ub.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;
import app.settings2.HidingBehaviorKt;

public final class DispatchingLambda implements Function2 {
    /**
     * 0 routes invoke to NightDurationKt.Content, and 1 to HidingBehaviorKt.Content.
     */
    public final int classId;
    public final int extraFlags;
    public final float size;
    public final int title;

    public DispatchingLambda(float f, int i, int i2) {
        this.classId = 1;
        this.size = f;
        this.title = i;
        this.extraFlags = i2;
    }

    public DispatchingLambda(int i, float f, int i2) {
        this.classId = 0;
        this.title = i;
        this.size = f;
        this.extraFlags = i2;
    }

    @Override 
    public final Object invoke(Object p2, Object p3) {
        switch(this.classId) {
            default: {
                Composer composer = (Composer)p2;
                ((Number)p3).intValue();
                NightDurationKt.Content(this.size, this.title, w0_2.updateChangedFlags(this.extraFlags | 1), composer);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)p2;
                ((Number)p3).intValue();
                // In this branch the low bit goes onto title, while extraFlags is passed as
                // stored, so the two int fields play swapped roles per classId.
                HidingBehaviorKt.Content(this.size, w0_2.updateChangedFlags(this.title | 1), this.extraFlags, composer);
                return Unit.INSTANCE;
            }
        }
    }
}
