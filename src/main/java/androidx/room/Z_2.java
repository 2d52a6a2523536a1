/*
 * Empty marker interface in this package; it declares no methods.
 */
package androidx.room;

public interface Z_2 {
}
