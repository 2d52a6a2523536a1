/*
 * Solid-color stroke: the base stroke fields plus one color built from the border's color and the
 * given opacity. That color takes part in equals and hashCode.
 */
package app.gl;

import app.render.DeleteCredentials;
import app.util.ViewBindings;

public final class StrokeColorBrush extends StrokeBrush {

    public final int color;

    public StrokeColorBrush(DeleteCredentials deleteCredentials, float opacity) {
        super(deleteCredentials);
        this.color = ViewBindings.applyOpacity(deleteCredentials.color, opacity);
    }

    @Override
    public final int getColor() {
        return this.color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StrokeColorBrush.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        return this.color == ((StrokeColorBrush) obj).color;
    }

    @Override
    public final int hashCode() {
        // Combines the base hash with the color, the same way equals combines base equality with
        // the color check.
        return (super.hashCode() * 31) + this.color;
    }
}
