/*
 * One suspending decode step, driven through a Kotlin continuation.
 */
package app.imagesource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface Decoder {
    Object decode(ContinuationImpl continuation);
}
