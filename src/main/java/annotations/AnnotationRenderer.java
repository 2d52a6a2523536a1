/*
 * Draws the selection highlight and resize grips for a line annotation, finds which grip a touch
 * hits, and applies a drag offset with clamping. The points in AnnotationCoordinates are relative
 * to the surface. For that reason, drawing adds the surfaceBounds left/top, while hit-testing
 * compares the raw points. Grip index 0 stands for point1 and 3 for point2, both in hitTestGrip
 * and in the setCoordinate calls of clampToBounds. The renderer reuses one Path and rewinds it
 * after each draw.
 */
package annotations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;

import app.chart2.Axis;
import utils.GeometryUtil;

public final class AnnotationRenderer {
	public final Annotation2 annotationSurface;
	/**
	 * Reused for every selection stroke; it is rewound after drawing so that segments do not pile
	 * up between frames.
	 */
	public final Path path = new Path();
	public final boolean enabled = true;

	public AnnotationRenderer(Annotation2 annotation2) {
		this.annotationSurface = annotation2;
	}

	public final void drawSelection(Canvas canvas, AnnotationCoordinates annotationCoordinates) {
		SelectionStyle annotationSelectionDrawable = this.annotationSurface.getAnnotationSelectionDrawable();
		Path path2 = this.path;
		Rect bounds = annotationCoordinates.surfaceBounds;
		// Surface-relative points are shifted by the surface's left/top to land on the canvas.
		path2.moveTo(annotationCoordinates.point1.x + ((float) bounds.left), annotationCoordinates.point1.y + ((float) bounds.top));
		path2.lineTo(annotationCoordinates.point2.x + ((float) bounds.left), annotationCoordinates.point2.y + ((float) bounds.top));
		canvas.drawPath(path2, ((SelectionDrawable) annotationSelectionDrawable).paint);
		path2.rewind();
		Annotation2 annotation2 = this.annotationSurface;
		AnnotationLayer layer = (AnnotationLayer) annotation2;
		int horizontalGravityMasked = AnnotationLayer.getMaskedHorizontalGravity(layer);
		// Gravities 1 and 7 draw a grip at both ends. For 3 and 5 only point1 gets a grip, because
		// the other end is fixed at a surface edge.
		if (horizontalGravityMasked == 1 || horizontalGravityMasked == 7) {
			Rect rect = annotationCoordinates.surfaceBounds;
			int i = rect.left;
			int i2 = rect.top;
			PointF pointF = annotationCoordinates.point1;
			float f = pointF.x + ((float) i);
			PointF pointF2 = annotationCoordinates.point2;
			float f2 = pointF2.x + ((float) i);
			float f3 = pointF.y + ((float) i2);
			float f4 = pointF2.y + ((float) i2);
			GripStyle resizingGrip = ((AnnotationView) annotation2).getResizingGrip();
			Paint paint = ((GripDrawable) resizingGrip).fillPaint;
			float f5 = ((GripDrawable) resizingGrip).radius;
			// Each grip is drawn as a fill and then a stroke, so the outline sits on top of the
			// fill.
			canvas.drawCircle(f, f3, f5, paint);
			Paint paint2 = ((GripDrawable) resizingGrip).strokePaint;
			canvas.drawCircle(f, f3, f5, paint2);
			canvas.drawCircle(f2, f4, f5, ((GripDrawable) resizingGrip).fillPaint);
			canvas.drawCircle(f2, f4, f5, paint2);
			return;
		}
		Rect rect2 = annotationCoordinates.surfaceBounds;
		float f6 = annotationCoordinates.point1.x + ((float) rect2.left);
		float f7 = annotationCoordinates.point1.y + ((float) rect2.top);
		GripStyle resizingGrip2 = layer.getResizingGrip();
		Paint paint3 = ((GripDrawable) resizingGrip2).fillPaint;
		float f8 = ((GripDrawable) resizingGrip2).radius;
		canvas.drawCircle(f6, f7, f8, paint3);
		canvas.drawCircle(f6, f7, f8, ((GripDrawable) resizingGrip2).strokePaint);
	}

