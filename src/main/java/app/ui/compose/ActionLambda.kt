/*
 * Provides one callback object that picks its behaviour from `kind` and reads what it needs from
 * the three captured slots `first`, `second` and `third`. Kind 0 links constraint anchors. Kind 1
 * removes a pre-draw listener. Kinds 2 to 4 finish a suspended characteristic read, characteristic
 * write or descriptor write from a GATT event. Kind 5 spreads a typed converter value to the other
 * inputs. Any other kind runs a memoized lookup that caches results, nulls and failures in the map
 * held in `second`, under the lock of the `MemoStorage` held in `first`. Each branch casts the
 * slots to the types it expects, so a caller must build the object with matching values, or the
 * cast throws `ClassCastException`.
 */
package app.ui.compose

import android.view.ViewTreeObserver
import androidx.compose.foundation.lazy.LazyItemScope
import app.bytes.ByteData
import app.constraints.AnchorLinks
import app.constraints.ConstrainedQuickSettingsTile
import app.constraints.ConstraintAnchorScope
import app.constraints.DimensionReference
import app.gatt.BleCharacteristic
import app.gatt.DescriptorOperation
import app.items.InputItemSet
import app.state.ConverterResultMap
import app.status.GattStatus
import app.storage.ComputationState
import app.storage.MemoStorage
import app.ui.size.ViewHolder
import app.values.ExceptionWrapper
import app.values.NullValues
import app.velocity.CharacteristicReadEvent
import app.velocity.CharacteristicWriteEvent
import app.velocity.DescriptorWriteEvent
import com.jalrezo.masterapp.extensions.parseDouble
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import no.nordicsemi.android.kotlin.ble.core.errors.GattOperationException

/**
 * The meaning of `first`, `second` and `third` depends only on `kind`. The secondary constructors
 * set kinds 5, 0 and 6. Kinds 1 to 4 can only be reached through this primary constructor.
 */
