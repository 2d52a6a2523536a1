/*
 * Declares a single operation that produces a Painter using the given Composer.
 */
package app.ui.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

public interface PainterProvider {
    Painter createPainter(Composer composer);
}
