/*
 * Base view for line annotations. It counts a touch within 14 px of the segment between its two
 * coordinate points as a hit. onDraw copies those points into scratch fields, clips the copy to
 * the view's width and height with the Cohen-Sutherland method, and strokes the result with the
 * layer's linePaint through a reused Path. The background setters do nothing, and the stroke style
 * is kept in an ObjectProperty.
 */
package annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import clipping.LineClipper;
import core.ObjectProperty;
import app.dispatch.ClickHandler;
import app.render.BorderStyle;
import utils.GeometryUtil;

public abstract class AnnotationView extends Annotation2 {
	/**
	 * These are scratch copies, so clipping in onDraw never changes the stored coordinates.
	 */
	public final PointF startPoint;
	public final PointF endPoint;
	public final ObjectProperty strokeHolder;

	public AnnotationView(Context context) {
		super(context);
		this.startPoint = new PointF();
		this.endPoint = new PointF();
		this.strokeHolder = new ObjectProperty(1, new ClickHandler(this, 11), null);
		// Lets onDraw run, since Android skips onDraw for views flagged willNotDraw.
		setWillNotDraw(false);
	}

	@Override
	public final boolean isHit(float f, float f2) {
		AnnotationCoordinates annotationCoordinates = this.coordinates;
		PointF pointF = annotationCoordinates.point1;
		PointF pointF2 = annotationCoordinates.point2;
		// For example, a touch 10 px from the segment counts as a hit, and one 14 px away does
		// not.
		return GeometryUtil.distanceToSegment(f, f2, pointF.x, pointF.y, pointF2.x, pointF2.y) < 14.0f;
	}

	public final BorderStyle getStroke() {
		return (BorderStyle) this.strokeHolder.value;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		PointF pointF = this.startPoint;
		// The points are copied again on every draw, so the previous clip does not carry over.
		pointF.set(this.coordinates.point1);
		PointF pointF2 = this.endPoint;
		pointF2.set(this.coordinates.point2);
		AnnotationLayer layer = (AnnotationLayer) this;
		AnnotationList annotationList = layer.children;
		if (annotationList.size() > 0) {
			annotationList.get(0).getClass();
			throw new ClassCastException();
		}
		float x = pointF.x;
		float x2 = pointF2.x;
		if (x < x2) {
			float inset = 0;
			pointF.x = x + inset;
			pointF2.x -= inset;
		} else {
			float inset = 0;
			pointF2.x = x2 + inset;
			pointF.x -= inset;
		}
		LineClipper cohenSutherland = layer.clipper;
		// The clip bounds are the view's own size, from 0,0 to width,height.
		cohenSutherland.bounds.set(0.0f, 0.0f, (float) layer.getWidth(), (float) layer.getHeight());
		byte startCode = cohenSutherland.outCode(pointF.x, pointF.y);
		byte endCode = cohenSutherland.outCode(pointF2.x, pointF2.y);
		// Two zero outcodes mean both ends are inside, and the line is drawn without clipping.
		if (startCode != 0 || endCode != 0) {
			double startX = (double) pointF.x;
			double startY = (double) pointF.y;
			double endX = (double) pointF2.x;
			double endY = (double) pointF2.y;
			// Cohen-Sutherland clipping: move the outside end onto the bounds along the original line
			while ((startCode | endCode) != 0 && (startCode & endCode) == 0) {
				// The start point is clipped first while it is outside, and then the end point.
				byte code = startCode != 0 ? startCode : endCode;
				RectF bounds = cohenSutherland.bounds;
				double clipX;
				double clipY;
				// Bits 8, 4, 2 and 1 mean beyond top, bottom, right and left. For example, in
				// 100x100 bounds, start (50,-20) and end (50,80) give bit 8 for the start, which
				// clips it to (50,0).
				if ((code & 8) != 0) {
					clipY = (double) bounds.top;
					// The divisor cannot be 0 here. If endY equalled startY while one end was past
					// top, both ends would share bit 8 and the loop would already have stopped.
					clipX = (clipY - startY) * (endX - startX) / (endY - startY) + startX;
				} else if ((code & 4) != 0) {
					clipY = (double) bounds.bottom;
					clipX = (clipY - startY) * (endX - startX) / (endY - startY) + startX;
				} else if ((code & 2) != 0) {
					clipX = (double) bounds.right;
					clipY = (clipX - startX) * (endY - startY) / (endX - startX) + startY;
				} else if ((code & 1) != 0) {
					clipX = (double) bounds.left;
					clipY = (clipX - startX) * (endY - startY) / (endX - startX) + startY;
				} else {
					clipY = Double.NaN;
					clipX = Double.NaN;
				}
				float clippedX = (float) clipX;
				float clippedY = (float) clipY;
				// The end that was just clipped gets a fresh outcode, so the loop ends once both
				// ends are inside or both share an outside bit.
				if (code == startCode) {
					pointF.set(clippedX, clippedY);
					startCode = cohenSutherland.outCode(clippedX, clippedY);
				} else {
					pointF2.set(clippedX, clippedY);
					endCode = cohenSutherland.outCode(clippedX, clippedY);
				}
			}
		}
		// A shared layer path, rewound after drawing so that the next frame starts empty.
		Path path = layer.linePath;
		path.moveTo(pointF.x, pointF.y);
		path.lineTo(pointF2.x, pointF2.y);
		canvas.drawPath(path, layer.linePaint);
		path.rewind();
	}

	/**
	 * The three background setters ignore their input, so the view keeps no background.
	 */
	@Override
	public void setBackground(Drawable drawable) {
	}

	@Override
	public void setBackgroundColor(int i) {
	}

	@Override
	public void setBackgroundResource(int i) {
	}

	public final void setStroke(BorderStyle borderStyle) {
		this.strokeHolder.setValue(borderStyle);
	}
}
