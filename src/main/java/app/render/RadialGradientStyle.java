/*
 * Radial gradient brush whose center and radii are fractions of the box being painted. initPaint
 * converts these fractions into pixel values for one box. It builds a circular RadialGradient
 * using the horizontal radius, then stretches it vertically into an ellipse. Equality and hashing
 * cover all six positional and color fields, with the arrays compared by content.
 */
package app.render;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.Arrays;

public class RadialGradientStyle extends Brush {

	/**
	 * Fractional positions passed straight to RadialGradient, one per color. The two-color
	 * constructor uses {0, 1}.
	 */
	public final float[] stops;

	public final float centerX;

	public final float centerY;

	public final float radiusX;

	public final float radiusY;

	public final int[] colors;

	@Override
	public boolean isVisible() {
		return true;
	}

	/**
	 * Throws for an empty colors array.
	 */
	@Override
	public int getColor() {
		return colors[0];
	}

	public RadialGradientStyle(float centerX, float centerY, float radiusX, float radiusY,
			int startColor, int endColor) {
		this(centerX, centerY, radiusX, radiusY, new int[] { startColor, endColor },
				new float[] { 0, 1 });
	}

	public RadialGradientStyle(float centerX, float centerY, float radiusX, float radiusY,
			int[] colors, float[] stops) {
		super();
		this.centerX = centerX;
		this.centerY = centerY;
		this.radiusX = radiusX;
		this.radiusY = radiusY;
		this.colors = colors;
		this.stops = stops;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		RadialGradientStyle that = (RadialGradientStyle) o;

		return Float.compare(that.centerX, centerX) == 0 && Float.compare(that.centerY, centerY) == 0
				&& Float.compare(that.radiusX, radiusX) == 0
				&& Float.compare(that.radiusY, radiusY) == 0 && Arrays.equals(colors, that.colors)
				&& Arrays.equals(stops, that.stops);

	}

	@Override
	public int hashCode() {
		int result = (centerX != +0.0f ? Float.floatToIntBits(centerX) : 0);
		result = 31 * result + (centerY != +0.0f ? Float.floatToIntBits(centerY) : 0);
		result = 31 * result + (radiusX != +0.0f ? Float.floatToIntBits(radiusX) : 0);
		result = 31 * result + (radiusY != +0.0f ? Float.floatToIntBits(radiusY) : 0);
		result = 31 * result + Arrays.hashCode(colors);
		result = 31 * result + Arrays.hashCode(stops);
		return result;
	}

	/**
	 * One matrix shared by all calls, so each initPaint call overwrites it.
	 */
	private final Matrix matrix = new Matrix();

	@Override
	public void initPaint(Paint paint, float globalAlpha, final int contextX, final int contextY,
			int width, int height) {

		// With contextX 10, width 200 and centerX 0.5, the center lands at 110.
		final float scaledX = contextX + width * centerX;
		final float scaledY = contextY + height * centerY;
		// With radiusX 0.5, width 200, radiusY 0.25 and height 100, this gives a horizontal radius
		// of 100 and a vertical radius of 25. RadialGradient rejects a radius that is not
		// positive, so the width times radiusX must be above 0.
		final float scaledRX = width * radiusX;
		final float scaledRY = height * radiusY;

		final Shader shader = new RadialGradient(scaledX, scaledY, scaledRX, colors, stops,
				Shader.TileMode.CLAMP);

		// Stretch the circular gradient vertically to get an ellipse around the gradient's center
		matrix.setScale(1, scaledRY / scaledRX, scaledX, scaledY);
		// In the example, the y scale is 25 / 100 = 0.25 around the center. This makes the ellipse
		// 200 wide and 50 high.
		shader.setLocalMatrix(matrix);

		paint.setShader(shader);
		// A globalAlpha of 0.5 gives 127, because the cast truncates. A value outside 0 to 1 gives
		// an alpha outside the 0 to 255 range.
		paint.setAlpha((int) (255 * globalAlpha));
	}
}
