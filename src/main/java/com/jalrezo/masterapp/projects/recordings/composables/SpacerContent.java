/*
 * Composable body that draws one of two icons, chosen by caseIndex: 0 draws the info icon, and any
 * other value draws the upward arrow. Both calls pass 0.0f and 0. Each branch first applies the
 * skip check, so an unchanged call draws nothing new.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import Hb.Unit;
import Ub.Function2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;
import app.ui.widgets.ArrowIconKt;
import app.ui.widgets.WortInfoIconKt;

public final class SpacerContent implements Function2 {
    /**
     * INSTANCE1 takes caseIndex 0 for the info icon and INSTANCE2 takes 1 for the arrow icon.
     * Together they cover both branches.
     */
    public static final SpacerContent INSTANCE1 = new SpacerContent(0);
    public static final SpacerContent INSTANCE2 = new SpacerContent(1);
    public final int caseIndex;

    public SpacerContent(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                l_2 composer = (l_2) obj;
                o_2 composerImpl;
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (o_2) composer).x()) {
                    composerImpl.N();
                    return Unit.a;
                }
                WortInfoIconKt.InfoIcon(0.0f, composer, 0);
                return Unit.a;
            }
            default: {
                l_2 composer = (l_2) obj;
                o_2 composerImpl;
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (o_2) composer).x()) {
                    composerImpl.N();
                    return Unit.a;
                }
                ArrowIconKt.ArrowDropUpIcon(0.0f, composer, 0);
                return Unit.a;
            }
        }
    }
}
