/*
 * Combines one multi-interface delegate with a set of top-level helpers for view models and byte
 * decoding. The constructor's kind is read only by construct and reduce, where it picks the
 * collection type or which state reducer runs; every other override acts the same for any kind.
 * The chart overrides write band and line geometry into FloatValues buffers, and the layout
 * overrides reset or copy rectangles. The top-level functions build a ViewModelProvider from an
 * owner and convert Base64, hex, UTF-8 text or raw arrays into okio ByteStrings.
 */
package app.media

import app.auth.FirebaseUserImpl
import app.bluetooth.connection.FeedAction
import app.bluetooth.connection.FeedCountLoaded
import app.bluetooth.connection.ScanState
import app.bluetooth.connection.UpdateFeedCount
import app.bluetooth.connection.UpdateIsScanning
import app.camera.ProfileProvider
import app.chart.Axis
import app.chart.AxisBase
import app.chart.AxisCore
import app.chart.AxisLayoutHandler
import app.chart.GridRenderer
import app.chart.LayoutResult
import app.chart.LayoutSpec
import app.cleanup.Releasable
import app.codec.HexDigits
import app.collection.ObjectFactory
import app.common2.CloudEnvironmentProvider
import app.component.ComponentDependency
import app.component.DependentComponent
import app.egl.EglSurfaceHolder
import app.egl.SurfaceFactory
import app.events.EventSink
import app.function.Mapper
import app.lifecycle.AppViewModelFactory
import app.logs.LogsState
import app.logs.UpdateLogs
import app.profile.ProfileState
import app.profile.SettingsEvent
import app.profile.UpdateAvatarUri
import app.profile.UpdateFromFirebaseUser
import app.profile.UpdateIsChangingEmail
import app.profile.UpdateIsChangingName
import app.profile.UpdateIsChangingPassword
import app.profile.UpdateLoading
import app.profile.UpdateLoginType
import app.profile.UpdateName
import app.profile.UpdateShowChangeEmailAlert
import app.profile.UpdateShowChangePasswordAlert
import app.profile.UpdateShowDeleteAccountAlert
import app.profile.UpdateShowErrorAlert
import app.profile.UpdateShowLogoutAlert
import app.render.Brush
import app.render.BrushStyle
import app.render.DrawingContext
import app.render.RectRenderer
import app.render.RenderListener
import app.series.SeriesFilter
import app.state2.Event
import app.state2.LedIntensityStateData
import app.state2.Reducer
import com.ixvevio.core.model.FloatValues
import android.graphics.Rect
import android.media.CamcorderProfile
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import java.io.Serializable
import java.util.Date
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.math.max
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString

/**
 * The kind value is fixed at construction, and only construct and reduce branch on it.
 */
