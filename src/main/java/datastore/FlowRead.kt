package datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The flow's current (first) value, read on the calling thread, as DeviceType reads stored settings. */
fun <T> Flow<T>.read(): T = runBlocking { first() }
