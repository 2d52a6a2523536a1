/*
 * ObservableArrayList subtype used as an annotation's children list.
 */
package annotations;

import app.observable.ObservableArrayList;

public final class AnnotationList extends ObservableArrayList {
}
