/*
 * Adds nothing beyond the annotation list from KAnnotated.
 */
package app.reflect.model;

public interface KParameterized extends KAnnotated {
}
