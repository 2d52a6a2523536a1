/*
 * Subclass of ShapeDefaults that adds no members or behavior of its own.
 */
package canvas;

import shapes.ShapeDefaults;

public final class AndroidDefaults extends ShapeDefaults
{
}
