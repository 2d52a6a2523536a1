/*
 * Holds a single AtomicInteger starting at zero, so concurrent increments need no lock.
 */
package app.nav;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdCounter {
    public final AtomicInteger counter = new AtomicInteger(0);
}
