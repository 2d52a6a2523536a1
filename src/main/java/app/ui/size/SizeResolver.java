/*
 * Declares a suspending size query and a shared defaultResolver, created once, wrapping
 * SizeConstraint.DEFAULT.
 */
package app.ui.size;

public interface SizeResolver {
    static SizeSource createDefaultResolver() {
        SizeConstraint constraint = SizeConstraint.DEFAULT;
        return new SizeSource(constraint);
    }

    SizeSource defaultResolver = createDefaultResolver();

    Object size(coroutines.Continuation2 continuation);
}
