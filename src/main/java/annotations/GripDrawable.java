/*
 * Holds the paints and radius for a resize grip: an anti-aliased stroke paint with its own colour
 * and width, a fill paint with another colour, and the circle radius used for drawing and
 * hit-testing.
 */
package annotations;

import android.graphics.Paint;

public final class GripDrawable implements GripStyle {
	public final Paint strokePaint;
	public final Paint fillPaint;
	public final float radius;

	public GripDrawable(int i, float f, int i2, float f2) {
		Paint paint = new Paint();
		this.strokePaint = paint;
		Paint paint2 = new Paint();
		this.fillPaint = paint2;
		paint.setColor(i);
		paint.setStrokeWidth(f);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint2.setColor(i2);
		paint2.setStyle(Paint.Style.FILL);
		this.radius = f2;
	}
}
