/*
 * One method that produces a fetch result as an Object, given a Continuation2.
 */
package app.fetch;

import app.coroutines.Continuation2;

public interface Fetcher {
    Object fetch(Continuation2 continuation);
}
