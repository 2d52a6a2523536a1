/*
 * Drag callbacks; AnnotationAxisHandler passes the onDrag amounts straight to moveBy.
 */
package annotations;

public interface DragCallback {
	void onDrag(float f, float f2);

	void onDragEnd();

	void onDragStart();
}
