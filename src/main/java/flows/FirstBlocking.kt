package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The flow's first value, waited for on the calling thread (callers read a stored setting once). */
fun <T> Flow<T>.firstBlocking(): T = runBlocking { first() }
