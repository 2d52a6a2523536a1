/*
 * Supplies composable content that shows the continue area only while enabled is true. It animates
 * the area in and out with AnimatedVisibility and fills it with a ContinueButtonContent built from
 * showBanner.
 */
package com.jalrezo.masterapp.account.devices;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContinueButtonContent2 implements Function2 {
    public final boolean enabled;
    public final boolean showBanner;

    public ContinueButtonContent2(boolean enabled, boolean showBanner) {
        this.enabled = enabled;
        this.showBanner = showBanner;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // When the low two changed bits equal 2, the inputs are unchanged. If the composer is also
        // skipping, the group is skipped and nothing is redrawn.
        if ((((Number) p1).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        AnimatedVisibilityKt.AnimatedVisibility(this.enabled, null, null, null, "Registered Devices Screen Continue", null, ComposableLambdaKt.rememberComposableLambda(1024623776, new ContinueButtonContent(this.showBanner), composer), composer, 1597440, 46);
        return Unit.INSTANCE;
    }
}