	/**
	 * Returns 0 when the touch lies within the grip radius of point1, 3 for point2, and -1
	 * otherwise. Point1 is checked first, so overlapping grips resolve to 0. For example, with
	 * radius 10, point1 at (100,50) and a touch at (106,57), the distance is about 9.2, which
	 * gives 0.
	 */
	public final int hitTestGrip(float f, float f2, AnnotationCoordinates annotationCoordinates) {
		PointF pointF = annotationCoordinates.point1;
		float f3 = pointF.x;
		PointF pointF2 = annotationCoordinates.point2;
		float f4 = pointF2.x;
		float f5 = pointF.y;
		float f6 = pointF2.y;
		GripStyle resizingGrip = ((AnnotationView) this.annotationSurface).getResizingGrip();
		if (GeometryUtil.distance(f3, f5, f, f2) < ((GripDrawable) resizingGrip).radius) {
			return 0;
		}
		if (GeometryUtil.distance(f4, f6, f, f2) < ((GripDrawable) resizingGrip).radius) {
			return 3;
		}
		return -1;
	}

	/**
	 * True only for 0 <= f < i. For example, with width 200, both 0 and 199.5 are inside but 200
	 * is not.
	 */
	public final boolean isInRange(int i, float f) {
		this.annotationSurface.getClass();
		if (f < 0.0f || f >= ((float) i)) {
			return false;
		}
		return true;
	}

	/**
	 * f and f2 are the drag amounts in x and y. If any moved end would leave the surface, the
	 * amounts are reduced so that a line pushed wholly past an edge comes back to it. A line that
	 * is only partly outside keeps its full move.
	 */
	public final void clampToBounds(AnnotationCoordinates annotationCoordinates, float f, float f2, AnnotationChartSurface annotationChartSurface) {
		PointF pointF = annotationCoordinates.point1;
		float f3 = pointF.x;
		PointF pointF2 = annotationCoordinates.point2;
		float f4 = pointF2.x;
		float f5 = pointF.y;
		float f6 = pointF2.y;
		float f7 = f3 + f;
		float f8 = f4 + f;
		float f9 = f5 + f2;
		float f10 = f6 + f2;
		int layoutHeight = annotationChartSurface.getLayoutHeight();
		int layoutWidth = annotationChartSurface.getLayoutWidth();
		// Each of the four moved ends is tested, so the clamping is considered as soon as any
		// single end is out of range.
		if (!isInRange(layoutWidth, f7) || !isInRange(layoutHeight, f9) || !isInRange(layoutWidth, f8) || !isInRange(layoutHeight, f10)) {
			if (Float.isNaN(f7)) {
				f7 = 0.0f;
			}
			if (Float.isNaN(f8)) {
				f8 = f7;
			}
			if (Float.isNaN(f9)) {
				f9 = 0.0f;
			}
			if (Float.isNaN(f10)) {
				f10 = f9;
			}
			// Example: width 200, ends at 10 and 50, and f = -80 give ends at -70 and -30. The
			// larger end is still below 0, so f becomes -80 - (-30) = -50 and the ends become -40
			// and 0.
			float max = Math.max(f7, f8);
			float min = Math.min(f7, f8);
			if (max < 0.0f) {
				f -= max;
			}
			// Past the right edge, the nearer end is placed at width - 1, which is the last
			// in-range pixel.
			if (min > ((float) layoutWidth)) {
				f -= min - ((float) (layoutWidth - 1));
			}
			float max2 = Math.max(f9, f10);
			float min2 = Math.min(f9, f10);
			if (max2 < 0.0f) {
				f2 -= max2;
			}
			if (min2 > ((float) layoutHeight)) {
				f2 -= min2 - ((float) (layoutHeight - 1));
			}
		}
		// Final positions are rebuilt from the original, unpatched ends plus the corrected
		// amounts.
		float f11 = f3 + f;
		float f12 = f4 + f;
		float f13 = f5 + f2;
		float f14 = f6 + f2;
		Annotation2 annotation2 = this.annotationSurface;
		Axis xAxis = annotation2.getXAxis();
		Axis yAxis = annotation2.getYAxis();
		// Indices 0 and 3 match the grip numbers that hitTestGrip returns.
		this.annotationSurface.setCoordinate(f11, f13, 0, xAxis, yAxis);
		this.annotationSurface.setCoordinate(f12, f14, 3, xAxis, yAxis);
	}
}
