/*
 * Abstract base declaring only a public constant $stable equal to 0.
 */
package stability;

public abstract class BaseEntity {
    public static final int $stable = 0;
}
