/*
 * ShapeDefaults subtype for annotations; it adds no members of its own.
 */
package annotations;

import styles.ShapeDefaults;

public final class AnnotationSettings extends ShapeDefaults {
}
