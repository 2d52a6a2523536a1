/*
 * Zero-argument callback whose action depends on kind. Kinds 0 and 1 read the primary or secondary
 * link from the app settings and pass it to the stored callback. Any other kind calls
 * setInitialText with that callback and returns its result, while kinds 0 and 1 return Unit.
 */
package app.correction;

import app.zalveza.ZalvezaCorrectionSmartRefScreenKt;
import app.animation.visible.AppSettingsHolder;

import com.jalrezo.masterapp.enums.JalreZoApp;

import h1.b1_2;
import h1.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppInfoSupplier implements Function0 {
    public final b1_2 callback;
    public final int kind;

    public AppInfoSupplier(b1_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The value of kind is fixed at construction, so each instance always takes the same
        // branch.
        switch (this.kind) {
            case 0:
                String primaryLink = AppSettingsHolder.settingsOf(JalreZoApp.Companion).primaryLink;
                // A null link is skipped, so the callback is never called with null. Kind 1 below
                // applies the same rule.
                if (primaryLink != null) {
                    ((c0_2) this.callback).a(primaryLink);
                }
                return Unit.INSTANCE;
            case 1:
                String secondaryLink = AppSettingsHolder.settingsOf(JalreZoApp.Companion).secondaryLink;
                if (secondaryLink != null) {
                    ((c0_2) this.callback).a(secondaryLink);
                }
                return Unit.INSTANCE;
            default:
                // The default branch returns setInitialText's result, which may differ from Unit.
                return ZalvezaCorrectionSmartRefScreenKt.setInitialText(this.callback);
        }
    }
}
