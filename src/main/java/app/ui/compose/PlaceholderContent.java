/*
 * Composable content lambda that contributes nothing to the UI; it is a singleton wrapped in
 * ComposableSingletons.INSTANCE$1.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderContent implements Function2 {
    public static final PlaceholderContent INSTANCE = new PlaceholderContent();

    // Emits no content; only skips the group when recomposition allows it.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only a mask whose low bits equal 2, such as 6, reaches the composer check. Every other
        // mask returns Unit straight away.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
            }
        }
        return Unit.INSTANCE;
    }
}