class SharedDelegate(private val kind: Int) :
    Mapper,
    Reducer,
    GridRenderer,
    AxisLayoutHandler,
    ProfileProvider,
    ObjectFactory,
    SeriesFilter,
    RectRenderer,
    EventSink,
    RenderListener,
    Releasable,
    SurfaceFactory {
    /**
     * The style must be a BrushStyle or the cast throws ClassCastException; offset and count pass
     * to fillRects unchanged.
     */
    override fun drawRects(context: DrawingContext, style: Brush, fs: FloatArray, offset: Int, count: Int) {
        context.fillRects(fs, offset, count, style as BrushStyle)
    }

    /**
     * Kind 14 yields a new empty insertion-ordered set, and any other kind a new empty
     * insertion-ordered map; each call builds a fresh instance.
     */
    override fun construct(): Any = when (kind) {
        14 -> LinkedHashSet<Any>()
        else -> LinkedHashMap<Any, Any>()
    }

    /**
     * Direct pass-through to the platform profile lookup; hasProfile below performs the matching
     * existence check.
     */
    override fun get(cameraId: Int, quality: Int): CamcorderProfile? = CamcorderProfile.get(cameraId, quality)

    /**
     * Identity mapping: the input is returned as is.
     */
    override fun apply(state: Any?): Any? = state
    /**
     * A value passes only when its Y property is non-null; it must cast to both series types or a
     * ClassCastException is thrown.
     */
    override fun test(value: Any?): Boolean =
        ((value as com.ixvevio.charting.visuals.renderableSeries.d_2) as com.ixvevio.charting.visuals.renderableSeries.n_2).Y != null

    // Emits a band rectangle for every other interval between the axis values.
    override fun createBands(values: FloatValues, axisValues: FloatValues, seriesIndex: Int, isVertical: Boolean, axis: Axis) {
        val axisCore = axis as AxisBase
        var f = axisCore.bounds.width().toFloat()
        val inflectionChecker = axis as AxisCore
        // The edges swap on isReversed xor (isXAxis != flipCoordinates): when true, f keeps the
        // width as the start edge and f4 is 0; otherwise f becomes 0 and f4 the width. For
        // example, width 200 on a non-reversed, unflipped X axis gives start 200 and end 0.
        val f4: Float = if (inflectionChecker.layoutState.isReversed xor (axisCore.isXAxis() != axisCore.flipCoordinates)) {
            0.0f
        } else {
            f.also { f = 0.0f }
        }
        // Each band is written as [start, 0, end, seriesIndex], and this one array is refilled for
        // every band before being passed to values.add.
        val cv = FloatArray(4)
        cv[1] = 0.0f
        cv[3] = seriesIndex.toFloat()

        // z flips each interval, starting at isVertical, so bands fall on intervals 0, 2, 4… when
        // isVertical is true and on 1, 3, 5… otherwise; interval i runs from axis value i-1, or
        // the start edge when i is 0, to value i.
        var z = isVertical
        var i = 0
        val n = axisValues.size()
        while (i < n) {
            if (z) {
                cv[0] = if (i == 0) f else axisValues.get(i - 1)
                cv[2] = axisValues.get(i)
                values.add(cv)
            }
            z = !z
            i++
        }

        // z now says whether the tail interval, from the last axis value to the end edge, is due.
        // With three values and isVertical false, bands cover intervals 1 and the tail; with
        // isVertical true, intervals 0 and 2 and no tail.
        if (z) {
            cv[0] = axisValues.get(axisValues.size() - 1)
            cv[2] = f4
            values.add(cv)
        }
    }

    /**
     * Every report is ignored.
     */
    override fun report(type: Int, message: Serializable?) {
    }

    /**
     * Writes one line per axis value as [value, 0, value, axisIndex]; values [10, 20] with
     * axisIndex 1 become [10, 0, 10, 1, 20, 0, 20, 1].
     */
    override fun createLines(values: FloatValues, axisValues: FloatValues, axisIndex: Int) {
        val n = axisValues.size()
        // Resizing happens before itemsArray is fetched, since the writes below reach index n*4-1.
        values.setSize(n * 4)
        val items = values.itemsArray
        val axisItems = axisValues.itemsArray
        var index = 0
        var i = 0
        while (i < n) {
            val axisValue = axisItems[i]
            val base = index
            items[base] = axisValue
            items[base + 1] = 0.0f
            items[base + 2] = axisValue
            items[base + 3] = axisIndex.toFloat()
            index += 4
            i++
        }
    }

    override fun hasProfile(cameraId: Int, quality: Int): Boolean = CamcorderProfile.hasProfile(cameraId, quality)
    /**
     * No-op: there is nothing to release.
     */
    override fun clear() {
    }

    /**
     * Returns the new state paired with an optional follow-up event; each branch builds a new
     * state object rather than changing the current one.
     */
    override fun reduce(
        state: LedIntensityStateData,
        action: Event
    ): kotlin.Pair<Any, Any?> = when (kind) {
        // A feed count update also emits FeedCountLoaded with the same count, while a
        // scanning-flag update emits nothing.
        3 -> {
            val current = state as ScanState
            when (val event = action as FeedAction) {
                is UpdateFeedCount -> kotlin.Pair(
                    ScanState(
                        isScanning = current.isScanning,
                        feedCount = event.feedCount,
                    ),
                    FeedCountLoaded(event.feedCount)
                )

                is UpdateIsScanning -> kotlin.Pair(
                    ScanState(
                        isScanning = event.isScanning,
                        feedCount = current.feedCount,
                    ),
                    null
                )
            }
        }

        9 -> {
            val current = state as LogsState
            val logsEvent = action as UpdateLogs
            if (logsEvent !is UpdateLogs) throw kotlin.NoWhenBranchMatchedException()
            // Replaces the logs and keeps the current isLoading flag.
            kotlin.Pair(
                LogsState(
                    logs = logsEvent.logs,
                    isLoading = current.isLoading,
                ),
                null
            )
        }

        else -> {
            val current = state as ProfileState
            val settingsEvent = action as SettingsEvent
            // Each settings event copies the state with one field or a small group of fields
            // replaced; the follow-up is always null, and subtypes not listed throw
            // NoWhenBranchMatchedException.
            val updatedState = when (settingsEvent) {
                is UpdateShowChangePasswordAlert -> current.copy(showChangePasswordAlert = settingsEvent.showAlert)
                is UpdateIsChangingPassword -> current.copy(isChangingPassword = settingsEvent.isChanging)
                is UpdateShowChangeEmailAlert -> current.copy(showChangeEmailAlert = settingsEvent.showAlert)
                is UpdateIsChangingEmail -> current.copy(isChangingEmail = settingsEvent.isChanging)
                is UpdateShowDeleteAccountAlert -> current.copy(showDeleteAlert = settingsEvent.showAlert)
                is UpdateName -> current.copy(name = settingsEvent.name)
                is UpdateIsChangingName -> current.copy(isChangingName = settingsEvent.isChanging)
                is UpdateShowLogoutAlert -> current.copy(showLogoutAlert = settingsEvent.isVisible)
                is UpdateLoading -> current.copy(isLoading = settingsEvent.isLoading)
                is UpdateFromFirebaseUser -> {
                    // The avatar URI is derived from the event's cloud environment and overwrites
                    // any earlier one; email and name come from userInfo, so firebaseUser must be
                    // a FirebaseUserImpl.
                    val avatarUri = CloudEnvironmentProvider.medium.avatarUri(settingsEvent.cloudEnvironment)
                    val firebaseUser = settingsEvent.firebaseUser
                    val authUser = (firebaseUser as FirebaseUserImpl).userInfo
                    current.copy(
                        firebaseUser = firebaseUser,
                        email = authUser.email,
                        name = authUser.displayName,
                        avatarUri = avatarUri,
                    )
                }

                is UpdateAvatarUri -> current.copy(avatarUri = settingsEvent.avatarUri)
                is UpdateLoginType -> current.copy(loginType = settingsEvent.loginType)
                is UpdateShowErrorAlert -> current.copy(showErrorAlert = settingsEvent.isVisible)
                else -> throw kotlin.NoWhenBranchMatchedException()
            }
            kotlin.Pair(
                updatedState,
                null
            )
        }
    }

    override fun measure(columns: Int, sizing: LayoutSpec, rect: LayoutResult) {
        // The size is the larger of columns and minSize, so columns 3 with minSize 5 gives 5; all
        // four edges are zeroed, leaving no inset.
        rect.size = max(columns, sizing.minSize)
        rect.top = 0
        rect.left = 0
        rect.bottom = 0
        rect.right = 0
    }

    override fun layout(left: Int, top: Int, right: Int, bottom: Int, target: Rect, grid: Rect, border: Rect) {
        // The four coordinate arguments are ignored; target and grid both take border's bounds.
        target.set(border)
        grid.set(border)
    }

    /**
     * Resolves the ComponentDependency from the holder and wraps it in a new DependentComponent.
     */
    override fun create(holder: EglSurfaceHolder): Any =
        DependentComponent(holder.resolve(ComponentDependency::class.java))
}

