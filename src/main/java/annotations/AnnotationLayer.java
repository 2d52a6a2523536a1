/*
 * A line annotation whose y comes from y1 and whose horizontal reach is set by a gravity.
 * updateCoordinates maps the bound values x1, y1, x2 and y2 to pixels with toCoordinate, swapping
 * each pair when the x range is not horizontal. It then gives both points the y of point1 and
 * picks the two x ends from the gravity, which is stored in an IntProperty with default 7.
 */
package annotations;

import android.content.Context;
import android.graphics.PointF;

import app.chart2.Axis;
import app.chart2.AxisBase;
import core.IntProperty;
import ranges.DoubleRange;

public final class AnnotationLayer extends FactoryResetFailedChanged {
	/**
	 * Starts at 7, the fill case, so a new line spans the whole surface width.
	 */
	public final IntProperty horizontalGravityHolder = new IntProperty(7);

	public AnnotationLayer(Context context) {
		super(context);
	}

	private int getHorizontalGravityMasked() {
		// Keeps only the low three bits. For example, Gravity.LEFT | Gravity.TOP (3 | 48 = 51)
		// masks to 3.
		return getHorizontalGravity() & 7;
	}

	public static int getMaskedHorizontalGravity(AnnotationLayer layer) {
		return layer.getHorizontalGravityMasked();
	}

	public final int getHorizontalGravity() {
		return this.horizontalGravityHolder.value;
	}

	@Override
	public Axis getUsedAxis() {
		AxisBase xAxis = (AxisBase) getXAxis();
		// With a horizontal X axis the Y axis is returned; otherwise the X axis itself is
		// returned.
		return xAxis.isHorizontalAxis() ? getYAxis() : xAxis;
	}

	@Override
	public final void updateCoordinates(AnnotationCoordinates annotationCoordinates, AnnotationChartSurface annotationChartSurface, DoubleRange xRange, DoubleRange yRange) {
		float f;
		// The layout rectangle is copied into the coordinates so that the renderer can add its
		// left/top to get canvas positions.
		annotationCoordinates.surfaceBounds.set(annotationChartSurface.getLayoutRect());
		float f2;
		Comparable startX = (Comparable) this.x1.value;
		Comparable startY = (Comparable) this.y1.value;
		Comparable endX = (Comparable) this.x2.value;
		Comparable endY = (Comparable) this.y2.value;
		PointF pointF = annotationCoordinates.point1;
		PointF pointF2 = annotationCoordinates.point2;
		float b = toCoordinate(startX, annotationChartSurface, xRange);
		float b2 = toCoordinate(startY, annotationChartSurface, yRange);
		// A null x range is treated as horizontal. Otherwise, when the x range is vertical, its
		// pixel value becomes the screen y and the pair is swapped.
		if (xRange == null || xRange.horizontal) {
			pointF.set(b, b2);
		} else {
			pointF.set(b2, b);
		}
		float b3 = toCoordinate(endX, annotationChartSurface, xRange);
		float b4 = toCoordinate(endY, annotationChartSurface, yRange);
		if (xRange == null || xRange.horizontal) {
			pointF2.set(b3, b4);
		} else {
			pointF2.set(b4, b3);
		}
		// The x offset falls back to 0 when xRange is null, but yRange is read without a check, so
		// it must not be null.
		annotationCoordinates.offset.set(xRange != null ? xRange.offset : 0, yRange.offset);
		// This makes the line horizontal, so y2 never affects its position.
		pointF2.y = pointF.y;
		// The line's horizontal extent follows the gravity: between the points, to the left edge, to the right edge or across the whole width
		int horizontalGravityMasked = getHorizontalGravityMasked();
		// Gravity 1 keeps both computed x ends, 3 runs from x1 to the left edge, 5 runs from x1 to
		// the layout width, and 7 runs from 0 to the width. For example, with gravity 5, x1 = 40
		// and width 300, the ends are 40 and 300.
		if (horizontalGravityMasked == 1) {
			float f3 = pointF.x;
			f2 = pointF2.x;
			f = f3;
		} else if (horizontalGravityMasked == 3) {
			float f4 = pointF.x;
			f2 = 0.0f;
			f = f4;
		} else if (horizontalGravityMasked == 5) {
			f = pointF.x;
			f2 = (float) annotationChartSurface.getLayoutWidth();
		} else if (horizontalGravityMasked != 7) {
			throw new UnsupportedOperationException("The only supported gravity is Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL and Gravity.FILL_HORIZONTAL");
		} else {
			f = 0.0f;
			f2 = (float) annotationChartSurface.getLayoutWidth();
		}
		pointF.x = f;
		pointF2.x = f2;
	}

	/**
	 * The stored value changes only when it differs, and the updating flag is cleared even if the
	 * write throws.
	 */
	public final void setHorizontalGravity(int i) {
		IntProperty property = this.horizontalGravityHolder;
		property.getClass();
		try {
			if (property.value != i) {
				property.value = i;
			}
		} finally {
			property.updating = false;
		}
	}
}
