/*
 * Provides static wrappers over Compose's painterResource for callers that pass a Composer and the
 * changed flags themselves. The result is the Painter that Compose builds for the id.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Drawable accessor for lowered callers that hold a composer: Compose's own painterResource. */
public final class DrawableResources {
    private DrawableResources() {}

    /**
     * All four methods make the same call under different names, forwarding the id, the composer
     * and the changed flags as given.
     */
    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Painter painter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Painter getPainter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Painter r(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
