package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The flow's current (first) value, read synchronously: for settings read inside a calculation. */
fun <T> Flow<T>.currentValue(): T = runBlocking { first() }
