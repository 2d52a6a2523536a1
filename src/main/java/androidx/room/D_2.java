/*
 * Declares one suspending entry point c that takes a name and a block.
 */
package androidx.room;

import continuations.ContinuationImpl;
import functions.Function1;

public interface D_2 {
    Object c(String name, Function1 block, ContinuationImpl continuation);
}
