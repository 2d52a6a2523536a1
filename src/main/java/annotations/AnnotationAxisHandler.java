/*
 * One listener object per Annotation2 that answers several kinds of events for it. A boolean flag
 * change adds the annotation to, or removes it from, its adorner layer's list. An X-axis id change
 * moves the annotation between axis annotation lists and updates its xAxis. Drag events move the
 * annotation, and refresh events repaint it. The type given at construction decides what refresh()
 * does.
 */
package annotations;

import app.chart2.Axis;
import app.chart2.AxisBase;
import collections.SafeList;
import app.drawable2.RangeUtil;
import core.BooleanChangeListener;
import core.HostView;
import core.PropertyChangeListener;
import core.RefreshListener;
import drag.DragDirections;

import com.ixvevio.charting.visuals.annotations.AdornerLayer;

public final class AnnotationAxisHandler implements BooleanChangeListener, PropertyChangeListener, RefreshListener, DragCallback {
	/**
	 * With 2, refresh() invalidates the annotation; with any other value, it repaints the adorner
	 * layer, but only while the annotation is selected.
	 */
	public final int type;
	public final Annotation2 annotation;

	public AnnotationAxisHandler(Annotation2 annotation2, int i) {
		this.type = i;
		this.annotation = annotation2;
	}

	@Override
	public void onFlagChanged(boolean z) {
		Annotation2 annotation2 = this.annotation;
		// If there is no adorner layer, the flag change touches no list in either direction.
		if (z) {
			AdornerLayerHost adornerLayer = annotation2.getAdornerLayer();
			if (adornerLayer != null) {
				AdornerLayer adornerLayer2 = (AdornerLayer) adornerLayer;
				RangeUtil.add(adornerLayer2.a, annotation2);
			}
			int i = Annotation2.ATTACH_STATE;
			return;
		}
		AdornerLayerHost adornerLayer3 = annotation2.getAdornerLayer();
		if (adornerLayer3 != null) {
			((AdornerLayer) adornerLayer3).a.remove(annotation2);
		}
		int i2 = Annotation2.ATTACH_STATE;
	}

	@Override
	public void refresh() {
		switch (this.type) {
			case 2:
				Annotation2 annotation2 = this.annotation;
				annotation2.invalidateAnnotation();
				return;
			default:
				Annotation2 annotation3 = this.annotation;
				// An unselected annotation causes no repaint here, and neither does a missing
				// adorner layer.
				if (annotation3.selected.value) {
					HostView adornerLayer = annotation3.getAdornerLayer();
					if (adornerLayer != null) {
						adornerLayer.postInvalidate();
						return;
					}
					return;
				}
				return;
		}
	}

	@Override
	public void onAxisIdChanged(Object obj, Object obj2) {
		// obj is the old axis id and obj2 the new one, and both are cast to String.
		String str = (String) obj2;
		Annotation2 annotation2 = this.annotation;
		Axis newAxis = annotation2.findXAxis(str);
		AnnotationSurface annotationSurface = annotation2.getAnnotationSurface();
		// Axis lists change only when the annotation is attached and hosted on the XAxis surface.
		// For example, moving from id "a" to "b" removes it from axis a's list and adds it to axis
		// b's list, and either step is skipped when that axis is not found.
		if (annotation2.attachInfo.isAttached && annotationSurface == AnnotationSurface.XAxis) {
			Axis oldAxis = annotation2.findXAxis((String) obj);
			SafeList oldList = null;
			SafeList oldList2 = oldAxis != null ? ((AxisBase) oldAxis).annotations : null;
			if (oldList2 != null) {
				oldList2.safeRemove(annotation2);
			}
			if (newAxis != null) {
				oldList = ((AxisBase) newAxis).annotations;
			}
			if (oldList != null) {
				oldList.safeAdd(annotation2);
			}
		}
		// The assignment happens whether or not the annotation is attached, and it stores null
		// when no axis matches the new id.
		annotation2.xAxis = newAxis;
		FactoryResetFailedChanged annotation3 = (FactoryResetFailedChanged) annotation2;
		if (annotation3.attachInfo.isAttached) {
			AnnotationList annotationList = annotation3.children;
			if (annotationList.size() > 0) {
				annotationList.get(0).getClass();
				throw new ClassCastException();
			}
			annotation3.getServices();
			if (annotationList.size() > 0) {
				annotationList.get(0).getClass();
				throw new ClassCastException();
			}
		}
		annotation2.invalidateAnnotation();
	}

	@Override
	public void onDragStart() {
	}

	@Override
	public void onDrag(float f, float f2) {
		Annotation2 annotation2 = this.annotation;
		DragDirections dragDirections = annotation2.getDragDirections();
		// Drag is limited by direction. XDirection with a drag of (5, 3) moves by (5, 0),
		// YDirection moves by (0, 3), and any other direction moves by both amounts.
		if (dragDirections == DragDirections.XDirection) {
			f2 = 0.0f;
		} else if (dragDirections == DragDirections.YDirection) {
			f = 0.0f;
		}
		annotation2.moveBy(f, f2);
	}

	@Override
	public void onDragEnd() {
	}
}
