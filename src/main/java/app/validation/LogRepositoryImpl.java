package app.validation;

import java.util.function.Predicate;

/**
 * Predicate that rejects every element, so a filter using it yields an empty result.
 */
public final class LogRepositoryImpl implements Predicate {
    @Override
    public final boolean test(Object item) {
        // Matches nothing; the cast only enforces the element type.
        DecryptContinuation value = (DecryptContinuation) item;
        return false;
    }
}
