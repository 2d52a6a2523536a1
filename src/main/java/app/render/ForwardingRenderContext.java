/*
 * Wraps another DrawingContext for the span of one drawing pass and forwards nearly every drawing
 * call to it unchanged. Either onBeginDrawing overload stores the target, records the viewport
 * size this wrapper reports, and pushes one save on the target before setting up a translated or
 * rotated coordinate system. onEndDrawing pops that save and clears the state. Calls must follow
 * the order begin, draw, end. Any forwarding call made outside that window dereferences a null
 * target and throws NullPointerException.
 */
package app.render;

import android.graphics.Rect;

public final class ForwardingRenderContext extends Renderers.BaseRenderer implements DrawingContext {

	/**
	 * Set by onBeginDrawing and nulled by onEndDrawing. It is non-null only while a pass is open.
	 */
	private DrawingContext realRenderContext;
	/**
	 * Reported by getViewportWidth instead of the target's own width. It holds the screen rect's
	 * width, or the target's height in landscape, and is 0 outside a pass.
	 */
	private int viewportWidth;
	/**
	 * Counterpart of viewportWidth. In landscape it holds the target's real width.
	 */
	private int viewportHeight;

	@Override
	public void translate(float x, float y) {
		realRenderContext.translate(x, y);
	}

	@Override
	public void save() {
		realRenderContext.save();
	}

	@Override
	public void setClipRect(float x, float y, float width, float height) {
		realRenderContext.setClipRect(x, y, width, height);
	}

	@Override
	public void rotate(float angle) {
		realRenderContext.rotate(angle);
	}

	@Override
	public void scale(float sx, float sy) {
		realRenderContext.scale(sx, sy);
	}

	/**
	 * Confines drawing to a sub-rectangle of the target. For a screen Rect(100, 50, 400, 250), the
	 * viewport becomes 300x200 and the origin moves to (100, 50), so callers draw in local
	 * coordinates starting at (0, 0).
	 */
	public void onBeginDrawing(DrawingContext renderContext, Rect screen, boolean clip) {

		realRenderContext = renderContext;

		viewportWidth = screen.width();
		viewportHeight = screen.height();

		// This save must come before the translate and the clip, so that the single restore in
		// onEndDrawing undoes both.
		realRenderContext.save();
		realRenderContext.translate(screen.left, screen.top);
		if (clip) {
			// The clip is set after the translate, so (0, 0) here is the rect's top-left corner on
			// the target. Without clip, drawing can spill outside the rect.
			realRenderContext.setClipRect(0, 0, viewportWidth, viewportHeight);
		}
	}


	/**
	 * Sets up either an upright pass or a landscape pass over the whole target. Both branches push
	 * exactly one save, which keeps the begin and end calls paired.
	 */
	public void onBeginDrawing(DrawingContext renderContext, boolean landscape) {

		realRenderContext = renderContext;

		if (landscape) {
			// Swap the viewport sides and rotate the coordinate system by 90 degrees
			viewportWidth = renderContext.getViewportHeight();
			// For a 480x800 target, the reported viewport becomes 800 wide and 480 high.
			viewportHeight = renderContext.getViewportWidth();
			realRenderContext.save();
			// viewportHeight now equals the target's real width, which is 480 in the example
			// above, so both translations shift by the target's width.
			realRenderContext.translate(viewportHeight, 0);
			realRenderContext.rotate(90);
			realRenderContext.translate(0, viewportHeight);
			// The sequence is translate, rotate, translate, then mirror the y axis. Its order
			// matters, because each step acts in the coordinate system left by the previous one.
			realRenderContext.scale(1, -1);
		} else {
			viewportWidth = renderContext.getViewportWidth();
			viewportHeight = renderContext.getViewportHeight();
			realRenderContext.save();
		}

	}

	/**
	 * Any save a caller made during the pass must already be matched by a restore. Otherwise this
	 * restore pops the caller's level instead of the one pushed at begin.
	 */
	public void onEndDrawing() {
		realRenderContext.restore();
		realRenderContext = null;
		// Resetting to 0 makes the getters report an empty viewport between passes.
		viewportWidth = 0;
		viewportHeight = 0;
	}

	@Override
	public void drawCanvasTexture(CanvasTexture canvasTexture, Callbacks.Callback onDrawFrame) {
		realRenderContext.drawCanvasTexture(canvasTexture, onDrawFrame);
	}

	/**
	 * Forwards directly. Restoring more times than the caller has saved would undo the transform
	 * set up by onBeginDrawing.
	 */
	@Override
	public void restore() {
		realRenderContext.restore();
	}

	/**
	 * Intentionally does nothing, so the wrapped context is never disposed through this wrapper.
	 */
	@Override
	public void dispose() {

	}

	/**
	 * Returns the stored size, not the target's, so landscape callers see the swapped dimensions.
	 */
	@Override
	public int getViewportWidth() {
		return viewportWidth;
	}

	@Override
	public void setTexturePixels(Texture texture, int[] pixels, int alphaMask) {
		realRenderContext.setTexturePixels(texture, pixels, alphaMask);
	}

	@Override
	public void setTexturePixels(Texture texture, int x, int y, int width, int height, int[] pixels, int alphaMask) {
		realRenderContext.setTexturePixels(texture, x, y, width, height, pixels, alphaMask);
	}

	@Override
	public void clear() {
		realRenderContext.clear();
	}

