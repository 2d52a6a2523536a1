// CombinedContext and ThreadState are internal to the coroutine libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import app.abv.recording.AbvRecordingDetailListItem
import app.archive.SelectableProject
import app.brewing.project.InstrumentEntity
import app.brewing.project.LogEntry
import app.bluetooth.ui.DeviceClickEvent
import app.bluetooth.ui.MoreItem
import app.ui.navigation.NavController
import com.jalrezo.masterapp.account.devices.DeviceItem
import com.jalrezo.masterapp.account.devices.deviceIdKey
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.LedIntensityEnum
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.DrareFenEnum
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import com.jalrezo.methods_library.fermentation.FermentationEnum
import conversion.densityToBrix
import conversion.fgDensityToBrix
import conversion.ogDensityToBrix
import conversion.refractiveIndexToBrix
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState

/**
 * Runs one of many two-argument operations, chosen by the id given at construction, on every
 * invoke call. Most branches read a value from p2 and ignore p1. The coroutine branches instead
 * fold context elements into an accumulator passed as p1. The last branches convert two doubles to
 * Brix. Any id not matched, including negatives, goes to the fgDensityToBrix branch.
 */
class SwitchFunction(val id: Int) : Function2<Any?, Any?, Any?>{
    /**
     * Every branch casts its arguments without checking, so a wrong type throws
     * ClassCastException, and the !! branches throw NullPointerException on null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {

        0 -> (p2 as MeasurementMode).name

        1 -> {
            val acc = p1 as String
            val element = p2 as CoroutineContext.Element
            // Joins element strings with ", ": "" and A give "A", then "A" and B give "A, B".
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }

        // Adds an element to a context, keeping the interceptor last.
        2 -> {
            val acc = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // Removing the element's key first makes a duplicate key replace the old element
            // instead of adding a second one.
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) element else {
                val interceptor = removed[ContinuationInterceptor]
                // With no interceptor present, the element is simply appended on the right.
                if (interceptor == null) CombinedContext(removed, element) else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    // With only the interceptor left, the pair is element then interceptor,
                    // keeping the interceptor last.
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                        CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
        }

        3 -> (p2 as AbvRecordingDetailListItem).uniqueKey

        // Returns p2 itself, typed by the cast; p1 is ignored.
        4 -> p2 as ABVCalculationMethod

        5 -> (p2 as NavController).currentDestination

        6 -> (p2 as LogEntry).logId!!

        7 -> {
            // The key uses the enum's toString, prefixed with "item_".
            val correctionEnum = p2 as ZalvezaCorrection
            "item_$correctionEnum"
        }

        8 -> (p2 as SelectableProject).project.id

        9 -> (p2 as InstrumentEntity).id

        10 -> p2 as DeviceGroup

        11 -> p2 as InstrumentType

        12 -> deviceIdKey(p1 as Int, p2 as DeviceItem)

        13 -> (p2 as MoreItem).titleResId

        14 -> {
            val fermentation = p2 as FermentationEnum
            "item_$fermentation"
        }

        // Keeps the accumulator and ignores the element.
        15 -> p1 as Boolean

        16 -> {
            val acc2 = p1 as CoroutineContext
            val element2 = p2 as CoroutineContext.Element
            // Branches 16 and 17 compute the same context sum.
            acc2.plus(element2)
        }

        17 -> {
            val acc2 = p1 as CoroutineContext
            val element2 = p2 as CoroutineContext.Element
            acc2.plus(element2)
        }

        18 -> {
            val bt2 = p2 as DeviceClickEvent
            val deviceGroup = bt2.connectable.device.deviceGroup
            // Throws if the device has no group.
            deviceGroup!!
        }

        19 -> (p2 as MoreItem).titleResId

        // Counts calls by adding one per element, ignoring p2.
        20 -> (p1 as Int) + 1

        // Counts thread context elements; 0 marks a single element found.
        21 -> {
            val element3 = p2 as CoroutineContext.Element
            // Starting from 0: a first thread element A returns A, then B gives 2 (A is not an
            // Int, so i is 1), then C gives 3. Other elements leave the accumulator unchanged.
            if (element3 is ThreadContextElement<*>) { val i = p1 as? Int ?: 1; if (i == 0) element3 else i + 1 } else p1
        }

        22 -> {
            val tle = p1 as ThreadContextElement<*>?
            val element3 = p2 as CoroutineContext.Element
            // Keeps the first thread context element found; once tle is set, later ones are
            // ignored.
            if (tle == null && element3 is ThreadContextElement<*>) element3 else tle
        }

        // Stores each thread context element with its previous value.
        23 -> {
            val state = p1 as ThreadState
            val element3 = p2 as CoroutineContext.Element
            if (element3 is ThreadContextElement<*>) {
                // updateThreadContext installs the element's value and returns the previous one,
                // which is saved for restoring later.
                val oldValue = element3.updateThreadContext(state.context)
                val i = state.i
                // The same index i is used for both stores, so values[k] always pairs with
                // elements[k].
                state.values[i] = oldValue
                state.i = i + 1
                @Suppress("UNCHECKED_CAST")
                state.elements[i] = element3 as ThreadContextElement<Any?>
            }
            // Returns the same mutable state, so one ThreadState is passed through the whole fold.
            state
        }

        // Uses the constant's declared name, not its toString.
        24 -> (p2 as LedIntensityEnum).name

        25 -> (p2 as DrareFenEnum).name

        // Passes p1 then p2, in that order.
        26 -> refractiveIndexToBrix(p1 as Double, p2 as Double)

        27 -> ogDensityToBrix(p1 as Double, p2 as Double)

        28 -> densityToBrix(p1 as Double, p2 as Double)

        else -> fgDensityToBrix(p1 as Double, p2 as Double)
    }
}
