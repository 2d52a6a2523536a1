/*
 * Fill style that paints with a shared TextureImage under a fill mode and opacity. Construction
 * raises the texture's refCount and dispose lowers it before asking the texture to dispose. The GL
 * texture is deleted only by the last brush: with two brushes the count is 2, and the first
 * dispose frees nothing.
 */
package app.gl;

import app.core.BaseRenderer;
import app.render.BrushStyle;
import app.render.FillMode;

public final class TextureBrush extends BaseRenderer implements BrushStyle {

    public final TextureImage texture;

    public final FillMode fillMode;

    public final float opacity;

    public TextureBrush(TextureImage textureImage, FillMode fillMode, float opacity) {
        this.texture = textureImage;
        textureImage.refCount.incrementAndGet();
        this.fillMode = fillMode;
        this.opacity = opacity;
    }

    @Override
    public final int getColor() {
        throw new UnsupportedOperationException("TextureBrush doesn't have color code");
    }

    @Override
    public final void dispose() {
        TextureImage textureImage = this.texture;
        textureImage.refCount.decrementAndGet();
        textureImage.dispose();
    }
}
