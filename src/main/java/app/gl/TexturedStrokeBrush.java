/*
 * Stroke style whose paint comes from a TextureBrush instead of a color. dispose frees the dash
 * texture through the base class and then disposes the TextureBrush, which lowers its texture's
 * refCount. equals and hashCode add the TextureBrush to the base stroke fields.
 */
package app.gl;

import app.render.BorderStyle;

public final class TexturedStrokeBrush extends StrokeBrush {

    public final TextureBrush textureBrush;

    public TexturedStrokeBrush(BorderStyle borderStyle, TextureBrush textureBrush) {
        super(borderStyle);
        this.textureBrush = textureBrush;
    }

    @Override
    public final int getColor() {
        // TextureBrush.getColor always throws UnsupportedOperationException, so that exception is
        // what callers get here.
        this.textureBrush.getColor();
        throw null;
    }

    @Override
    public final void dispose() {
        super.dispose();
        this.textureBrush.dispose();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TexturedStrokeBrush.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        return this.textureBrush.equals(((TexturedStrokeBrush) obj).textureBrush);
    }

    @Override
    public final int hashCode() {
        return this.textureBrush.hashCode() + (super.hashCode() * 31);
    }
}
