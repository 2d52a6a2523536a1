/*
 * A final class with no state, shared through one INSTANCE.
 */
package renderer;

public final class Holder {
   public static final Holder INSTANCE = new Holder();
}
