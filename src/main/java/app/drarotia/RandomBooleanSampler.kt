package app.drarotia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.random.Random

// Emits a single random value on each collection.
val RandomBooleanSampler: Flow<Boolean>
    get() = flow { emit(Random.nextBoolean()) }
