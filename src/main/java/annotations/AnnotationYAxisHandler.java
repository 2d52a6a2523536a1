/*
 * Annotation listener that works in one of two modes. Mode 1 handles a Y-axis id change: it moves
 * the annotation between Y-axis annotation lists when it is attached on the YAxis surface, stores
 * the new yAxis, and invalidates. Any other mode handles a surface change and moves an attached
 * annotation from the old surface to the new one. The flag change attaches the annotation or tears
 * it down, and only while it is attached. setLayer stores a layer number and asks for layout.
 */
package annotations;

import app.chart2.Axis;
import app.chart2.AxisBase;
import collections.SafeList;
import common.ReleaseUtil;
import core.BooleanChangeListener;
import core.IntChangeListener;
import core.PropertyChangeListener;
import ranges.DoubleRange;

public final class AnnotationYAxisHandler implements BooleanChangeListener, PropertyChangeListener, IntChangeListener {
	/**
	 * 1 selects Y-axis id handling in onAxisIdChanged; any other value selects surface handling.
	 */
	public final int mode;
	public final Annotation2 annotation;

	public AnnotationYAxisHandler(Annotation2 annotation2, int i) {
		this.mode = i;
		this.annotation = annotation2;
	}

	@Override
	public void onAxisIdChanged(Object obj, Object obj2) {
		switch (this.mode) {
			case 1:
				String str = (String) obj2;
				Annotation2 annotation22 = this.annotation;
				Axis newAxis = annotation22.findYAxis(str);
				AnnotationSurface annotationSurface3 = annotation22.getAnnotationSurface();
				// For example, with ids "a" and "b" it is removed from axis a's list and added to
				// b's, and each step is skipped when that axis is not found.
				if (annotation22.attachInfo.isAttached && annotationSurface3 == AnnotationSurface.YAxis) {
					Axis oldAxis = annotation22.findYAxis((String) obj);
					SafeList oldList = null;
					SafeList oldList2 = oldAxis != null ? ((AxisBase) oldAxis).annotations : null;
					if (oldList2 != null) {
						oldList2.safeRemove(annotation22);
					}
					if (newAxis != null) {
						oldList = ((AxisBase) newAxis).annotations;
					}
					if (oldList != null) {
						oldList.safeAdd(annotation22);
					}
				}
				// Stored whether or not the annotation is attached, and null when no axis has the
				// new id.
				annotation22.yAxis = newAxis;
				FactoryResetFailedChanged annotation23 = (FactoryResetFailedChanged) annotation22;
				if (annotation23.attachInfo.isAttached) {
					AnnotationList annotationList = annotation23.children;
					if (annotationList.size() > 0) {
						annotationList.get(0).getClass();
						throw new ClassCastException();
					}
					annotation23.getServices();
					if (annotationList.size() > 0) {
						annotationList.get(0).getClass();
						throw new ClassCastException();
					}
				}
				annotation22.invalidateAnnotation();
				return;
			default:
				Annotation2 annotation2 = this.annotation;
				// An annotation that is not attached ignores surface changes entirely, including
				// the invalidate.
				if (annotation2.attachInfo.isAttached) {
					AnnotationSurface annotationSurface = (AnnotationSurface) obj;
					AnnotationSurface annotationSurface2 = (AnnotationSurface) obj2;
					// obj and obj2 are the old and new AnnotationSurface values. Each surface
					// found is treated as a SafeList, and a missing one is skipped.
					AnnotationChartSurface oldSurface = annotation2.findSurface(annotationSurface);
					if (oldSurface != null) {
						((SafeList) oldSurface).safeRemove(annotation2);
					}
					AnnotationChartSurface newSurface = annotation2.findSurface(annotationSurface2);
					if (newSurface != null) {
						((SafeList) newSurface).safeAdd(annotation2);
					}
					annotation2.invalidateAnnotation();
					return;
				}
				return;
		}
	}

	@Override
	public void onFlagChanged(boolean z) {
		Annotation2 annotation2 = this.annotation;
		// While the annotation is not attached, the flag value is ignored.
		if (annotation2.attachInfo.isAttached) {
			if (z) {
				annotation2.attachToSurface();
			} else {
				DoubleRange yRange = null;
				Axis xAxis = annotation2.getXAxis();
				DoubleRange range = xAxis != null ? ((AxisBase) xAxis).range : null;
				Axis yAxis = annotation2.getYAxis();
				if (yAxis != null) {
					yRange = ((AxisBase) yAxis).range;
				}
				AnnotationChartSurface surface = annotation2.getSurface();
				// Coordinates are recomputed only when both axis ranges and the surface exist;
				// otherwise the previous coordinates stay.
				if (!(range == null || yRange == null || surface == null)) {
					annotation2.updateCoordinates(annotation2.coordinates, surface, range, yRange);
				}
				// Resources are released before onDetached and the final invalidate.
				ReleaseUtil.release(((FactoryResetFailedChanged) annotation2).resources);
				AnnotationList annotationList = ((FactoryResetFailedChanged) annotation2).children;
				if (annotationList.size() > 0) {
					annotationList.get(0).getClass();
					throw new ClassCastException();
				}
				annotation2.onDetached();
				annotation2.invalidateAnnotation();
			}
			int i = Annotation2.ATTACH_STATE;
		}
	}

	@Override
	public void setLayer(int i) {
		Annotation2 annotation2 = this.annotation;
		annotation2.layerInfo.layer = i;
		// Storing the layer alone does not reposition the view; requestLayout starts a new layout
		// pass.
		annotation2.requestLayout();
	}
}
