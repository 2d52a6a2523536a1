/*
 * Gathers standalone helpers for text-field pointer selection, serial descriptor construction,
 * polymorphic serializer lookup, font and text-layout caching, duration arithmetic and a few
 * platform queries. The gesture helpers run in order inside one pointer-input scope. A press from
 * awaitDown is handed to mouseSelection or touchSelectionFirstPress, which then pass the rest of
 * the gesture to drag. State is held outside the functions: ClicksCounter keeps the previous click
 * between presses, MinLinesConstrainer.last is a single process-wide cache slot, and RefHolder
 * keeps the current database wrapper.
 */
package h2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.compose.runtime.Composable
import camera.CameraCharacteristicsCompat
import descriptors.ClassSerialDescriptorBuilder
import descriptors.ClassStructureKind
import descriptors.DefaultPrimitiveKind
import descriptors.SerialDescriptor
import descriptors.SerialDescriptorImpl
import encoding.CompositeDecoder
import encoding.Encoder
import field.DragObserverCallback
import field.TextDragObserver
import font.FontFamilyResolver
import font.FontFamilyResolverImpl
import font.FontResolveInterceptor
import font.FontWeightAdjustmentHelper
import geometry.Offset
import gesture.ClicksCounter
import gestures.RefHolder
import gestures.awaitLongPressOrCancellation
import gestures.drag
import gestures.pointerSlop
import input.TextFieldValue
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.descriptors.impl.B_2
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import lambdas.SelectionDragCallback
import loader.PlatformFontLoader
import material.BasicAlertDialog
import material.TimePicker
import material.TimePickerState
import minlines.MinLinesConstrainer
import node.DelegatableNode
import app.ui.layout.NodeCoordinator
import node.requireCoordinator
import node.requireLayoutNode
import platform.round
import pointer.AwaitPointerEventScope
import pointer.PointerEvent
import pointer.PointerEventPass
import pointer.PointerType
import pointer.changedToDownIgnoreConsumed
import pointer.changedToUp
import selection.TextFieldSelectionManager
import selection.doubleClickAdjustment
import selection.singleClickAdjustment
import selection.tripleClickAdjustment
import serialization.DeserializationStrategy
import serialization.SerializationStrategy
import serializers.AbstractPolymorphicSerializer
import serializers.PrimitiveSerialDescriptor
import serializers.builtinSerializers
import serializers.throwSubtypeNotRegistered
import spatial.RelativeLayoutBounds
import sqlite.FrameworkSQLiteDatabase
import style.resolveDefaults
import text.AnnotatedString
import text.TextStyle
import app.ui.density.Density
import unit.DensityImpl
import unit.IntOffset
import unit.LayoutDirection

const val INITIAL_VALUE = 0

/**
 * The chosen time lives in timePickerState, which the caller owns; this composable only places the
 * picker in a basic alert dialog and forwards onDismiss to it.
 */
@Composable
fun TimePickerDialog(timePickerState: TimePickerState, onDismiss: () -> Unit) {
    BasicAlertDialog(onDismiss) {
        TimePicker(timePickerState)
    }
}

/**
 * Rejects blank names and any name already used by a built-in serializer's descriptor, so a custom
 * primitive cannot share a built-in's identity; every call scans builtinSerializers in full.
 */
fun primitiveSerialDescriptor(serialName: String): PrimitiveSerialDescriptor {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    for (serializer in builtinSerializers.values) {
        if (serialName == serializer.descriptor.serialName) {
            throw IllegalArgumentException(
                """
                The name of serial descriptor should uniquely identify associated serializer.
                For serial name $serialName there already exists ${serializer::class.simpleName}.
                Please refer to SerialDescriptor documentation for additional information.
            """.trimIndent()
            )
        }
    }
    return PrimitiveSerialDescriptor(serialName, DefaultPrimitiveKind)
}

// Waits until every change of the event is a fresh press.
suspend fun AwaitPointerEventScope.awaitDown(): PointerEvent {
    var event: PointerEvent
    // Events in which any change is not a new press, such as one finger moving while another goes
    // down, are skipped and the loop waits again. Consumed downs still count, and an event with no
    // changes passes because all is true on an empty list.
    do {
        event = awaitPointerEvent(PointerEventPass.Main)
    } while (!event.changes.all { it.changedToDownIgnoreConsumed() })
    return event
}

/**
 * Handles one mouse press for text selection. It updates the click count, picks an adjustment from
 * it, starts selection on observer.b cast to TextFieldSelectionManager, and then follows the drag
 * through SelectionDragCallback. When the manager is disabled, the text is empty or no layout
 * result exists yet, only the count is updated.
 */
