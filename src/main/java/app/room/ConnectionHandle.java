/*
 * Contract for a closable handle that opens a connection and runs a two-argument block with it as
 * a suspending call.
 */
package app.room;

import coroutine.Continuation2;

import functions.Function2;

public interface ConnectionHandle extends AutoCloseable {
    Object openConnection(boolean z, Function2 function2, Continuation2 continuation);
}
