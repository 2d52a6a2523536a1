/*
 * Implements a dozen unrelated callback interfaces in one class. The constructor's integer variant
 * chooses the behaviour of reduce and create, while the other methods act the same for every
 * instance. reduce maps a previous state and an event to a Transition for device, rename, account
 * or UI state. create builds a clock, a plugin registry entry or a scheduler from a component
 * container. Both log overloads share mapLevel to turn java.util.logging levels into Android
 * priorities under the EventBus tag, and parse delegates to createRetryPolicy. No state is held
 * besides variant, so the methods can be called in any order.
 */
package app.dispatch2

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.ViewConfiguration
import app.account2.AccountEvent
import app.account2.AccountState
import app.account2.DeletingChanged
import app.account2.SigningInChanged
import app.account2.SigningOutChanged
import app.bounds.BoundsArranger
import app.clock.Clock
import app.clock.DefaultClock
import app.components.ComponentFactory
import app.container.ComponentContainer
import app.deletion.DeleteContinuation
import app.device.DeviceEvent
import app.device.info.DeviceState
import app.errors.ErrorSink
import app.eventbus.Logger
import app.failures.asThrowable
import app.settings.UiState
import app.settings.UiUpdate
import app.home.UpdateActiveDialog
import app.home.UpdateConnectedDevice
import app.settings.UpdateCurrentUser
import app.settings.UpdateHasPremium
import app.settings.UpdateHighResolutionEnabled
import app.settings.UpdateMeasurementMode
import app.home.UpdateSelectedMethod
import app.settings.UpdateShowCalculationsBadge
import app.layout.SplitLayout
import app.maps.MapFactory
import app.message.Message
import app.messaging.MessageListener
import app.navigation.Navigator
import app.onboarding.DorroRixGestureListener
import app.panes.FooterSize
import app.panes.HeaderSize
import app.panes.PaneArranger
import app.panes.PaneSpec
import app.panes.PaneSpecFiller
import app.panes.PaneStyle
import app.plugins.Plugin
import app.reduce.Transition
import app.registry.Registry
import app.registry.RegistryKey
import app.rename.CloseRename
import app.rename.NameChanged
import app.rename.NameValidChanged
import app.rename.RenameEvent
import app.rename.RenameState
import app.rename.RenamingChanged
import app.rename.ResetRename
import app.scheduling.Scheduler
import app.settings.AppSettings
import app.settings.AppSettingsFlags
import app.settings.SettingsParser
import app.state2.Event
import app.state2.Reducer
import app.state.State
import app.time.TimeProvider
import app.util.newBuilderWith
import app.values.ValueBox
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level

/**
 * Shared implementation of several callbacks; [variant] selects the behaviour where they differ.
 */
