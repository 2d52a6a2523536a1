/*
 * Final class with no fields or methods; it cannot be subclassed.
 */
package app.common2;

public final class EmptyHolder {
}
