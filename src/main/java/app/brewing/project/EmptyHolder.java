/*
 * Defines a final class with no state and no behavior beyond what Object provides.
 */
package app.brewing.project;

public final class EmptyHolder {}
