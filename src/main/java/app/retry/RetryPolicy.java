/*
 * Returns the input for another attempt, or null to stop retrying.
 */
package app.retry;

public interface RetryPolicy {
    Object shouldRetry(Object input, Object result);
}
