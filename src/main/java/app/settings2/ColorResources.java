/*
 * Provides plain static wrappers over Compose's colorResource for callers that pass a Composer
 * themselves.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** Colour accessor for lowered callers that hold a composer: Compose's own colorResource (a packed Color). */
public final class ColorResources {
    private ColorResources() {}

    public static long colorResource(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }

    /**
     * Makes the same call as colorResource; both pass 0 as the changed flags.
     */
    public static long color(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
