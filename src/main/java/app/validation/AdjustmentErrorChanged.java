/*
 * Accepts only non-null values: null raises IllegalArgumentException, and a value that is not a
 * DecryptContinuation fails the cast.
 */
package app.validation;

import java.util.function.Consumer;

public final class AdjustmentErrorChanged implements Consumer {
    @Override
    public final void accept(Object params) {
        if ((DecryptContinuation) params == null) {
            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
        }
    }
}
