/*
 * Composable body rendering the fixed top-bar title text "Subscription Debugging", kept as a
 * single shared Instance that ComposableSingletons wraps.
 */
package app.subscription.preview;

import stdlib.Unit;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.widgets.TopBarTextComponents;

public final class SubscriptionDebugLambda implements Function2 {
    public static final SubscriptionDebugLambda Instance = new SubscriptionDebugLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With the low two change bits equal to 2 and a skipping composer, the previous title is
        // kept and no text call is made.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        TopBarTextComponents.topBarTitle("Subscription Debugging", null, composer, 6);
        return Unit.INSTANCE;
    }
}
