/*
 * Gathers many unrelated callbacks into one class, so a single instance can serve as reducer,
 * layout helper, tick calculator, stack-trace trimmer, insets handler and array-helper adapter.
 * Most array methods only forward their arguments to SciListUtil: the search variants first turn
 * the integer mode into a SearchModes value, and the min/max variants unpack a two-element result
 * into the given range. The `variant` field is the only per-instance state, and only `reduce`
 * reads it, to choose which screen's state and event types it handles. The remaining methods
 * compute their result locally from their arguments or return fixed values.
 */
package app.chart.bridge

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import app.avatar.AvatarEvent
import app.avatar.AvatarScreenState
import app.avatar.UpdateAvatar
import app.avatar.UpdateIsUploading
import app.avatar.UpdateShowError
import app.avatar.UpdateUser
import app.chart.axis.NiceNumber
import app.chart.axis.TickProvider
import app.chart.axis.TickRange
import app.chart.data.SearchModes
import app.cloud.CloudImage
import app.common.ResultPair
import app.config.BridgeOptions
import app.di.DependencyFactory
import app.firmwareupdate.CloseUpdate
import app.firmwareupdate.DismissBatteryLowAlert
import app.firmwareupdate.DismissDownloadFailedAlert
import app.firmwareupdate.UpdateDevice
import app.firmwareupdate.UpdateEvent
import app.firmwareupdate.UpdateIsDownloading
import app.firmwareupdate.UpdateIsFirmwareAvailable
import app.firmwareupdate.UpdateIsReconnecting
import app.firmwareupdate.UpdateIsUpdating
import app.firmwareupdate.UpdateProgressPercent
import app.firmwareupdate.UpdateShowUpdateFailedAlert
import app.firmwareupdate.UpdateState
import app.inject.DependencyContainer
import app.insets.InsetsHandler
import app.insets.InsetsPadding
import app.json.InstanceFactory
import app.layout.BlockPlacer
import app.layout.LayoutSpec
import app.layout.LeadingSize
import app.layout.Slot
import app.layout.SlotInitializer
import app.layout.TrailingSize
import app.logging.LogSink
import app.logging.LoggerProvider
import app.login.LoginCancelledEvent
import app.login.LoginCancelledResult
import app.login.LoginEvent
import app.login.LoginFailedEvent
import app.login.LoginFailedResult
import app.login.LoginSuccessEvent
import app.login.LoginSuccessResult
import app.login.LoginUiState
import app.login.SetErrorVisibleEvent
import app.login.SetInfoVisibleEvent
import app.login.SetLoadingEvent
import app.login.SetPasswordEvent
import app.login.SetSubmitEnabledEvent
import app.login.TogglePasswordVisibilityEvent
import app.math.NumberUtil
import app.menu.MenuCallback
import app.menu.MenuModel
import app.model.Capability
import app.render.DrawingContext
import app.render.LineDrawer
import app.render.LinePen
import app.render.LineStyle
import app.shared.BridgeTarget
import app.state2.Event
import app.state2.Reducer
import app.state2.UiState
import app.util.StackTraceFilter
import app.view.SystemInsets
import app.widget.SidePlacer
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.ixvevio.data.model.E_2
import com.ixvevio.data.model.SciListUtil
import com.ixvevio.data.model.e_2
import com.squareup.picasso.Picasso
import java.util.concurrent.ConcurrentHashMap

/**
 * `variant` picks the reducer branch: 2 handles firmware-update state, 8 handles avatar state, and
 * any other value, such as the 9 set by the secondary constructor or the 0 used in `create`, falls
 * through to the login branch.
 */
