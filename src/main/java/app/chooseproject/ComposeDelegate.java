/*
 * Two-argument function that renders one of three composables with the same three callbacks and
 * stored flags, chosen by variant. The first argument is cast to the composer type. The second
 * argument must be an Integer; it is unboxed but its value is not otherwise used.
 */
package app.chooseproject;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import app.account.ui2.LoginOptions;
import app.account.ui2.LogoutDialogKt;
import app.compose.support.BottomSheetContent;

import functions.Function0;
import functions.Function2;

import lang.Unit;

public final class ComposeDelegate implements Function2 {
    public final int changed;
    public final Function0 firstLambda;
    public final Function0 secondLambda;
    public final Function0 thirdLambda;
    public final int variant;

    public ComposeDelegate(Function0 firstLambda, Function0 secondLambda, Function0 thirdLambda, int changed, int variant) {
        this.variant = variant;
        this.firstLambda = firstLambda;
        this.secondLambda = secondLambda;
        this.thirdLambda = thirdLambda;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Variant 0 renders BottomSheetContent.Content, variant 1 renders showLogoutDialog, and
        // any other value renders LoginOptionsContent.
        switch (this.variant) {
            case 0:
                l_2 $composer = (l_2) obj;
                Function0 function0 = this.firstLambda;
                Function0 function02 = this.secondLambda;
                Function0 function03 = this.thirdLambda;
                // The stored flags get their lowest bit set before updateChangedFlags; for
                // example, changed 48 becomes 49. Every branch does this the same way.
                int $changed = w0_2.updateChangedFlags(this.changed | 1);
                BottomSheetContent.Content(function0, function02, function03, $composer, $changed);
                return Unit.INSTANCE;
            case 1:
                l_2 $composer2 = (l_2) obj;
                Function0 function04 = this.firstLambda;
                Function0 function05 = this.secondLambda;
                Function0 function06 = this.thirdLambda;
                int $changed2 = w0_2.updateChangedFlags(this.changed | 1);
                LogoutDialogKt.showLogoutDialog(function04, function05, function06, $composer2, $changed2);
                return Unit.INSTANCE;
            default:
                l_2 $composer3 = (l_2) obj;
                Function0 function07 = this.firstLambda;
                Function0 function08 = this.secondLambda;
                Function0 function09 = this.thirdLambda;
                int $changed3 = w0_2.updateChangedFlags(this.changed | 1);
                LoginOptions.LoginOptionsContent(function07, function08, function09, $composer3, $changed3);
                return Unit.INSTANCE;
        }
    }
}
