/*
 * Supplies composable content that renders a SnackbarHost bound to the SnackbarHostState given at
 * construction.
 */
package com.jalrezo.masterapp.account.devices;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ScreenContentComposable implements Function2 {
    public final SnackbarHostState state;

    public ScreenContentComposable(SnackbarHostState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // When the low two changed bits equal 2 and the composer is skipping, the group is skipped
        // and the host is not recomposed. Otherwise SnackbarHost runs with this state.
        if ((((Number) p1).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        androidx.compose.material3.SnackbarHostKt.SnackbarHost(this.state, null, null, composer, 0, 6);
        return Unit.INSTANCE;
    }
}
