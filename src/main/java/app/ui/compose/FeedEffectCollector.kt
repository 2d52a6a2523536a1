// Reaches kotlinx.coroutines internals used by the distinct and undispatched-context collectors.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.account2.AccountEvent
import app.auth2.AuthStateHolder
import app.feeddetail.FeedDetailEffect
import app.login.LoginDismissed
import app.login.LoginFailedResult
import app.login.LoginResult
import app.login.LoginRetry
import app.login.LoginSuccessResult
import app.ui.ListItemEvent
import holder.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import latest.LatestValueCancellationException
import links.LinkOpener
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Dispatches each emitted value by kind, and the three constructor arguments mean different things
 * in each branch, so a branch must cast them to exactly the types its constructor stored.
 */
internal class FeedEffectCollector(
    private val source: Any?,
    private val extra: Any?,
    private val target: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * For account events, target runs on Back, source on Settings and extra on Close, matching the
     * parameter order here rather than the positional order of the primary constructor.
     */
    constructor(target: () -> Unit, source: () -> Unit, extra: () -> Unit) : this(
        kind = 4,
        source = source,
        extra = extra,
        target = target,
    )

    /**
     * For login results, source receives the signed-in user, target handles dismissal and extra
     * handles retry.
     */
    constructor(ignoredAction: () -> Unit, source: (Any?) -> Unit, target: () -> Unit, extra: () -> Unit) : this(
        kind = 3,
        source = source,
        extra = extra,
        target = target,
    )

    /**
     * Kind 9 has no branch of its own in emit, so its values reach the else branch as feed detail
     * effects.
     */
    internal constructor(extra: LinkOpener, feedId: String, os: () -> Unit) : this(
        kind = 9,
        source = feedId,
        extra = extra,
        target = os,
    )

    /**
     * Builds a drop-while stage: target is the predicate, extra is the downstream collector, and
     * source records whether a value has already passed.
     */
    internal constructor(source: Ref.BooleanRef, extra: FlowCollector<Any?>, target: suspend (Any?) -> Boolean) : this(
        kind = 6,
        source = source,
        extra = extra,
        target = target,
    )

    /**
     * Builds a collect-latest stage: source holds the running job, and extra is the scope that
     * launches a new job for each value.
     */
    internal constructor(source: Ref.ObjectRef<Job?>, extra: CoroutineScope, target: suspend (Any?) -> Unit) : this(
        kind = 8,
        source = source,
        extra = extra,
        target = target,
    )

    /**
     * The thread context elements are computed once here and reused on every emit, instead of
     * being derived for each value.
     */
    internal constructor(flow: FlowCollector<Any?>, context: CoroutineContext) : this(
        kind = 7,
        source = context,
        extra = threadContextElements(context),
        target = flow::emit,
    )

    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> {
                val event = value as AccountEvent
                when (event) {
                    AccountEvent.Back -> (target as () -> Unit).invoke()
                    AccountEvent.Settings -> (source as () -> Unit).invoke()
                    AccountEvent.Close -> (extra as () -> Unit).invoke()
                }
            }

            3 -> {
                when (val result = value as LoginResult) {
                    is LoginSuccessResult -> {
                        (source as (AuthStateHolder) -> Unit).invoke(result.user)
                    }

                    is LoginFailedResult -> Unit
                    LoginDismissed -> (target as () -> Unit).invoke()
                    LoginRetry -> (extra as () -> Unit).invoke()
                }
            }

            1 -> {
                val event = value as ListItemEvent
                val itemSource = source as MutableState<List<*>>
                // The offset and flag are updated only when the list holds more than one item, so
                // a list of size 0 or 1 leaves both states unchanged.
                if (itemSource.value.size > 1) {
                    (extra as MutableState<Boolean>).value = true
                    (target as MutableFloatState).floatValue = event.offset
                }
            }

            2 -> {
                // The stored comparison is evaluated only for true; a false value sets the result
                // to false without reading the holder.
                val selected = if (value as Boolean) {
                    (target as MutableState<(Any?, Any?) -> Any?>).value(
                        (extra as StateHolder).primary.current(),
                        extra.secondary.value,
                    ) as Boolean
                } else {
                    false
                }
                (source as MutableState<Boolean>).value = selected
            }

            0 -> {
                // A null value throws NoWhenBranchMatchedException, while a non-null value of
                // another type fails the cast.
                value as GlobalPreferences? ?: throw NoWhenBranchMatchedException()
                val extra = extra as SubscriptionStore
                (source as String?)?.let {
                    // Logging happens only when a key string was supplied; either way, the loading
                    // state is then switched off and the completion callback runs.
                    extra.analytics.logEvent(null, it)
                }
                extra.sendEvent(LoadingStateOff())
                (target as () -> Unit).invoke()
            }

            5 -> {
                // Forwards a value only when it differs from the previously forwarded one.
                val previousKey = extra as Ref.ObjectRef<Any?>
                val previous = previousKey.element
                // NULL means nothing has been forwarded yet, so the first value always passes, and
                // later values pass only when they are not equal to the last forwarded one.
                if (previous === NULL || previous != value) {
                    previousKey.element = value
                    (target as FlowCollector<Any?>).emit(value)
                }
            }

            6 -> {
                val seenKey = source as Ref.BooleanRef
                // Once the flag is set, every later value is forwarded without testing, so the
                // predicate stops being called after the first value it rejects.
                if (seenKey.element) {
                    (extra as FlowCollector<Any?>).emit(value)
                } else if (!(target as suspend (Any?) -> Boolean).invoke(value)) {
                    seenKey.element = true
                    (extra as FlowCollector<Any?>).emit(value)
                }
            }

            8 -> {
                val jobRef = source as Ref.ObjectRef<Job?>
                // The previous job is cancelled and joined before the next launch, so at most one
                // invocation of target runs at a time.
                jobRef.element?.let {
                    it.cancel(LatestValueCancellationException())
                    it.join()
                }
                // UNDISPATCHED runs the block at once in the emitting thread until its first
                // suspension.
                jobRef.element = (extra as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED
                ) {
                    (target as suspend (Any?) -> Unit).invoke(value)
                }
            }

            7 -> {
                // Emits downstream within the stored context, using the elements precomputed in
                // the constructor.
                withContextUndispatched(
                    source as CoroutineContext,
                    value,
                    extra as Any,
                    target as suspend (Any?) -> Unit,
                )
            }

            else -> {
                // This branch is reached for any kind other than 0 through 8.
                val effect = value as FeedDetailEffect
                when (effect) {
                    is FeedDetailEffect.ShowLearnMore -> {
                        (extra as LinkOpener).open(effect.urlString)
                    }

                    is FeedDetailEffect.OnAppear -> {
                        Log.d("FeedDetailScreen", "FeedDetailEffect.OnAppear with feedId $source")
                    }

                    FeedDetailEffect.Back -> (target as () -> Unit).invoke()
                }
            }
        }
    }
}
