/*
 * Exposes the list of annotations attached to an element.
 */
package app.reflect.model;

import java.util.List;

public interface KAnnotated {
    List getAnnotations();
}
