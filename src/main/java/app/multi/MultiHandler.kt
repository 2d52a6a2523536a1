/*
 * MultiHandler gathers small implementations of many unrelated interfaces in one class, and
 * businessRuleId picks the behaviour of reduce and create. Its companion holds static helpers: a
 * piecewise-linear table lookup, a search for a BleGattPhy by numeric value, and a builder for a
 * two-point Path. The layout methods place a bottom and a top rectangle inside a container through
 * Gravity. reduce derives a new ManageDevicesState from a BluetoothEvent, and create builds a
 * storage object from a DependencyResolver. Many of the other overrides do nothing or return fixed
 * values, and the methods share no mutable state.
 */
package app.multi

import G2.ComponentFactory
import Hb.Pair
import La.Bounds
import La.Box
import La.ItemSpec
import La.Measure
import La.MeasureInitializer
import La.PairLayout
import Md.BleGattPhy
import O5.ApplicationTypesState
import U8.Clock
import W7.EventLogger
import Y8.StateSaver
import Z9.Restorer
import android.content.Context
import android.graphics.Path
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import com.google.firebase.crashlytics.internal.metadata.c_2
import com.zendesk.service.d_2
import app.state2.Event
import app.state2.Reducer
import app.state2.State
import app.render.BrushStyle
import app.render.DrawingContext
import app.render.StripRenderer
import fb.k_2 as BrushBase
import app.model.StorageService
import h2.MapFactory
import app.chart.bridge.ContextStorage
import app.chart.bridge.Storage
import ja.StorageClient
import app.bluetooth.ui.BluetoothEvent
import app.bluetooth.ui.ManageDevicesState
import app.bluetooth.ui.UpdateConnectedDevices
import app.bluetooth.ui.UpdateConnectingDevice
import app.bluetooth.ui.UpdateDevices
import app.bluetooth.ui.UpdateShowMultipleDevicesSheet
import r.DependencyResolver
import java.util.Arrays
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open class MultiHandler(val businessRuleId: Int) : PairLayout, MeasureInitializer, Reducer, EventLogger, StateSaver,
    Restorer, ComponentFactory, c_2, d_2, Clock, StripRenderer, MapFactory {

    companion object {
        // Piecewise-linear lookup of |value| in sourceValues, mapped onto targetValues; the sign is preserved.
        @JvmStatic
        fun interpolate(value: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
            val absValue = abs(value)
            val sign = Math.signum(value)
            // Arrays.binarySearch needs sourceValues sorted ascending, and targetValues must be at
            // least as long. An exact hit returns the matching target with the sign of value
            // reapplied.
            val index = Arrays.binarySearch(sourceValues, absValue)
            if (index >= 0) {
                return sign * targetValues[index]
            }
            // A miss returns -(insertionPoint) - 1, so upper is the first larger entry and lower
            // the one before it. With sources [1, 2, 4] and value 3, index is -3, upper is 2 and
            // lower is 1.
            val upper = -(index + 1)
            val lower = upper - 1
            // The table must be non-empty. Because signed value is multiplied here, the sign
            // carries through. With sources [1, 2, 4], targets [10, 20, 40] and value -8, the
            // result is 40 / 4 * -8 = -80.
            if (lower >= sourceValues.size - 1) {
                // Beyond the last entry: extrapolate with the ratio of the last pair.
                val lastSource = sourceValues[sourceValues.size - 1]
                val lastTarget = targetValues[sourceValues.size - 1]
                return if (lastSource != 0.0f) lastTarget / lastSource * value else 0.0f
            }
            val startSource: Float
            val endSource: Float
            val startTarget: Float
            val endTarget: Float
            // Below the first entry the segment starts at the origin (0, 0). With sources [1, …]
            // and targets [10, …], value 0.5 gives 5.
            if (lower == -1) {
                endSource = sourceValues[0]
                endTarget = targetValues[0]
                startSource = 0.0f
                startTarget = 0.0f
            } else {
                startSource = sourceValues[lower]
                endSource = sourceValues[upper]
                startTarget = targetValues[lower]
                endTarget = targetValues[upper]
            }
            // Equal endpoints give a fraction of 0, so there is no division by zero, and the
            // fraction is clamped to 0..1. With value 3 between sources 2 and 4 and targets 20 and
            // 40, the fraction is 0.5 and the result is 30.
            val fraction = if (startSource == endSource) 0.0f else (absValue - startSource) / (endSource - startSource)
            return sign * ((endTarget - startTarget) * max(0.0f, min(1.0f, fraction)) + startTarget)
        }

        /**
         * This scans every enum constant in order. An unknown value throws
         * IllegalArgumentException instead of returning null.
         */
        @JvmStatic
        fun phyFromValue(value: Int): BleGattPhy =
            BleGattPhy.values().firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("Cannot create BleGattPhy for value: $value")

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // Each call allocates a new open Path holding a single straight segment.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }
    }

    // 87 = BOTTOM | FILL_HORIZONTAL, 55 = TOP | FILL_HORIZONTAL
    override fun arrangeSizes(top: Box, bottom: Bounds, topRect: Rect, bottomRect: Rect, container: Rect) {
        // Gravity.apply writes the computed placement into its last Rect argument. bottomRect and
        // topRect are outputs, and container is only read.
        Gravity.apply(87, bottom.width, bottom.height, container, bottomRect)
        Gravity.apply(55, top.width, top.height, container, topRect)
    }

    override fun drawStrip(context: DrawingContext, brush: BrushBase, vertices: FloatArray, offset: Int, count: Int) {
        // A brush that is not a BrushStyle fails this cast with ClassCastException.
        context.drawTrianglesStrip(vertices, offset, count, brush as BrushStyle)
    }

    override fun logEvent(params: Bundle) {
        // params is never used. The message is written only when the tag is loggable at DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * Keys stay sorted and the map can be used concurrently. Keys must be mutually comparable, and
     * null keys are rejected.
     */
    override fun createMap(): Any = ConcurrentSkipListMap<Any, Any>()

    override fun onRangeChanged(start: Int, end: Int, count: Int, flag: Boolean) {}

    override fun b() {}

    override fun c(): String? = null

    /**
     * The value is milliseconds since boot, counting deep sleep, so changes to the wall clock do
     * not move it.
     */
    override fun elapsedTime(): Long = SystemClock.elapsedRealtime()

    override fun e(message: String, timestamp: Long) {}

    override fun extract(obj: Any?): Any? = obj

    override fun onBoundsChanged(left: Int, top: Int, right: Int, bottom: Int) {}

    override fun reduce(previousState: State, event: Event): Pair {
        // Every successful branch returns null as the second element of the Pair. Any
        // businessRuleId other than 9 requires a ManageDevicesState and a BluetoothEvent, or a
        // cast throws.
        return when (businessRuleId) {
            9 -> {
                previousState as ApplicationTypesState
                // The event can never be of the expected type.
                throw ClassCastException()
            }
            else -> {
                previousState as ManageDevicesState
                when (val deviceEvent = event as BluetoothEvent) {
                    is UpdateConnectingDevice ->
                        Pair(previousState.copy(connectingDevice = deviceEvent.device), null)
                    is UpdateDevices ->
                        Pair(previousState.copy(devices = deviceEvent.devices), null)
                    is UpdateConnectedDevices -> {
                        // Replace the status of every entry in the same device group as the updated one.
                        val devices = previousState.devices?.map { item ->
                            val updated = deviceEvent.item
                            if (item.device.info.deviceGroup == updated.device.info.deviceGroup) {
                                item.copy(status = updated.status)
                            } else {
                                item
                            }
                        }
                        Pair(previousState.copy(devices = devices), null)
                    }
                    is UpdateShowMultipleDevicesSheet ->
                        Pair(previousState.copy(showMultipleDevicesSheet = deviceEvent.show), null)
                }
            }
        }
    }

    override fun initialize(position: Int, spec: ItemSpec, measure: Measure) {
        // This copies position and span and clears offset, left and top, so reused Measure objects
        // carry no stale placement.
        measure.position = position
        measure.span = spec.span
        measure.offset = 0
        measure.left = 0
        measure.top = 0
    }

    override fun arrange(
        bottomWidth: Int,
        bottomHeight: Int,
        topWidth: Int,
        topHeight: Int,
        bottomRect: Rect,
        topRect: Rect,
        container: Rect
    ) {
        // This does the same placement as arrangeSizes, with the sizes passed in as plain numbers.
        Gravity.apply(87, bottomWidth, bottomHeight, container, bottomRect)
        Gravity.apply(55, topWidth, topHeight, container, topRect)
    }

    override fun create(resolver: DependencyResolver): Any {
        // Id 23 yields a StorageClient and 24 a StorageService, both built on the resolved
        // Storage. Every other id yields a ContextStorage built on the Context. A resolved object
        // of another type fails its cast.
        return when (businessRuleId) {
            23 -> StorageClient(resolver.get(Storage::class.java) as Storage)
            24 -> StorageService(resolver.get(Storage::class.java) as Storage)
            else -> ContextStorage(resolver.get(Context::class.java) as Context)
        }
    }
}