suspend fun AwaitPointerEventScope.mouseSelection(
    observer: B_2,
    clicksCounter: ClicksCounter,
    down: PointerEvent,
) {
    // Counts consecutive clicks that land within the double tap timeout and the pointer slop.
    val previousClick = clicksCounter.prevClick
    // Only the first change is used, so other pointers in the same press are ignored when
    // counting.
    val newClick = down.changes[0]
    if (previousClick != null) {
        val timeDiff = newClick.uptimeMillis - previousClick.uptimeMillis
        val viewConfiguration = clicksCounter.viewConfiguration
        // Example with a 300 ms timeout: a previous click at 1000 and a new one at 1200 give a
        // diff of 200. If the position is also within slop, clicks goes from 1 to 2, and a third
        // such press makes it 3.
        if (timeDiff < viewConfiguration.doubleTapTimeoutMillis) {
            val slop = pointerSlop(viewConfiguration, previousClick.type)
            if ((previousClick.position - newClick.position).getDistance() < slop) {
                clicksCounter.clicks++
            } else {
                clicksCounter.clicks = 1
            }
        } else {
            clicksCounter.clicks = 1
        }
    } else {
        clicksCounter.clicks = 1
    }
    clicksCounter.prevClick = newClick

    val downChange = down.changes[0]
    val clicks = clicksCounter.clicks
    // Four or more quick clicks still map to the triple-click adjustment, because clicks keeps
    // growing while presses stay close.
    val adjustment = when (clicks) {
        1 -> singleClickAdjustment
        2 -> doubleClickAdjustment
        else -> tripleClickAdjustment
    }
    val startPosition = downChange.position
    val manager = observer.b as TextFieldSelectionManager
    var started = false
    if (manager.enabled && manager.value.annotatedString.text.length != 0) {
        val state = manager.state
        if (state != null && state.layoutResult != null) {
            manager.focusRequester?.requestFocus()
            manager.dragBeginPosition = startPosition
            manager.dragBeginOffset = -1
            manager.enterSelectionMode(true)
            observer.y(manager.value, manager.dragBeginPosition, true, adjustment)
            started = true
        }
    }
    if (!started) {
        return
    }
    val shouldConsumeUp = Ref.BooleanRef()
    // A single click leaves the up event unconsumed, while double and triple clicks consume it
    // after a drag that ends with an up. The flag is a BooleanRef so SelectionDragCallback shares
    // the same flag that the check below reads.
    shouldConsumeUp.element = adjustment != singleClickAdjustment
    val dragCompletedWithUp = drag(
        downChange.id,
        SelectionDragCallback(observer, adjustment, shouldConsumeUp, 21),
    )
    if (dragCompletedWithUp && shouldConsumeUp.element) {
        val changes = currentEvent.changes
        for (i in 0 until changes.size) {
            val change = changes[i]
            if (change.changedToUp()) {
                change.consume()
            }
        }
    }
}

/**
 * Starts touch selection only on a long press that stays within pointer slop of the original down.
 * If the long-press wait returns null, the function returns without notifying observer.
 */
suspend fun AwaitPointerEventScope.touchSelectionFirstPress(
    observer: TextDragObserver,
    down: PointerEvent,
) {
    try {
        val firstDown = down.changes.first()
        val longPress = awaitLongPressOrCancellation(firstDown.id) ?: return
        val position = longPress.position
        val slop = pointerSlop(viewConfiguration, firstDown.type)
        // The comparison is negated, so a long press at exactly slop distance also aborts.
        if (!((firstDown.position - position).getDistance() < slop)) {
            return
        }
        observer.onStart(position)
        // A drag that ends with an up consumes the up changes and calls onStop; any other ending
        // calls onCancel.
        val dragCompletedWithUp = drag(longPress.id, DragObserverCallback(observer, 1))
        if (dragCompletedWithUp) {
            val changes = currentEvent.changes
            for (i in 0 until changes.size) {
                val change = changes[i]
                if (change.changedToUp()) {
                    change.consume()
                }
            }
            observer.onStop()
        } else {
            observer.onCancel()
        }
    } catch (e: CancellationException) {
        observer.onCancel()
        throw e
    }
}

/**
 * Runs builderAction on a fresh builder and then sets the element count from the element names it
 * collected. typeParameters are kept as a list in call order.
 */
fun buildClassSerialDescriptor(
    serialName: String,
    vararg typeParameters: SerialDescriptor,
    builderAction: ClassSerialDescriptorBuilder.() -> Unit,
): SerialDescriptorImpl {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    val builder = ClassSerialDescriptorBuilder(serialName)
    builder.builderAction()
    return SerialDescriptorImpl(
        serialName,
        ClassStructureKind,
        builder.elementNames.size,
        typeParameters.toList(),
        builder,
    )
}

/**
 * Works like the class variant for every other kind. CLASS is refused, so class descriptors come
 * only from buildClassSerialDescriptor.
 */
fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builder: ClassSerialDescriptorBuilder.() -> Unit,
): SerialDescriptorImpl {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    if (kind == ClassStructureKind) {
        throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    sdBuilder.builder()
    return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

/**
 * Applies the same checks, but no builder action runs, so the descriptor holds only what a fresh
 * builder holds.
 */
fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
): SerialDescriptorImpl {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    if (kind == ClassStructureKind) {
        throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

/**
 * On API 31 and later the interceptor gets the font weight adjustment read from context; earlier
 * versions pass 0.
 */
fun createFontFamilyResolver(context: Context): FontFamilyResolverImpl {
    val loader = PlatformFontLoader(context, 2)
    val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) {
        FontWeightAdjustmentHelper.fontWeightAdjustment(context)
    } else {
        0
    }
    val interceptor = FontResolveInterceptor(fontWeightAdjustment)
    return FontFamilyResolverImpl(loader, interceptor)
}

/**
 * throwSubtypeNotRegistered returns Nothing, which is why serializer is non-null after the check;
 * an unregistered class name always ends in that throw.
 */
fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
    decoder: CompositeDecoder,
    klassName: String?,
): DeserializationStrategy<T> {
    val serializer = findPolymorphicSerializerOrNull(decoder, klassName)
    if (serializer == null) {
        throwSubtypeNotRegistered(baseClass, klassName)
    }
    return serializer
}

/**
 * The error names the runtime class by its simple name. For anonymous or local classes, whose
 * simpleName is null, it falls back to the KClass string.
 */
fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
    encoder: Encoder,
    value: T,
): SerializationStrategy<T> {
    val serializer = findPolymorphicSerializerOrNull(encoder, value)
    if (serializer == null) {
        val subClass = value::class
        val baseClass = baseClass
        throwSubtypeNotRegistered(baseClass, subClass.simpleName ?: "$subClass")
    }
    return serializer
}

// Reuses the given or the last created constrainer when all inputs match.
fun constrainerFor(
    cached: MinLinesConstrainer?,
    layoutDirection: LayoutDirection,
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamilyResolver,
): MinLinesConstrainer {
    // Matching compares the style after resolveDefaults, compares density by its density value
    // only with fontScale ignored, and compares the font resolver by identity. The style is
    // resolved again for each comparison.
    if (cached != null &&
        layoutDirection == cached.layoutDirection &&
        resolveDefaults(style, layoutDirection) == cached.textStyle &&
        density.density == cached.density.density &&
        fontFamilyResolver === cached.fontFamilyResolver
    ) {
        return cached
    }
    // MinLinesConstrainer.last is one shared slot, so alternating between two configurations
    // rebuilds a constrainer on every switch.
    val last = MinLinesConstrainer.last
    if (last != null &&
        layoutDirection == last.layoutDirection &&
        resolveDefaults(style, layoutDirection) == last.textStyle &&
        density.density == last.density.density &&
        fontFamilyResolver === last.fontFamilyResolver
    ) {
        return last
    }
    val resolvedStyle = resolveDefaults(style, layoutDirection)
    // The density values are copied into a new DensityImpl, so the cached constrainer keeps the
    // values from this call.
    val densityCopy = DensityImpl(density.density, density.fontScale)
    return MinLinesConstrainer(layoutDirection, resolvedStyle, densityCopy, fontFamilyResolver).also {
        MinLinesConstrainer.last = it
    }
}

/**
 * Selection bounds are taken as min and max, so a reversed selection whose start is after its end
 * still yields the text in order.
 */
fun TextFieldValue.getSelectedText(): AnnotatedString =
    annotatedString.subSequence(selection.min, selection.max)

/**
 * Takes up to maxChars after the selection end, clamped to the text length. With length 10,
 * selection max 7 and maxChars 5, the range is 7 to 10, which is three characters.
 */
fun TextFieldValue.getTextAfterSelection(maxChars: Int): AnnotatedString =
    annotatedString.subSequence(
        selection.max,
        min(selection.max + maxChars, annotatedString.text.length),
    )

/**
 * Clamped at 0: with selection min 3 and maxChars 5, the range is 0 to 3.
 */
fun TextFieldValue.getTextBeforeSelection(maxChars: Int): AnnotatedString =
    annotatedString.subSequence(max(0, selection.min - maxChars), selection.min)

/**
 * Reuses the wrapper in refHolder while its delegate equals the given database; otherwise it wraps
 * the database anew and stores the new wrapper. Anything else stored in refHolder.database makes
 * the cast throw ClassCastException.
 */
fun getWrappedDatabase(refHolder: RefHolder, database: SQLiteDatabase): FrameworkSQLiteDatabase {
    var wrapped = refHolder.database as FrameworkSQLiteDatabase?
    if (wrapped == null || wrapped.delegate != database) {
        wrapped = FrameworkSQLiteDatabase(database)
        refHolder.database = wrapped
    }
    return wrapped
}

