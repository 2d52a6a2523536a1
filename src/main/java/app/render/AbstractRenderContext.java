/*
 * Declares every DrawingContext operation as abstract for subclasses of Renderers.BaseRenderer to
 * implement, except four convenience overloads of drawSprite, drawSprites and drawTexture. Those
 * four are final and forward to their full overloads with an interpolation of 1. A subclass
 * therefore implements only the full forms, and every short-form call goes through the same
 * full-form code path.
 */
package app.render;

/**
 * Subclasses must supply every abstract method. They cannot replace the interpolation-less
 * overloads, because those are final.
 */
public abstract class AbstractRenderContext extends Renderers.BaseRenderer implements DrawingContext {

	@Override
	public abstract void translate(float x, float y);

	@Override
	public abstract void clear();

	@Override
	public abstract void save();

	@Override
	public abstract void drawText(Text text, float x, float y, int verticalAlignment, String str);

	@Override
	public abstract void setClipRect(float x, float y, float width, float height);

	@Override
	public abstract void rotate(float angle);

	@Override
	public abstract void scale(float sx, float sy);

	@Override
	public abstract void drawCanvasTexture(CanvasTexture canvasTexture, Callbacks.Callback onDrawFrame);

	@Override
	public abstract TextBatch beginTextDrawing(Text text, int verticalAlignment);

	@Override
	public abstract void restore();

	@Override
	public abstract void dispose();

	@Override
	public abstract int getViewportWidth();

	@Override
	public abstract void drawEllipses(float[] pairsX, int offsetX, int offsetY, float width, float height, BrushStyle color);

	@Override
	public abstract void setTexturePixels(Texture texture, int[] pixels, int alphaMask);

	@Override
	public abstract void setTexturePixels(Texture texture, int x, int y, int width, int height, int[] pixels, int alphaMask);

	@Override
	public abstract void drawRect(float x, float y, float width, float height, LineStyle lineStyle);

	@Override
	public abstract int getViewportHeight();

	@Override
	public abstract void drawTexture(Sprite src, float[] vertecies, int offset, int count, float interpolation);

	@Override
	public abstract void drawRects(float[] points, int offset, int count, LineStyle style);

	@Override
	public abstract LineBatch beginLine(LineStyle lineStyle, float width, float height);

	@Override
	public abstract LineBatch beginTrianglesStrip(BrushStyle brushStyle, float width, float height);

	@Override
	public abstract void drawSprite(Sprite sprite, float x, float y, float interpolation);

	/**
	 * Final, so drawSprite(sprite, x, y) always means drawSprite(sprite, x, y, 1) in every
	 * subclass.
	 */
	@Override
	public final void drawSprite(Sprite sprite, float x, float y) {
		drawSprite(sprite, x, y, 1);
	}

	@Override
	public abstract void drawSprites(Sprite sprite, float[] pairsX, int offsetX, int offsetY, float interpolation);

	/**
	 * Forwards with interpolation 1. The pairsX array and its two offsets go through unchanged, so
	 * their layout is whatever the subclass's full overload expects.
	 */
	@Override
	public final void drawSprites(Sprite sprite, float[] pairsX, int offsetX, int offsetY) {
		drawSprites(sprite, pairsX, offsetX, offsetY, 1);
	}

	@Override
	public abstract void drawLine(float x1, float y1, float x2, float y2, LineStyle lineStyle);

	@Override
	public abstract void drawTexture(Sprite src, float x, float y, float width, float height, float interpolation);

	/**
	 * Same rule as the sprite overloads: the full drawTexture receives an interpolation of 1.
	 */
	@Override
	public final void drawTexture(Sprite src, float x, float y, float width, float height) {
		drawTexture(src, x, y, width, height, 1);
	}

	@Override
	public abstract void fillRects(float[] pairsX, int offsetX, int offsetY, BrushStyle color);

	@Override
	public abstract void drawTrianglesStrip(float[] vertices, int offset, int count, BrushStyle color);

	@Override
	public abstract void drawEllipse(float centerX, float centerY, float width, float height, LineStyle lineStyle, BrushStyle color);

	@Override
	public abstract void drawEllipse(float centerX, float centerY, float width, float height, LineStyle color);

	@Override
	public abstract void drawEllipse(float centerX, float centerY, float width, float height, BrushStyle color);

	@Override
	public abstract void fillRect(float x, float y, float width, float height, BrushStyle brushStyle);

	@Override
	public abstract void drawEllipses(float[] pairsX, int offsetX, int offsetY, float width, float height, LineStyle color, BrushStyle brushStyle);

	@Override
	public abstract void drawEllipses(float[] pairsX, int offsetX, int offsetY, float width, float height, LineStyle lineStyle);

	@Override
	public abstract void drawLinesStrip(float[] verticies, int offset, int count, LineStyle lineStyle);

	@Override
	public abstract void drawLines(float[] vertices, int offset, int count, LineStyle color);

	/**
	 * Vertex-array form of the same default. Offset and count are passed through untouched, so
	 * their range checking is left to the subclass.
	 */
	@Override
	public final void drawTexture(Sprite src, float[] vertecies, int offset, int count) {
		drawTexture(src, vertecies, offset, count, 1);
	}
}
