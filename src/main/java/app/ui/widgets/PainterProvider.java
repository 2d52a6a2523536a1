package app.ui.widgets;

import androidx.compose.runtime.Composer;
import r1.Painter;

/**
 * Supplies a painter created inside composition.
 */
public interface PainterProvider {
    Painter createPainter(Composer composer);
}
