/*
 * Wraps a flow so a caller can suspend for its first emitted value.
 */
package com.jalrezo.masterapp.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal class CollectFlowAction(private val flow: Flow<*>) {
    /**
     * first() throws NoSuchElementException if the flow completes without emitting.
     */
    suspend fun await() = flow.first()
}
