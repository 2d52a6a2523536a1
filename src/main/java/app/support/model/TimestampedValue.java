/*
 * Pairs a long interval with a DecryptContinuation reference; both are set once in the
 * constructor.
 */
package app.support.model;

public final class TimestampedValue {
    public final long interval;
    public final DecryptContinuation sequence;

    public TimestampedValue(long interval, DecryptContinuation sequence) {
        this.interval = interval;
        this.sequence = sequence;
    }
}
