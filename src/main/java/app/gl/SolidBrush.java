/*
 * Solid-color fill style holding one color, taken from the source brush with opacity 1.0 applied.
 * It owns no GL resources, so dispose does nothing.
 */
package app.gl;

import app.core.BaseRenderer;
import app.render.AccountDeleteError;
import app.render.BrushStyle;
import app.util.ViewBindings;

public final class SolidBrush extends BaseRenderer implements BrushStyle {

    public final int color;

    public SolidBrush(AccountDeleteError brush) {
        this.color = ViewBindings.applyOpacity(brush.color, 1.0f);
    }

    @Override
    public final int getColor() {
        return this.color;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean z = false;
        if (obj != null && SolidBrush.class == obj.getClass()) {
            if (this.color == ((SolidBrush) obj).color) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Returning the color itself keeps hashCode consistent with equals, which compares only the
     * exact class and the color.
     */
    @Override
    public final int hashCode() {
        return this.color;
    }
}