	@Override
	public int getViewportHeight() {
		return viewportHeight;
	}

	/**
	 * Forwards to the target's short overload rather than adding an interpolation here, so the
	 * default interpolation comes from the target. The same holds for the other short drawSprite,
	 * drawSprites and drawTexture overloads below.
	 */
	@Override
	public void drawTexture(Sprite sprite, float x, float y, float width, float height) {
		realRenderContext.drawTexture(sprite, x, y, width, height);
	}

	@Override
	public void drawTexture(Sprite sprite, float[] vertecies, int offset, int count, float interpolation) {
		realRenderContext.drawTexture(sprite, vertecies, offset, count, interpolation);
	}

	@Override
	public void drawText(Text text, float x, float y, int verticalAlignment, String str) {
		realRenderContext.drawText(text, x, y, verticalAlignment, str);
	}

	@Override
	public void drawTexture(Sprite src, float[] vertecies, int offset, int count) {
		realRenderContext.drawTexture(src, vertecies, offset, count);
	}

	/**
	 * The returned batch belongs to the target and is not tracked here. It has to be finished
	 * before onEndDrawing restores the target.
	 */
	@Override
	public TextBatch beginTextDrawing(Text text, int verticalAlignment) {
		return realRenderContext.beginTextDrawing(text, verticalAlignment);
	}

	@Override
	public void drawLinesStrip(float[] verticies, int offset, int count, LineStyle lineStyle) {
		realRenderContext.drawLinesStrip(verticies, offset, count, lineStyle);
	}

	@Override
	public void drawLines(float[] points, int offset, int count, LineStyle lineStyle) {
		realRenderContext.drawLines(points, offset, count, lineStyle);
	}

	@Override
	public void drawRect(float x, float y, float width, float height, LineStyle lineStyle) {
		realRenderContext.drawRect(x, y, width, height, lineStyle);
	}

	@Override
	public void drawTexture(Sprite src, float x, float y, float width, float height, float interpolation) {
		realRenderContext.drawTexture(src, x, y, width, height, interpolation);
	}

	@Override
	public LineBatch beginLine(LineStyle lineStyle, float width, float height) {
		return realRenderContext.beginLine(lineStyle, width, height);
	}

	@Override
	public void drawRects(float[] points, int offset, int count, LineStyle lineStyle) {
		realRenderContext.drawRects(points, offset, count, lineStyle);

	}

	@Override
	public void drawTrianglesStrip(float[] points, int offset, int count, BrushStyle color) {
		realRenderContext.drawTrianglesStrip(points, offset, count, color);
	}

	@Override
	public LineBatch beginTrianglesStrip(BrushStyle brushStyle, float width, float height) {
		return realRenderContext.beginTrianglesStrip(brushStyle, width, height);
	}

	@Override
	public void drawSprite(Sprite sprite, float x, float y) {
		realRenderContext.drawSprite(sprite, x, y);
	}

	@Override
	public void drawEllipse(float centerX, float centerY, float width, float height, LineStyle lineStyle, BrushStyle brushStyle) {
		realRenderContext.drawEllipse(centerX, centerY, width, height, lineStyle, brushStyle);

	}

	@Override
	public void drawEllipse(float centerX, float centerY, float width, float height, LineStyle lineStyle) {
		realRenderContext.drawEllipse(centerX, centerY, width, height, lineStyle);
	}

	@Override
	public void drawEllipses(float[] pairsX, int offsetX, int offsetY, float width, float height, LineStyle lineStyle) {
		realRenderContext.drawEllipses(pairsX, offsetX, offsetY, width, height, lineStyle);
	}

	@Override
	public void drawSprite(Sprite sprite, float x, float y, float interpolation) {
		realRenderContext.drawSprite(sprite, x, y, interpolation);
	}

	@Override
	public void drawEllipses(float[] pairsX, int offsetX, int offsetY, float width, float height, LineStyle lineStyle, BrushStyle brushStyle) {
		realRenderContext.drawEllipses(pairsX, offsetX, offsetY, width, height, lineStyle, brushStyle);
	}

	@Override
	public void drawEllipses(float[] pairsX, int offsetX, int offsetY, float width, float height, BrushStyle color) {
		realRenderContext.drawEllipses(pairsX, offsetX, offsetY, width, height, color);
	}

	@Override
	public void drawSprites(Sprite sprite, float[] pairsX, int offsetX, int offsetY) {
		realRenderContext.drawSprites(sprite, pairsX, offsetX, offsetY);
	}

	@Override
	public void drawEllipse(float centerX, float centerY, float width, float height, BrushStyle color) {
		realRenderContext.drawEllipse(centerX, centerY, width, height, color);
	}

	@Override
	public void drawSprites(Sprite sprite, float[] pairsX, int offsetX, int offsetY, float interpolation) {
		realRenderContext.drawSprites(sprite, pairsX, offsetX, offsetY, interpolation);
	}

	@Override
	public void fillRects(float[] pairsX, int offsetX, int offsetY, BrushStyle color) {
		realRenderContext.fillRects(pairsX, offsetX, offsetY, color);
	}

	@Override
	public void drawLine(float x1, float y1, float x2, float y2, LineStyle lineStyle) {
		realRenderContext.drawLine(x1, y1, x2, y2, lineStyle);
	}

	@Override
	public void fillRect(float x, float y, float width, float height, BrushStyle color) {
		realRenderContext.fillRect(x, y, width, height, color);
	}

}
