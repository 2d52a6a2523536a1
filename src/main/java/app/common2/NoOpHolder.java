/*
 * Declares an empty final class with no fields or methods.
 */
package app.common2;

public final class NoOpHolder {}
