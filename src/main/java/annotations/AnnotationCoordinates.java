/*
 * Mutable screen geometry for one annotation: two end points, an offset and the surface bounds.
 * updateCoordinates fills it in place, and drawing and hit-testing read it. clear() returns it to
 * the unset state, which is NaN points, a zero offset and empty bounds.
 */
package annotations;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import core.Resettable;

public final class AnnotationCoordinates implements Resettable {
	public final PointF point1 = new PointF();
	public final PointF point2 = new PointF();
	public final Point offset = new Point();
	public final Rect surfaceBounds = new Rect();

	@Override
	public final void clear() {
		// NaN marks a point as not yet computed.
		this.point1.set(Float.NaN, Float.NaN);
		this.point2.set(Float.NaN, Float.NaN);
		this.offset.set(0, 0);
		this.surfaceBounds.setEmpty();
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || AnnotationCoordinates.class != obj.getClass()) {
			return false;
		}
		AnnotationCoordinates annotationCoordinates = (AnnotationCoordinates) obj;
		if (!this.point1.equals(annotationCoordinates.point1) || !this.point2.equals(annotationCoordinates.point2) || !this.offset.equals(annotationCoordinates.offset) || !this.surfaceBounds.equals(annotationCoordinates.surfaceBounds)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Uses the usual multiply-by-31 combination over the same four fields that equals
		// compares, so equal objects always hash alike.
		return this.surfaceBounds.hashCode() + (this.offset.hashCode() + ((this.point2.hashCode() + (this.point1.hashCode() * 31)) * 31)) * 31;
	}

	@Override
	public final String toString() {
		return "AnnotationCoordinates{pt1=" + this.point1 + ", pt2=" + this.point2 + ", offset=" + this.offset + ", annotationsSurfaceBounds=" + this.surfaceBounds + '}';
	}
}
