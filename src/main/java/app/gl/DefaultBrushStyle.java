/*
 * Declares a final subclass of ShapeDefaults that adds no members of its own.
 */
package app.gl;

import app.style.ShapeDefaults;

public final class DefaultBrushStyle extends ShapeDefaults {
}