/**
 * The default factory is the owner's own when it offers one, else AppViewModelFactory.
 */
fun obtainViewModel(
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelProviderFactory
    } else {
        AppViewModelFactory
    },
): ViewModelProvider {
    // Extras are chosen apart from the factory, so a caller-supplied factory still gets the
    // owner's default extras when the owner has them.
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    return ViewModelProvider(owner.viewModelStore, factory, extras)
}

// Accepts both the standard and the URL-safe alphabet; returns null on invalid input.
fun decodeBase64(string: String): ByteString? {
    // Trailing padding and whitespace are trimmed first; limit is the count of characters left to
    // decode.
    var limit = string.length
    while (limit > 0) {
        val char = string[limit - 1]
        if (char == '=' || char == '\n' || char == '\r' || char == ' ' || char == '\t') {
            limit--
        } else {
            break
        }
    }
    // Sized at six bits per kept character, using Long math so the product cannot overflow Int;
    // "TWFu" gives 3 bytes. Whitespace inside the text is skipped, so fewer bytes may be filled.
    val data: ByteArray = ByteArray((limit * 6L / 8L).toInt())

    var byteCount = 0
    var word = 0
    var pos = 0

    for (i in 0 until limit) {
        val char = string[i]
        val bits: Int = when (char) {
            in 'A'..'Z' -> char - 'A'
            in 'a'..'z' -> char - 'a' + 26
            in '0'..'9' -> char - '0' + 52
            '+', '-' -> 62

            '/', '_' -> 63

            '\n', '\r', ' ', '\t' -> continue
            else -> return null
        }

        // Each character adds six bits, and every fourth one flushes three bytes; toByte keeps
        // only the low eight bits of each shift, so only the latest 24 bits of word matter.
        word = word shl 6 or bits
        byteCount++
        if (byteCount % 4 == 0) {
            data[pos++] = (word shr 16).toByte()
            data[pos++] = (word shr 8).toByte()
            data[pos++] = word.toByte()
        }
    }

    val remainder: Int
    val trailingBits: Int
    // One leftover character holds only six bits and cannot form a byte, so decoding fails. Two
    // leftovers are shifted left 12 to yield one byte, and three are shifted left 6 to yield two.
    when (byteCount % 4) {
        1 -> {
            return null
        }

        2 -> {
            remainder = 1
            trailingBits = word shl 12
        }

        3 -> {
            remainder = 2
            trailingBits = word shl 6
        }

        else -> {
            remainder = 0
            trailingBits = word
        }
    }

    if (remainder == 1) {
        data[pos++] = (trailingBits shr 16).toByte()
    } else if (remainder == 2) {
        data[pos++] = (trailingBits shr 16).toByte()
        data[pos++] = (trailingBits shr 8).toByte()
    }

    // A copy is made only when skipped whitespace left the buffer larger than the bytes written.
    return if (pos == data.size) {
        data.toByteString()
    } else {
        data.copyOf(pos).toByteString()
    }
}

fun decodeHex(string: String): ByteString {
    // An odd length throws IllegalArgumentException; each pair combines a high and a low nibble,
    // so digit values 1 and 15 give 31.
    require(string.length % 2 == 0) { "Unexpected hex string: $string" }

    val fs: ByteArray = ByteArray(string.length / 2)
    for (i in fs.indices) {
        fs[i] = (
                (HexDigits.valueOf(string[i * 2]) shl 4)
                        + HexDigits.valueOf(string[i * 2 + 1])
                ).toByte()
    }
    return fs.toByteString()
}

fun encodeUtf8(string: String): ByteString {
    return string.encodeUtf8()
}

/**
 * Milliseconds since the epoch, as stored in the Date.
 */
fun dateToMillis(date: Date): Long = date.time
/**
 * Wraps the whole array, from index 0 to its size.
 */
fun toByteString(bs: ByteArray): ByteString =
    bs.toByteString(0, bs.size)