// Maps a single-bit type flag to its bit position.
fun indexOf(type: Int): Int = when (type) {
    // Example: 64 is bit 6, so it maps to 6. Any value that is not one of these ten powers of two
    // throws, including 0 and combined flags such as 3.
    1 -> 0
    2 -> 1
    4 -> 2
    8 -> 3
    16 -> 4
    32 -> 5
    64 -> 6
    128 -> 7
    256 -> 8
    512 -> 9
    else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
}

/**
 * Zero counts as non-negative and yields positive infinity.
 */
fun infinityOfSign(value: Long): Duration =
    if (value < 0L) -Duration.INFINITE else Duration.INFINITE

fun isCapabilitySupported(characteristics: CameraCharacteristicsCompat, capability: Int): Boolean {
    // A null array means no capabilities are reported, so the function returns false.
    val capabilities =
        characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
    if (capabilities != null) {
        for (available in capabilities) {
            if (available == capability) {
                return true
            }
        }
    }
    return false
}

/**
 * Returns true only when every change comes from a mouse; an event with no changes also returns
 * true.
 */
fun PointerEvent.isMouseEvent(): Boolean {
    val changes = changes
    for (i in 0 until changes.size) {
        if (changes[i].type != PointerType.Mouse) {
            return false
        }
    }
    return true
}

/**
 * Returns null for a detached layout node. When the node's coordinator is not the outer one,
 * topLeft is mapped into outer-coordinator space and rounded, and the far corner is rebuilt from
 * the measured size, so the bottomRight argument is ignored in that case.
 */
fun layoutBoundsFor(
    topLeft: IntOffset,
    bottomRight: IntOffset,
    windowOffset: IntOffset,
    screenOffset: IntOffset,
    viewToWindowMatrix: FloatArray?,
    node: DelegatableNode,
): RelativeLayoutBounds? {
    val coordinator = requireCoordinator(2, node)
    val layoutNode = requireLayoutNode(node)
    if (!layoutNode.isAttached) {
        return null
    }
    val nodes = layoutNode.nodes
    return if (nodes.outerCoordinator as NodeCoordinator !== coordinator) {
        // Translate the bounds into the layout node's outer coordinator space.
        val offset = Offset(topLeft.x.toFloat(), topLeft.y.toFloat())
        val size = coordinator.measuredSize
        val outer = nodes.outerCoordinator as NodeCoordinator
        // Example: an inner coordinator offset by 8,8 maps topLeft 0,0 to 8,8; with a measured
        // size of 100 by 40 the far corner becomes 108,48.
        val position = outer.localPositionOf(coordinator, offset).round()
        RelativeLayoutBounds(
            position,
            IntOffset(position.x + size.width, position.y + size.height),
            windowOffset,
            screenOffset,
            viewToWindowMatrix,
            node,
        )
    } else {
        RelativeLayoutBounds(topLeft, bottomRight, windowOffset, screenOffset, viewToWindowMatrix, node)
    }
}

/**
 * Rounds half to even through Math.rint. With decimals 2, the value 0.125 becomes 12.5, rint gives
 * 12, and the result is 0.12. A zero or negative decimals leaves the multiplier at 1.
 */
fun roundToDecimals(decimals: Int, value: Double): Double {
    var multiplier = 1.0
    for (i in 0 until decimals) {
        multiplier *= 10.0
    }
    return Math.rint(value * multiplier) / multiplier
}

// Subtracts two values in the given unit, saturating to an infinite duration on overflow.
fun saturatingDiff(value: Long, origin: Long, unit: DurationUnit): Duration {
    val result = value - origin
    // The subtraction overflowed exactly when the result's sign differs from value's and matches
    // origin's; only then is the expression's sign bit set.
    if ((result xor value) and (result xor origin).inv() < 0L) {
        val milliseconds = DurationUnit.MILLISECONDS
        // For units finer than milliseconds, each operand is split into whole milliseconds and a
        // remainder. The quotients and the remainders are subtracted separately and then summed as
        // durations, so neither part overflows.
        if (unit < milliseconds) {
            val unitsInMilli = convertDurationUnit(1L, milliseconds, unit)
            val resultMs = value / unitsInMilli - origin / unitsInMilli
            val resultUnit = value % unitsInMilli - origin % unitsInMilli
            return resultMs.toDuration(milliseconds) + resultUnit.toDuration(unit)
        }
        // Coarser units saturate instead. The wrapped result has the wrong sign, so negating its
        // infinity gives the true sign: Long.MAX_VALUE minus -1 wraps negative and yields positive
        // infinity.
        return -infinityOfSign(result)
    }
    return result.toDuration(unit)
}
