/*
 * Exposes the collection of classes nested in this element.
 */
package app.reflect.model;

import java.util.Collection;

public interface NestedClassesOwner {
    Collection getNestedClasses();
}