class EventDispatcher(val variant: Int) :
    Reducer,
    SplitLayout,
    PaneArranger,
    PaneSpecFiller,
    MapFactory,
    ErrorSink,
    TimeProvider,
    BoundsArranger,
    MessageListener,
    ComponentFactory,
    Logger,
    SettingsParser {

    /**
     * Fixes variant at 9. As a result, reduce falls through to the UiState branch and create
     * builds a Scheduler.
     */
    constructor(context: Context, navigator: Navigator) : this(9) {
        // Touch slop and detector are created but not kept.
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, DorroRixGestureListener(this, 1))
    }

    override fun arrangePanes(
        footerSize: FooterSize,
        headerSize: HeaderSize,
        footerBounds: Rect,
        headerBounds: Rect,
        container: Rect
    ) {
        // Gravity.apply sizes and places a box inside container and writes the result into the
        // given Rect. headerBounds and footerBounds are therefore outputs, filled using gravity 55
        // and 87 respectively.
        Gravity.apply(55, headerSize.width, headerSize.height, container, headerBounds)
        Gravity.apply(87, footerSize.width, footerSize.height, container, footerBounds)
    }

    override fun newMap(): Any {
        // A ConcurrentHashMap allows access from several threads without external locking, but it
        // rejects null keys and null values.
        return ConcurrentHashMap<Any, Any>()
    }

    override fun log(level: Level, msg: String) {
        // Messages at Level.OFF are dropped; every other level is printed at the priority chosen
        // by mapLevel.
        if (level != Level.OFF) {
            Log.println(mapLevel(level), "EventBus", msg)
        }
    }

    // Messages are ignored.
    override fun onMessage(message: Message) {}

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun parse(connector: DeleteContinuation, json: JSONObject): AppSettings {
        // The returned settings come from createRetryPolicy alone. Each call produces a fresh
        // expiry one hour from the current wall-clock time.
        return createRetryPolicy(connector)
    }

    override fun onError(value: Any) {
        // Every variant rethrows the value converted by asThrowable, so this method never returns
        // normally.
        when (variant) {
            3 -> throw asThrowable(value)
            else -> throw asThrowable(value)
        }
    }

    /**
     * The casts tie each variant to one state and event type. A mismatched pair throws
     * ClassCastException instead of returning a Transition. The inner when expressions have no
     * else branch, so a new event subtype needs its own branch here.
     */
    override fun reduce(previousState: State, event: Event): Transition {
        when (variant) {
            1 -> {
                // The cast result is discarded, but it still enforces that previousState is a
                // DeviceState. The new state is built from the event value alone.
                previousState as DeviceState
                val deviceEvent = event as DeviceEvent
                return Transition(DeviceState(deviceEvent.value), null)
            }
            11 -> {
                // ResetRename is the only case here that returns a second Transition argument. It
                // discards the current fields in favour of RenameState.Initial and emits
                // CloseRename.
                val state = previousState as RenameState
                return when (val renameEvent = event as RenameEvent) {
                    is NameValidChanged -> Transition(state.copy(isNameValid = renameEvent.value), null)
                    is NameChanged -> Transition(state.copy(name = renameEvent.value), null)
                    is RenamingChanged -> Transition(state.copy(isRenaming = renameEvent.value), null)
                    is ResetRename -> Transition(RenameState.Initial, CloseRename)
                }
            }
            13 -> {
                val state = previousState as AccountState
                return when (val accountEvent = event as AccountEvent) {
                    is SigningInChanged -> Transition(state.copy(isSigningIn = accountEvent.value), null)
                    is SigningOutChanged -> Transition(state.copy(isSigningOut = accountEvent.value), null)
                    is DeletingChanged -> Transition(state.copy(isDeleting = accountEvent.value), null)
                }
            }
            else -> {
                // Each UiUpdate replaces exactly one field through copy and leaves the rest of the
                // state untouched.
                val state = previousState as UiState
                return when (val update = event as UiUpdate) {
                    is UpdateCurrentUser -> Transition(state.copy(currentUser = update.value), null)
                    is UpdateActiveDialog -> Transition(state.copy(activeDialog = update.value), null)
                    is UpdateShowCalculationsBadge -> Transition(state.copy(showCalculationsBadge = update.value), null)
                    is UpdateHighResolutionEnabled -> Transition(state.copy(highResolutionEnabled = update.value), null)
                    is UpdateHasPremium -> Transition(state.copy(hasPremium = update.value), null)
                    is UpdateSelectedMethod -> Transition(state.copy(selectedMethod = update.value), null)
                    is UpdateMeasurementMode -> Transition(state.copy(measurementMode = update.value), null)
                    is UpdateConnectedDevice -> Transition(state.copy(connectedDevice = update.value), null)
                }
            }
        }
    }

    override fun log(level: Level, msg: String, th: Throwable) {
        if (level != Level.OFF) {
            // The stack trace text from Log.getStackTraceString is appended after the builder
            // started from msg and a newline, and the whole is printed as one entry.
            Log.println(
                mapLevel(level),
                "EventBus",
                newBuilderWith(msg, "\n").append(Log.getStackTraceString(th)).toString()
            )
        }
    }

    override fun fillSpec(type: Int, style: PaneStyle, spec: PaneSpec) {
        // Only type and the style value are copied in; offset, end and start are always reset to
        // 0, regardless of what spec held before.
        spec.type = type
        spec.style = style.style
        spec.offset = 0
        spec.end = 0
        spec.start = 0
    }

    override fun arrangeBounds(
        headerWidth: Int,
        headerHeight: Int,
        footerWidth: Int,
        footerHeight: Int,
        headerBounds: Rect,
        footerBounds: Rect,
        container: Rect
    ) {
        // This does the same placement as arrangePanes, but takes the sizes as plain integers
        // instead of size objects.
        Gravity.apply(55, headerWidth, headerHeight, container, headerBounds)
        Gravity.apply(87, footerWidth, footerHeight, container, footerBounds)
    }

    override fun create(container: ComponentContainer): Any {
        // Variant 23 builds a DefaultClock, and 24 builds a registry entry holding every Plugin in
        // the container. Any other variant requires a Clock registered in the container; the cast
        // throws if the lookup returns something else.
        return when (variant) {
            23 -> DefaultClock()
            24 -> Registry.Entry(RegistryKey::class.java, container.getAll(Plugin::class.java))
            else -> Scheduler(container.get(Clock::class.java) as Clock)
        }
    }

    companion object {

        @JvmStatic
        fun createRetryPolicy(connector: DeleteContinuation): AppSettings {
            // The expiry is the current time plus 3,600,000 ms. Every other argument is constant,
            // so two calls differ only in expiry.
            return AppSettings(
                System.currentTimeMillis() + 3600000, // expires after one hour
                ValueBox(8),
                AppSettingsFlags(true, false, false),
                10.0,
                1.2,
                60
            )
        }

        /** Maps a java.util.logging level to an android.util.Log priority. */
        @JvmStatic
        fun mapLevel(level: Level): Int {
            // Thresholds follow the standard java.util.logging values. For example, WARNING (900)
            // is not below 800 or 900 but is below 1000, so it returns 5, which is Log.WARN. FINER
            // (400) returns 2, which is Log.VERBOSE. SEVERE and anything higher returns 6, which
            // is Log.ERROR.
            val intValue = level.intValue()
            if (intValue < 800) {
                if (intValue < 500) {
                    return 2
                }
                return 3
            }
            if (intValue < 900) {
                return 4
            }
            if (intValue < 1000) {
                return 5
            }
            return 6
        }
    }
}
