/*
 * Empty marker interface in this package; it declares no members.
 */
package androidx.room;

public interface J_2 {
}