class ChartBridge(@JvmField val variant: Int) : TickProvider, Reducer, BlockPlacer, SlotInitializer, InstanceFactory,
    SuccessContinuation<Void?, Boolean>, StackTraceFilter, BridgeTarget, E_2, InsetsHandler, SidePlacer,
    LineDrawer, DependencyFactory, MenuCallback, LoggerProvider {

    /**
     * The options argument is not read; every instance built this way gets variant 9 and so
     * reduces login state.
     */
    constructor(options: BridgeOptions) : this(9) {
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    companion object {
        @JvmStatic
        fun invalidateCloudImages(cloudEnvironment: CloudEnvironment) {
            for (image in CloudImage.entries) {
                Picasso.get().invalidate(image.uri(cloudEnvironment))
            }
        }

        @JvmStatic
        fun capabilitiesFor(mask: Int): ArrayList<Capability> {
            val capabilities = Capability.values()
            val list = ArrayList<Capability>()
            for (capability in capabilities) {
                if ((capability.bit and mask) > 0) {
                    list.add(capability)
                }
            }
            return list
        }
    }

    /**
     * Like E, g, j, p and r below, this converts the raw searchMode through SearchModes.of before
     * forwarding, so an integer SearchModes does not accept fails here rather than inside
     * SciListUtil.
     */
    override fun A(values: ShortArray, count: Int, isSorted: Boolean, value: Short, searchMode: Int): Int =
        SciListUtil.o(values, count, isSorted, value, SearchModes.of(searchMode))

    // 115 places the leading block on the left, 117 the trailing block on the right, both filling vertically.
    override fun placeSides(trailing: TrailingSize, leading: LeadingSize, trailingOut: Rect, leadingOut: Rect, container: Rect) {
        // Gravity.apply only reads `container` and writes the placed bounds into the last
        // argument, so `leadingOut` and `trailingOut` are the outputs and the two calls do not
        // depend on each other's order.
        Gravity.apply(115, leading.width, leading.height, container, leadingOut)
        Gravity.apply(117, trailing.width, trailing.height, container, trailingOut)
    }

    override fun C(values: ByteArray, start: Int, count: Int): Boolean = SciListUtil.t(values, start, count)

    override fun drawLines(context: DrawingContext, style: LineStyle, points: FloatArray, start: Int, count: Int) {
        // The cast requires every style passed here to be a LinePen; any other LineStyle throws
        // ClassCastException.
        context.drawLinesStrip(points, start, count, style as LinePen)
    }

    override fun E(values: ByteArray, count: Int, isSorted: Boolean, value: Byte, searchMode: Int): Int =
        SciListUtil.s(values, count, isSorted, value, SearchModes.of(searchMode))

    override fun F(values: ByteArray, start: Int, count: Int, value: Double): Double =
        SciListUtil.u(values, start, count, value)

    override fun G(values: ShortArray, start: Int, count: Int): Boolean = SciListUtil.p(values, start, count)

    override fun H(values: FloatArray, start: Int, count: Int, value: Double): Double =
        SciListUtil.d(values, start, count, value)

    /**
     * Each call returns a new empty list, so callers never share an instance.
     */
    override fun newInstance(): Any = ArrayList<Any>()

    /**
     * Returns only the minor and major step sizes; the snapped bounds computed below are stored in
     * the local range object, not in the returned TickRange.
     */
    override fun calculateDelta(min: Comparable<*>, max: Comparable<*>, minorsPerMajor: Int, maxTicks: Int): TickRange {
        val minValue = NumberUtil.toDouble(min)
        val maxValue = NumberUtil.toDouble(max)
        NumberUtil.validate(minValue)
        NumberUtil.validate(maxValue)
        // minorsPerMajor divides majorDelta at the end, so anything below 1 is rejected before any
        // work is done.
        if (minorsPerMajor < 1) {
            throw IllegalArgumentException("MinorsPerMajor must be greater than or equal to 2")
        }
        val range: com.ixvevio.data.model.k_2 = com.ixvevio.data.model.b_2()
        val delta = TickRange(0.0, 0.0)
        // maxTicks of 5 gives 4 intervals; 0 or 1 still gives 1, so the division below never uses
        // zero or a negative count.
        val intervals = Math.max(maxTicks - 1, 1)
        val span = maxValue - minValue
        // When max is not above min, log10 would give -Infinity or NaN, so the exponent falls back
        // to 0 and the magnitude to 1.
        val exponent = if (span > 0.0) Math.floor(Math.log10(span)) else 0.0
        val magnitude = Math.pow(10.0, exponent)
        // Example: span 87 gives exponent 1 and magnitude 10, so 8.7 is rounded and passed to
        // NiceNumber.pick, and with 4 intervals the picked value is scaled by 10/4 = 2.5.
        val roughStep = NiceNumber.pick(exponent, NumberUtil.round(span / magnitude, 1, true)) * (magnitude / intervals)
        var stepExponent = 0.0
        // Same guard as above: a zero or negative rough step keeps stepExponent at 0 instead of
        // taking the log of a non-positive number.
        if (roughStep > 0.0) {
            stepExponent = Math.floor(Math.log10(roughStep))
        }
        val stepMagnitude = Math.pow(10.0, stepExponent)
        // The rough step is normalised into its decade, rounded to a whole number, picked again
        // and scaled back, so majorDelta is a tidy value at the step's own power of ten.
        val majorDelta = NiceNumber.pick(
            stepExponent,
            Math.round(NumberUtil.round(roughStep / stepMagnitude, 1, true)).toDouble()
        ) * stepMagnitude
        // Bounds snap outward to multiples of the step: with majorDelta 20, min 3 and max 87
        // become 0 and 100, and minorsPerMajor 4 then gives a minorDelta of 5.
        val niceMin = Math.floor(minValue / majorDelta) * majorDelta
        val niceMax = Math.ceil(maxValue / majorDelta) * majorDelta
        delta.minorDelta = majorDelta / minorsPerMajor
        delta.majorDelta = majorDelta
        range.setMinMaxDouble(niceMin, niceMax)
        return delta
    }

    override fun onMenuClosed(menu: MenuModel, allMenusClosing: Boolean) {}

    override fun c(values: LongArray, start: Int, count: Int, range: e_2) {
        // Like e, i, m, u and v, this treats element 0 of the helper's result as the minimum and
        // element 1 as the maximum and writes both into the caller's range.
        val minMax = SciListUtil.e(values, start, count)
        range.setMinMax(minMax[0], minMax[1])
    }

    override fun onSubMenuOpened(menu: MenuModel): Boolean = false

    override fun e(values: FloatArray, start: Int, count: Int, range: e_2) {
        val minMax = SciListUtil.a(values, start, count)
        range.setMinMax(minMax[0], minMax[1])
    }

    override fun f(values: FloatArray, start: Int, count: Int): Boolean = SciListUtil.c(values, start, count)

    override fun g(values: DoubleArray, count: Int, isSorted: Boolean, value: Double, searchMode: Int): Int =
        SciListUtil.v(values, count, isSorted, value, SearchModes.of(searchMode))

    // Keeps the first and the last 512 frames of overly long traces.
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of up to 1024 frames are returned as the same array, not a copy.
        if (elements.size <= 1024) {
            return elements
        }
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        // Example: with 1500 frames, indices 0 to 511 fill the front half and indices 988 to 1499
        // fill the back half.
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        // Both copies together fill all 1024 slots, so no null remains and the cast to a non-null
        // array holds.
        @Suppress("UNCHECKED_CAST")
        return trimmed as Array<StackTraceElement>
    }

    override fun h(values: IntArray, start: Int, count: Int, value: Double): Double =
        SciListUtil.m(values, start, count, value)

    override fun i(values: IntArray, start: Int, count: Int, range: e_2) {
        // Unlike its siblings, this helper takes start and count before the array, so the argument
        // order here is deliberate.
        val minMax = SciListUtil.j(start, count, values)
        range.setMinMax(minMax[0], minMax[1])
    }

    override fun j(values: LongArray, count: Int, isSorted: Boolean, value: Long, searchMode: Int): Int =
        SciListUtil.g(values, count, isSorted, value, SearchModes.of(searchMode))

    override fun k(values: DoubleArray, start: Int, count: Int, value: Double): Double =
        SciListUtil.x(values, start, count, value)

    // Adds the bottom inset and the side insets (swapped for RTL) to the initial padding.
    override fun onApplyInsets(view: View, insets: SystemInsets, padding: InsetsPadding): SystemInsets {
        // Only bottom, start and end receive insets; top keeps the value already in `padding`, and
        // the changes are written into that same padding object.
        padding.bottom += insets.bottomInset()
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = insets.leftInset()
        val right = insets.rightInset()
        // In LTR, a left inset of 10 adds 10 to start; in RTL, the same inset goes to end, because
        // start is then on the right.
        padding.start += if (isRtl) right else left
        padding.end += if (isRtl) left else right
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        // The received insets are returned as they are, so handlers further down still see them.
        return insets
    }

    override fun m(values: ByteArray, start: Int, count: Int, range: e_2) {
        val minMax = SciListUtil.r(values, start, count)
        range.setMinMax(minMax[0], minMax[1])
    }

    override fun n(values: DoubleArray, start: Int, count: Int): Boolean = SciListUtil.w(values, start, count)

    override fun o(values: ShortArray, start: Int, count: Int, value: Double): Double =
        SciListUtil.q(values, start, count, value)

    override fun p(values: IntArray, count: Int, isSorted: Boolean, value: Int, searchMode: Int): Int =
        SciListUtil.k(values, count, isSorted, value, SearchModes.of(searchMode))

    override fun q(start: Int, count: Int, values: IntArray): Boolean = SciListUtil.l(start, count, values)

    override fun r(values: FloatArray, count: Int, isSorted: Boolean, value: Float, searchMode: Int): Int =
        SciListUtil.b(values, count, isSorted, value, SearchModes.of(searchMode))

    /**
     * The casts throw ClassCastException if state or event do not match this instance's variant;
     * each `when` is used as a value, so the compiler requires it to cover every event subtype.
     */
    override fun reduce(state: UiState, event: Event): ResultPair {
        when (variant) {
            2 -> {
                val previousState = state as UpdateState
                val updateEvent = event as UpdateEvent
                return when (updateEvent) {
                    is UpdateDevice -> ResultPair(previousState.copy(device = updateEvent.device), null)
                    is CloseUpdate -> ResultPair(previousState.copy(showSuccess = false, isUpdating = false), null)
                    is UpdateIsDownloading -> ResultPair(previousState.copy(isDownloading = updateEvent.value), null)
                    is UpdateIsUpdating -> ResultPair(previousState.copy(isUpdating = updateEvent.value), null)
                    is UpdateIsReconnecting -> ResultPair(previousState.copy(isReconnecting = updateEvent.value), null)
                    is DismissDownloadFailedAlert -> ResultPair(previousState.copy(showDownloadFailedAlert = false), null)
                    is DismissBatteryLowAlert -> ResultPair(previousState.copy(showBatteryLowAlert = false), null)
                    is UpdateProgressPercent -> ResultPair(previousState.copy(progressPercent = updateEvent.value), null)
                    is UpdateShowUpdateFailedAlert -> ResultPair(previousState.copy(showUpdateFailedAlert = updateEvent.value), null)
                    is UpdateIsFirmwareAvailable -> ResultPair(previousState.copy(isFirmwareAvailable = updateEvent.value), null)
                }
            }
            8 -> {
                val previousState = state as AvatarScreenState
                val avatarEvent = event as AvatarEvent
                return when (avatarEvent) {
                    is UpdateAvatar -> ResultPair(previousState.copy(avatar = avatarEvent.avatar), null)
                    is UpdateUser -> ResultPair(previousState.copy(user = avatarEvent.user), null)
                    is UpdateIsUploading -> ResultPair(previousState.copy(isUploading = avatarEvent.value), null)
                    is UpdateShowError -> ResultPair(previousState.copy(showError = avatarEvent.value), null)
                }
            }
            else -> {
                val previousState = state as LoginUiState
                val loginEvent = event as LoginEvent
                return when (loginEvent) {
                    is SetPasswordEvent -> ResultPair(previousState.copy(password = loginEvent.password), null)
                    // This is an equality match on a single object, and it flips the previous flag
                    // instead of setting a value from the event.
                    TogglePasswordVisibilityEvent ->
                        ResultPair(previousState.copy(isPasswordVisible = !previousState.isPasswordVisible), null)
                    is SetLoadingEvent -> ResultPair(previousState.copy(isLoading = loginEvent.value), null)
                    is LoginSuccessEvent -> ResultPair(LoginUiState.INITIAL, LoginSuccessResult(loginEvent.user))
                    is LoginCancelledEvent -> ResultPair(LoginUiState.INITIAL, LoginCancelledResult)
                    is LoginFailedEvent ->
                        ResultPair(LoginUiState.INITIAL.copy(showError = true), LoginFailedResult(loginEvent.error))
                    is SetInfoVisibleEvent -> ResultPair(previousState.copy(showInfo = loginEvent.value), null)
                    is SetErrorVisibleEvent -> ResultPair(previousState.copy(showError = loginEvent.value), null)
                    is SetSubmitEnabledEvent -> ResultPair(previousState.copy(isSubmitEnabled = loginEvent.value), null)
                }
            }
        }
    }

    override fun s(values: LongArray, start: Int, count: Int, value: Double): Double =
        SciListUtil.i(values, start, count, value)

    /**
     * The name argument is not used.
     */
    override fun loggerFor(name: String): LogSink = org.slf4j.helpers.b_2.a

    /**
     * The incoming Void value is ignored; the returned task is already complete with `true`, so a
     * chain that uses this continuation reports true once the earlier task succeeds.
     */
    override fun then(result: Void?): Task<Boolean> = Tasks.forResult(true)

    override fun u(values: ShortArray, start: Int, count: Int, range: e_2) {
        val minMax = SciListUtil.n(values, start, count)
        range.setMinMax(minMax[0], minMax[1])
    }

    override fun v(values: DoubleArray, start: Int, count: Int, range: e_2) {
        val minMax = SciListUtil.f(values, start, count)
        range.setMinMax(minMax[0], minMax[1])
    }

    override fun initSlot(index: Int, spec: LayoutSpec, slot: Slot) {
        // Only index and size come from the arguments; position, margin and span are reset to 0,
        // so a reused slot carries no old layout values.
        slot.index = index
        slot.size = spec.size
        slot.position = 0
        slot.margin = 0
        slot.span = 0
    }

    override fun placeSidesBySize(
        leadingWidth: Int, leadingHeight: Int, trailingWidth: Int, trailingHeight: Int,
        leadingOut: Rect, trailingOut: Rect, container: Rect
    ) {
        // Same placement as placeSides, but from plain sizes, and here the leading arguments come
        // before the trailing ones.
        Gravity.apply(115, leadingWidth, leadingHeight, container, leadingOut)
        Gravity.apply(117, trailingWidth, trailingHeight, container, trailingOut)
    }

    override fun y(values: LongArray, start: Int, count: Int): Boolean = SciListUtil.h(values, start, count)

    override fun create(container: DependencyContainer): Any {
        container.get(BridgeDependency::class.java)
        // The new instance has variant 0, so its `reduce` uses the login branch.
        return ChartBridge(0)
    }
}