class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * `scope` is accepted but never stored. Only the map, the edited item and the item set reach
     * the kind 5 branch.
     */
    constructor(
        first: ConverterResultMap,
        second: ToolBeerColorConverterInputItem,
        scope: LazyItemScope,
        third: InputItemSet
    ) : this(first, second, third, 5)

    /**
     * The arguments are reordered on the way in: the `DimensionReference` given second is stored
     * in `third`, and the tile given third is stored in `second`.
     */
    constructor(
        first: ConstrainedQuickSettingsTile,
        third: DimensionReference,
        second: ConstrainedQuickSettingsTile
    ) : this(first, second, third, 0)

    /**
     * A null storage makes `reportNull(0)` throw `IllegalArgumentException` before the object
     * exists. Kind 6 has no branch of its own, so it falls to the memoized lookup.
     */
    constructor(
        first: MemoStorage?,
        second: ConcurrentHashMap<*, *>,
        third: Function1<Any?, Any?>
    ) : this(first ?: reportNull(0), second, third, 6)

    /**
     * Builds, but does not throw, the error used when removing a key after a discarded failure
     * finds something other than the COMPUTING marker. `prepareError` runs on the error before the
     * caller throws it.
     */
    fun inconsistentKeyError(input: Any?, value: Any?): AssertionError {
        val error = AssertionError("Inconsistent key detected. " + ComputationState.COMPUTING + " is expected, was: "
                + value + ", most probably race condition detected on input " + input + " under " + (first as MemoStorage))
        MemoStorage.prepareError(error)
        return error
    }

    /**
     * Builds the error used when storing a result or a failure replaces something other than the
     * COMPUTING marker.
     */
    fun raceConditionError(input: Any?, oldValue: Any?): AssertionError {
        val error = AssertionError("Race condition detected on input " + input + ". Old value is " + oldValue
                + " under " + (first as MemoStorage))
        MemoStorage.prepareError(error)
        return error
    }

    /**
     * Wraps a throwable raised by the map's `remove` and keeps it as the cause.
     */
    fun removeFailedError(cause: Throwable, input: Any?): AssertionError {
        val error = AssertionError("Unable to remove " + input + " under " + (first as MemoStorage), cause)
        MemoStorage.prepareError(error)
        return error
    }

    override fun invoke(p1: Any?): Any? {
        // Each branch returns `Unit`, except the memoized lookup, which returns the cached or
        // newly computed value.
        when (kind) {
        0 -> {
            // Kind 0 makes three links: the scope's end to the first tile's label, its top to the
            // dimension reference, and its start to the second tile's icon.
            val scope = p1 as ConstraintAnchorScope
            val constrainedQuickSettingsTile = first as ConstrainedQuickSettingsTile
            AnchorLinks.linkEdge(scope.end, constrainedQuickSettingsTile.labelRef, 6)
            val topAppBarHeightRef = third as DimensionReference
            AnchorLinks.bottomTop(scope.top, topAppBarHeightRef, 0.0f, 6)
            val constrainedQuickSettingsTile2 = second as ConstrainedQuickSettingsTile
            AnchorLinks.linkEdge(scope.start, constrainedQuickSettingsTile2.iconRef, 6)
            return Unit
        }
        1 -> {
            // Kind 1 only casts the throwable and does not inspect it. Android's
            // `ViewTreeObserver` throws once it is no longer alive, so the listener is removed
            // from the captured observer only while it is alive, and otherwise from the view's
            // current observer.
            val throwable = p1 as Throwable
            val wrapper = first as ViewHolder
            val listener = third as ViewTreeObserver.OnPreDrawListener
            val observer = second as ViewTreeObserver
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
            } else {
                wrapper.view.viewTreeObserver.removeOnPreDrawListener(listener)
            }
            return Unit
        }
        2 -> {
            val event = p1 as CharacteristicReadEvent
            val characteristic = first as BleCharacteristic
            // The pending read is cleared before the status is checked, so every event releases
            // it, whether it succeeded or failed.
            characteristic.pendingRead = null
            val success = event.status == GattStatus.GATT_SUCCESS
            val continuation = second as CancellableContinuation<ByteData>
            val uuid = characteristic.uuid
            val logger = characteristic.logger
            if (success) {
                val data = event.value
                logger.logRead(uuid, data)
                // The bytes are copied, so the resumed caller holds an array that is separate from
                // the event's.
                continuation.resumeWith(Result.success(ByteData(data.bytes.copyOf())))
            } else {
                logger.logFailure("Reading from characteristic failed (uuid: {}), status: {}", uuid, event.status)
                // On failure, the exception captured in `third` becomes the cause of a
                // `GattOperationException` that carries the status.
                continuation.resumeWith(Result.failure(GattOperationException(event.status, third as Exception)))
            }
            return Unit
        }
        3 -> {
            val event = p1 as CharacteristicWriteEvent
            val characteristic = first as BleCharacteristic
            // This follows the same pattern as the read branch, but a successful write resumes
            // with `Unit` rather than data.
            characteristic.pendingWrite = null
            val success = event.status == GattStatus.GATT_SUCCESS
            val continuation = second as Continuation<Unit>
            val uuid = characteristic.uuid
            val logger = characteristic.logger
            if (success) {
                logger.logComplete(uuid, "Value written to characteristic (uuid: {}) complete")
                continuation.resumeWith(Result.success(Unit))
            } else {
                logger.logFailure("Writing to characteristic failed (uuid:{}), status: {}", uuid, event.status)
                continuation.resumeWith(Result.failure(GattOperationException(event.status, third as Exception)))
            }
            return Unit
        }
        4 -> {
            val event = p1 as DescriptorWriteEvent
            val targetState = first as DescriptorOperation
            // The descriptor's pending write is cleared first, as in the characteristic branches.
            targetState.pendingWrite = null
            val success = event.status == GattStatus.GATT_SUCCESS
            val continuation = second as CancellableContinuation<Unit>
            val uuid = targetState.uuid
            val logger = targetState.logger
            if (success) {
                logger.logComplete(uuid, "Value written to descriptor (uuid: {}) complete")
                continuation.resumeWith(Result.success(Unit))
            } else {
                logger.logFailure("Writing to descriptor failed (uuid: {}), status: {}", uuid, event.status)
                continuation.resumeWith(Result.failure(GattOperationException(event.status, third as Exception)))
            }
            return Unit
        }
        5 -> {
            // Kind 5 first stores the raw text for the edited item, so that field keeps exactly
            // what was typed even when it is not a number.
            val str = p1 as String
            val map = first as ConverterResultMap
            val inputItem = second as ToolBeerColorConverterInputItem
            val result = map.put(inputItem, str)
            val parseDouble = str.parseDouble()
            var r1: Unit? = null
            // Example: "12" parses to 12.0; if `converted(12.0)` returns a list, each of its
            // converter items is written and the method returns. Input that does not parse, or a
            // null list, falls through to the clearing loop.
            if (parseDouble != null) {
                val result2 = inputItem.converted(parseDouble.toDouble())
                if (result2 != null) {
                    for (item in result2) {
                        val inputItem2 = item.item
                        // Entries whose item is not a `ToolBeerColorConverterInputItem` are
                        // skipped.
                        if (inputItem2 is ToolBeerColorConverterInputItem) {
                            map.put(inputItem2, item.value)
                        }
                    }
                    r1 = Unit
                }
                if (r1 != null) {
                    return Unit
                }
            }
            // No usable conversion: clear every other input
            for (inputItem3 in (third as InputItemSet) as Iterable<ToolBeerColorConverterInputItem>) {
                // The edited item is excluded by equality, so its typed text survives the
                // clearing.
                if (inputItem3 != inputItem) {
                    map.put(inputItem3, "")
                }
            }
            return Unit
        }
        else -> {
            // Memoized lookup: computes a missing value under the storage lock and guards against recursion and races
            val key = p1
            val concurrentHashMap = second as ConcurrentHashMap<Any?, Any?>
            // This is the fast path, without the lock. A stored value that is not the marker is
            // returned, a stored failure is rethrown by `throwIfFailure`, and the `NULL_VALUE`
            // sentinel turns back into null. The sentinel exists because `ConcurrentHashMap`
            // cannot hold null values.
            val result3 = concurrentHashMap.get(key)
            val computationState = ComputationState.COMPUTING
            if (result3 != null && result3 != computationState) {
                NullValues.throwIfFailure(result3)
                return if (result3 == NullValues.NULL_VALUE) null else result3
            }
            val storageManager = first as MemoStorage
            val lock = storageManager.lock
            val recursionGuard = storageManager.lock
            // The lock is taken before the `try`, so the `finally` unlock runs only after a
            // successful acquire.
            lock.lock()
            try {
                // The key is read again under the lock, because another caller may have filled it
                // since the fast path.
                var result4 = concurrentHashMap.get(key)
                val computationState2 = ComputationState.RECURSION_WAS_DETECTED
                // COMPUTING here means this key's computation is still in progress. `onRecursion`
                // decides what happens: unless it asks to fall through, its value is returned;
                // otherwise the marker is treated as RECURSION_WAS_DETECTED in the next step.
                if (result4 == computationState) {
                    val result5 = storageManager.onRecursion(key, "") ?: reportNull(3)
                    if (!result5.fallThrough) {
                        return result5.value
                    }
                    result4 = computationState2
                }
                if (result4 == computationState2) {
                    val result6 = storageManager.onRecursion(key, "") ?: reportNull(3)
                    if (!result6.fallThrough) {
                        return result6.value
                    }
                }
                // Any other stored value is handled as in the fast path.
                if (result4 != null) {
                    NullValues.throwIfFailure(result4)
                    return if (result4 === NullValues.NULL_VALUE) null else result4
                }
                var raceError: AssertionError? = null
                try {
                    // The marker is stored before `compute` runs, so re-entry for the same key
                    // finds COMPUTING instead of computing again.
                    concurrentHashMap.put(key, computationState)
                    val computedValue = (third as Function1<Any?, Any?>).invoke(key)
                    // `put` returns the previous value. Anything other than COMPUTING means the
                    // marker was replaced during the computation, so a race error is thrown and
                    // then handled by the catch below.
                    val storedValue = concurrentHashMap.put(key, if (computedValue == null) NullValues.NULL_VALUE else computedValue)
                    if (storedValue != computationState) {
                        raceError = raceConditionError(key, storedValue)
                        throw raceError
                    }
                    return computedValue
                } catch (e: Throwable) {
                    // A failure that `shouldDiscard` accepts leaves the key absent, so a later
                    // lookup computes it again. If the removed value is not the marker, an
                    // inconsistent-key error is thrown in place of the failure.
                    if (NullValues.shouldDiscard(e)) {
                        val storedValue2 = try {
                            concurrentHashMap.remove(key)
                        } catch (e2: Throwable) {
                            throw removeFailedError(e2, key)
                        }
                        if (storedValue2 != computationState) {
                            throw inconsistentKeyError(key, storedValue2)
                        }
                        throw e as RuntimeException
                    }
                    val defaultValue2 = storageManager.errorStrategy
                    // Other failures are cached as `ExceptionWrapper`, so later lookups rethrow
                    // them through `throwIfFailure`. A race error is the exception: its key is
                    // removed instead of cached.
                    if (e !== raceError) {
                        val storedValue3 = concurrentHashMap.put(key, ExceptionWrapper(e))
                        if (storedValue3 != computationState) {
                            throw raceConditionError(key, storedValue3)
                        }
                        defaultValue2.javaClass
                        throw e
                    }
                    try {
                        concurrentHashMap.remove(key)
                    } catch (e2: Throwable) {
                        throw removeFailedError(e2, key)
                    }
                    defaultValue2.javaClass
                    throw e
                }
            } finally {
                // The lock is released on every return and throw inside the locked section.
                recursionGuard.unlock()
            }
        }
        }
    }

    companion object {
        // Reports a null argument (indices 0-2) or a null result (indices 3-4) of a @NotNull member
        @JvmStatic
        fun reportNull(i: Int): Nothing {
            // Example: i = 0 fills the three arguments "storageManager", the class name and
            // "<init>", and throws `IllegalArgumentException`. i = 3 fills the class name and
            // "recursionDetected", and throws `IllegalStateException`.
            val s = if (i != 3 && i != 4) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                    else "@NotNull method %s.%s must not return null"
            val os = arrayOfNulls<Any>(if (i != 3 && i != 4) 3 else 2)
            if (i != 1) {
                if (i != 2) {
                    if (i != 3 && i != 4) {
                        os[0] = "storageManager"
                    } else {
                        os[0] = "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager\$MapBasedMemoizedFunction"
                    }
                } else {
                    os[0] = "compute"
                }
            } else {
                os[0] = "map"
            }
            if (i != 3) {
                if (i != 4) {
                    os[1] = "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager\$MapBasedMemoizedFunction"
                } else {
                    os[1] = "raceCondition"
                }
            } else {
                os[1] = "recursionDetected"
            }
            if (i != 3 && i != 4) {
                os[2] = "<init>"
            }
            val s1 = String.format(s, *os)
            throw if (i != 3 && i != 4) IllegalArgumentException(s1) else IllegalStateException(s1)
        }
    }
}
