/*
 * Composable content that draws nothing. Its only work is the skip check, and every path returns
 * Unit.
 */
package app.ui.compose3;

import base.Unit;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class EmptyContentLambda implements Function2 {
    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed: let the composer skip this group if it may.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // A ComposerImpl cast is needed only inside this branch. For any other changed value
            // the method returns without touching the composer, so it never fails there.
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
