/*
 * Declares an empty final class with no fields or methods.
 */
package app.archive;

public final class ArchiveEmptyHolder {
}
