/*
 * Collects unrelated top-level helpers: Compose UI and text-style resolution, accessibility
 * collection-item info, a multi-value layer over MutableScatterMap, Compose slot-table navigation,
 * Coil bitmap transformation, camera selection, coroutine bridges for Play services tasks and
 * channels, and Kotlin reflection support for annotation arguments and override resolution. The
 * functions share no state. The scatter-map helpers agree that a key holds either one value or a
 * MutableScatterSet of values. reportNull backs the null checks of the override-resolution and
 * annotation-parameter functions, and the index each check passes picks its message.
 * isLinearAligned feeds applyPointAlignment, and getClassLiteralId feeds visitAnnotationArguments.
 */
package app.util3

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.nearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.DefaultBackgroundColor
import androidx.compose.ui.text.DefaultColor
import androidx.compose.ui.text.DefaultFontSize
import androidx.compose.ui.text.DefaultLetterSpacing
import androidx.compose.ui.text.DefaultLineHeight
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.takeOrElse
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.relocation.BringIntoViewModifierNode
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import coil3.EventListener
import coil3.asDrawable
import coil3.asImage
import coil3.intercept.EngineInterceptor.ExecuteResult
import app.coil.result.ImageRequest
import coil3.request.Options
import coil3.request.allowConversionToBitmap
import coil3.request.bitmapConfig
import coil3.request.transformations
import coil3.size.Precision
import coil3.util.DrawableUtils
import coil3.util.VALID_TRANSFORMATION_CONFIGS
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.AbstractCollection
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.RuntimeErrorReporter
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.TYPES_ELIGIBLE_FOR_SIMPLE_VISIT
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.isEnumClassOrSpecializedEnumEntryClass
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import overrides.SimpleFunctionCollector

/**
 * Index of the first element; isLinearAligned uses it to seed its pairwise walk and its sum.
 */
const val DEFAULT_INDEX = 0

// Index 18 reports a null return value, all other indices a null argument.
fun reportNull(index: Int): Nothing {
    // Only index 18 uses the two-placeholder return-value message; every other index fills three
    // placeholders.
    val format = if (index != 18) {
        "Argument for @NotNull parameter '%s' of %s.%s must not be null"
    } else {
        "@NotNull method %s.%s must not return null"
    }
    // The array size matches the placeholder count of the chosen format, so String.format gets
    // exactly the arguments it consumes.
    val args = arrayOfNulls<Any>(if (index != 18) 3 else 2)
    // The first placeholder is the parameter name for argument failures, or the class path for
    // index 18; e.g. index 9 yields "classDescriptor", while 0, 6, 12 and 19 fall through to
    // "name".
    args[0] = when (index) {
        1, 7, 13 -> "membersFromSupertypes"
        2, 8, 14 -> "membersFromCurrent"
        3, 9, 15 -> "classDescriptor"
        4, 10, 16 -> "errorReporter"
        5, 11, 17 -> "overridingUtil"
        18 -> "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
        20 -> "annotationClass"
        else -> "name"
    }
    // The second placeholder is the class path for argument failures; for index 18 it is the
    // method name, completing "%s.%s".
    if (index != 18) {
        args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
    } else {
        args[1] = "resolveOverrides"
    }
    // The third placeholder names the method. Index groups 0–5, 6–11, 12–17 and 19–20 match the
    // null checks of resolveOverridesForNonStaticMembers, resolveOverridesForStaticMembers,
    // resolveOverrides and getAnnotationParameterByName.
    when (index) {
        6, 7, 8, 9, 10, 11 -> args[2] = "resolveOverridesForStaticMembers"
        12, 13, 14, 15, 16, 17 -> args[2] = "resolveOverrides"
        18 -> {}
        19, 20 -> args[2] = "getAnnotationParameterByName"
        else -> args[2] = "resolveOverridesForNonStaticMembers"
    }
    val message = String.format(format, *args)
    // Argument failures raise IllegalArgumentException and the return-value case raises
    // IllegalStateException. The function never returns normally, so callers may treat the checked
    // value as non-null after the call.
    throw if (index != 18) IllegalArgumentException(message) else IllegalStateException(message)
}

// The modifier parameter is accepted but the sheet is always laid out on a fresh Modifier.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DismissibleDialog(
    modifier: Modifier = Modifier,
    clickOutsideToDismiss: Boolean = true,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // The top system-bar inset is converted from pixels to dp, so the sheet stops below the status
    // bar.
    val systemBars = WindowInsets.systemBars
    val density = LocalDensity.current
    val topPadding = with(density) { systemBars.getTop(density).toDp() }

    // skipPartiallyExpanded opens the sheet straight to full height. confirmValueChange rejects
    // any move to Hidden when clickOutsideToDismiss is false, and remember rebuilds that lambda
    // only when the flag changes. Zero content insets leave the top padding as the only inset
    // handling.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.padding(top = topPadding),
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = remember(clickOutsideToDismiss) {
                { value: SheetValue -> clickOutsideToDismiss || value != SheetValue.Hidden }
            }
        ),
        shape = RectangleShape,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        content = content
    )
}

// Stores a single value directly and switches to a set once a key holds several values.
fun MutableScatterMap<Any, Any>.addValueToScatterMap(key: Any, value: Any) {
    // findInsertIndex gives the slot of a present key, or a negative value (the bitwise inverse of
    // a free slot) when the key is absent; the sign tells which.
    val index = findInsertIndex(key)
    val isNew = index < 0
    val existing = if (isNew) null else values[index]
    // With no entry, the value itself is stored. An existing set gets the value added, and a
    // different single value is promoted to a two-element set. The same instance (===) is left as
    // is. Example: a key holding A, add B gives {A, B}; adding A to a key holding A keeps A.
    val newValue: Any = if (existing != null) {
        if (existing is MutableScatterSet<*>) {
            @Suppress("UNCHECKED_CAST")
            (existing as MutableScatterSet<Any>).add(value)
            existing
        } else if (existing !== value) {
            val set = MutableScatterSet<Any>()
            set.add(existing)
            set.add(value)
            set
        } else {
            existing
        }
    } else {
        value
    }
    if (isNew) {
        // inv() recovers the free slot from the negative index, e.g. -4 becomes 3.
        val insertIndex = index.inv()
        keys[insertIndex] = key
        values[insertIndex] = newValue
    } else {
        values[index] = newValue
    }
}

/**
 * Suspends until a Play services Task finishes and returns its result; a task that has already
 * finished is answered without suspending.
 */
suspend fun <T> validateTask(task: Task<T>): T {
    // The exception is checked before cancellation, so a failed task rethrows its exception. A
    // cancelled task without one surfaces as CancellationException.
    if (task.isComplete) {
        val exception = task.exception
        if (exception != null) {
            throw exception
        }
        if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        }
        return task.result
    }
    // The direct executor runs the listener on whichever thread completes the task, and the
    // coroutine resumes from there.
    return suspendCancellableCoroutine { continuation ->
        task.addOnCompleteListener(
            Executor { command -> command.run() },
            OnCompleteListener { completedTask ->
                val exception = completedTask.exception
                if (exception != null) {
                    continuation.resumeWithException(exception)
                } else if (completedTask.isCanceled) {
                    // A cancelled task cancels the waiting coroutine instead of resuming it with a
                    // value.
                    continuation.cancel()
                } else {
                    continuation.resume(completedTask.result)
                }
            }
        )
    }
}

suspend fun DelegatableNode.visitAncestors(boundsProvider: () -> Rect?) {
    // A detached node has no layout to measure, so the request is dropped.
    if (!node.isAttached) return
    // Without a BringIntoView ancestor there is nothing to scroll, so the call returns quietly.
    val responder: BringIntoViewModifierNode = nearestAncestor(Nodes.BringIntoView) ?: return
    val layoutCoordinates = requireLayoutCoordinates()
    // The responder evaluates the lambda. If boundsProvider gives null, the fallback is the node's
    // full size as a rect at the origin, so the whole node is brought into view.
    responder.bringIntoView(layoutCoordinates) {
        boundsProvider() ?: layoutCoordinates.size.toSize().toRect()
    }
}

// True when the summed distances between neighbouring centers are larger horizontally than vertically.
fun isLinearAligned(capturedElements: ArrayList<SemanticsNode>): Boolean {
    // Zero or one node counts as linear.
    if (capturedElements.size < 2) return true

    // Each neighbour pair yields one Offset holding the absolute x and y gaps between their
    // centers in root coordinates, so n nodes give n-1 offsets in list order.
    val differences = ArrayList<Offset>().apply {
        var previous = capturedElements[DEFAULT_INDEX]
        for (index in 1 until capturedElements.lastIndex + 1) {
            val current = capturedElements[index]
            add(Offset(
                abs(previous.boundsInRoot.center.x - current.boundsInRoot.center.x),
                abs(previous.boundsInRoot.center.y - current.boundsInRoot.center.y)
            ))
            previous = current
        }
    }

    // The offsets are summed component-wise; e.g. centers (0,0), (10,2), (20,1) give (10,2) and
    // (10,1), summing to (20,3).
    val totalOffset = when (differences.size) {
        1 -> differences[DEFAULT_INDEX]
        else -> {
            require(differences.isNotEmpty()) { "Empty collection can't be reduced." }
            var combined = differences[DEFAULT_INDEX]
            for (offset in differences.subList(1, differences.lastIndex + 1)) {
                combined += offset
            }
            combined
        }
    }

    // In that example 3 < 20, so the nodes read as a row; equal sums count as not linear.
    return totalOffset.y < totalOffset.x
}

fun getClassLiteralId(klass: Class<*>): ClassLiteralValue {
    var dimensions = 0
    var currentClass = klass

    // Strips and counts array layers, e.g. int[][] leaves int with dimensions 2.
    while (currentClass.isArray) {
        dimensions++
        currentClass = currentClass.componentType
    }

    if (currentClass.isPrimitive) {
        // void maps to Unit's class id and keeps the counted dimensions.
        if (currentClass == Void.TYPE) {
            val unitFqName = StandardNames.FqNames.unit.toSafe()
            return ClassLiteralValue(ClassId(unitFqName.parent(), unitFqName.shortName()), dimensions)
        }
        val primitiveType = JvmPrimitiveType.get(currentClass.name).primitiveType
        // For primitive arrays, the innermost layer becomes the Kotlin primitive array class. So
        // int[][] becomes IntArray with one dimension left, while plain int becomes Int with zero.
        if (dimensions > 0) {
            return ClassLiteralValue(ClassId.topLevel(primitiveType.arrayTypeFqName), dimensions - 1)
        }
        return ClassLiteralValue(ClassId.topLevel(primitiveType.typeFqName), dimensions)
    }

    // Other classes take their Kotlin counterpart when JavaToKotlinClassMap knows one, e.g.
    // java.lang.String to kotlin.String; otherwise the Java class id is kept.
    val mappedClassId = currentClass.classId
    val mappedClass = JavaToKotlinClassMap.mapJavaToKotlin(mappedClassId.asSingleFqName())

    return ClassLiteralValue(
        if (mappedClass != null) mappedClass else mappedClassId,
        dimensions
    )
}

/**
 * Returns an empty map for the scatter-map helpers here to work on.
 */
fun createScatterMap(): MutableScatterMap<Any, Any> = MutableScatterMap()

@Throws(CameraAccessExceptionCompat::class)
fun findFrontCameraId(
    characteristicsProvider: CameraManagerCompat,
    lensFacing: Int?,
    availableCameraIds: List<String>
): String? {
    // Returns null unless a lens facing is given and both camera ids "0" and "1" are available.
    return if (lensFacing == null ||
        !availableCameraIds.contains("0") ||
        !availableCameraIds.contains("1")) {
        null
    } else {
        // Lens facing 1 yields "1" only when camera "0" reports facing 1. Lens facing 0 yields "0"
        // only when camera "1" reports facing 0. Any other value gives null. Example: lensFacing 1
        // with camera "0" facing 1 returns "1". A missing LENS_FACING entry throws at the !!
        // instead of returning null.
        when (lensFacing) {
            1 -> if (characteristicsProvider.getCameraCharacteristicsCompat("0")
                .get(CameraCharacteristics.LENS_FACING)!! == 1) "1" else null
            0 -> if (characteristicsProvider.getCameraCharacteristicsCompat("1")
                .get(CameraCharacteristics.LENS_FACING)!! == 0) "0" else null
            else -> null
        }
    }
}

/**
 * Returns the first annotation whose fqName matches, or null; later matches are ignored.
 */
fun Annotations.findAnnotationByFqName(fqName: FqName): AnnotationDescriptor? =
    firstOrNull { it.fqName == fqName }

fun getAnnotationParameterByName(name: Name?, annotationClass: ClassDescriptor?): ValueParameterDescriptor? {
    // Null arguments throw IllegalArgumentException through reportNull with indices 19 and 20.
    if (name == null) reportNull(19)
    if (annotationClass == null) reportNull(20)
    val constructorDescriptors = annotationClass.constructors
    // Only annotation classes with exactly one constructor are searched; zero or several
    // constructors give null.
    if (constructorDescriptors.size != 1) return null
    // Returns the first value parameter whose name equals the given one, otherwise null.
    for (parameter in constructorDescriptors.iterator().next().valueParameters) {
        if (parameter.name == name) {
            return parameter
        }
    }
    return null
}

/**
 * True when Annotations.findAnnotation yields a descriptor for fqName.
 */
fun Annotations.hasAnnotation(fqName: FqName): Boolean =
    findAnnotation(fqName) != null

// Closes groups until the given index lies inside the current parent group.
fun SlotWriter.skipToGroupEnd(applier: Applier<*>, parentIndex: Int) {
    while (true) {
        val currentParent = parent
        // Stops once parentIndex lies strictly between the current parent and currentGroupEnd, or
        // when both parent and parentIndex are the root group 0.
        if ((parentIndex > currentParent && parentIndex < currentGroupEnd) ||
            (currentParent == 0 && parentIndex == 0)) {
            break
        }

        // Each pass skips the remaining children of the current parent and then closes it, moving
        // up one level.
        skipToGroupEnd()
        // For a node group, the applier moves up before endGroup, while parent still refers to
        // that group. This keeps the applier's position in step with the writer.
        if (isNode(parent)) {
            applier.up()
        }

        endGroup()
    }
}

fun visitAnnotationArguments(
    visitor: KotlinJvmBinaryClass.AnnotationArgumentVisitor,
    annotation: Annotation,
    klass: Class<*>
) {
    // Each declared method of the annotation type is an attribute; invoking it on the instance
    // yields the argument value.
    for (method in klass.declaredMethods) {
        // Methods that throw IllegalAccessException are skipped, and a null result throws
        // NullPointerException.
        val arguments = try {
            method.invoke(annotation)
        } catch (e: IllegalAccessException) {
            continue
        } ?: throw NullPointerException()

        // The method name becomes the argument name given to the visitor.
        val name = Name.identifier(method.name)
        val argumentClass = arguments.javaClass

        // Branch order matters: Class values come first, then the simple-visit types, enums,
        // nested annotations and arrays. Anything else throws UnsupportedOperationException.
        when {
            argumentClass == Class::class.java ->
                visitor.visitClassLiteral(name, getClassLiteralId(arguments as Class<*>))
            TYPES_ELIGIBLE_FOR_SIMPLE_VISIT.contains(argumentClass) ->
                visitor.visit(name, arguments)
            // An enum constant with its own body has a class that is not itself the enum, so the
            // enclosing class supplies the class id.
            argumentClass.isEnumClassOrSpecializedEnumEntryClass() -> {
                val enumClass = if (argumentClass.isEnum) {
                    argumentClass
                } else {
                    argumentClass.enclosingClass
                }!!
                visitor.visitEnum(
                    name,
                    enumClass.classId,
                    Name.identifier((arguments as Enum<*>).name)
                )
            }
            // The annotation type is taken as the first interface the value's class implements,
            // and recursion then walks the nested annotation's own methods.
            Annotation::class.java.isAssignableFrom(argumentClass) -> {
                val nestedKlass = argumentClass.interfaces.first()
                val nestedVisitor = visitor.visitAnnotation(
                    name,
                    nestedKlass.classId
                )
                // A null nested visitor means the caller does not want that annotation's
                // arguments, so recursion is skipped.
                if (nestedVisitor != null) {
                    visitAnnotationArguments(nestedVisitor, arguments as Annotation, nestedKlass)
                }
            }
            argumentClass.isArray -> {
                // A null array visitor skips this argument and continues with the next method.
                val arrayVisitor = visitor.visitArray(name) ?: continue
                val componentType = argumentClass.componentType

                when {
                    componentType.isEnum -> {
                        val classId = componentType.classId
                        for (enumValue in arguments as Array<*>) {
                            arrayVisitor.visitEnum(classId, Name.identifier((enumValue as Enum<*>).name))
                        }
                    }
                    componentType == Class::class.java -> {
                        for (classValue in arguments as Array<*>) {
                            arrayVisitor.visitClassLiteral(getClassLiteralId(classValue as Class<*>))
                        }
                    }
                    Annotation::class.java.isAssignableFrom(componentType) -> {
                        for (nestedAnnotation in arguments as Array<*>) {
                            val nestedArrayVisitor = arrayVisitor.visitAnnotation(
                                componentType.classId
                            )
                            if (nestedArrayVisitor != null) {
                                visitAnnotationArguments(
                                    nestedArrayVisitor,
                                    nestedAnnotation as Annotation,
                                    componentType
                                )
                            }
                        }
                    }
                    else -> {
                        for (value in arguments as Array<*>) {
                            arrayVisitor.visit(value)
                        }
                    }
                }
                // Closes the array once every element has been visited.
                arrayVisitor.visitEnd()
            }
            else -> throw UnsupportedOperationException(
                "Unsupported annotation argument value ($argumentClass): $arguments"
            )
        }
    }
    // Called once after all attributes. A nested annotation gets its own visitEnd at the end of
    // its recursive call.
    visitor.visitEnd()
}

fun MutableScatterMap<Any, Any>.removeValueFromScatterMap(
    key: Any,
    value: Any
): Boolean {
    // An absent key returns false.
    val currentValue = get(key) ?: return false

    return when (currentValue) {
        // A single value is compared with ==, and on a match the key is removed.
        !is MutableScatterSet<*> -> {
            val isEqual = currentValue == value
            if (isEqual) remove(key)
            isEqual
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val result = (currentValue as MutableScatterSet<Any>).remove(value)
            // The key is removed when its set empties, so no key keeps an empty set; e.g. {A, B}
            // minus A leaves {B}, and then minus B removes the key.
            if (result && currentValue.isEmpty()) {
                remove(key)
            }
            result
        }
    }
}

/**
 * Walks the occupied slots and removes valueToRemove from each key. Single values match only by
 * identity (===), and keys whose set becomes empty are removed.
 */
fun MutableScatterMap<Any, Any>.removeValueFromAllKeys(valueToRemove: Any) {
    val metadata = this.metadata
    val lastIndex = metadata.size - 2

    repeat(lastIndex + 1) { blockIndex ->
        var blockData = metadata[blockIndex]

        // A word whose bit test fails is skipped without looking at its bytes.
        val isNotDeletedOrEmpty = (blockData.inv() shl 7) and blockData and
            -9187201950435737472L != -9187201950435737472L

        if (isNotDeletedOrEmpty) {
            // The count is 8 for every word before lastIndex and 7 for the last one: for
            // blockIndex < lastIndex the difference is negative, its inverse is non-negative and
            // ushr 31 gives 0; at lastIndex the inverse is -1 and ushr 31 gives 1.
            repeat(8 - (blockIndex - lastIndex).inv().ushr(31)) {
                val byteValue = blockData and 255L
                // A low byte below 128 marks a slot taken as occupied. The slot index is word
                // index times 8 plus byte position, e.g. word 2, byte 3 gives slot 19.
                if (byteValue < 128L) {
                    val slotIndex = (blockIndex shl 3) + it
                    val currentValue = values[slotIndex]

                    val shouldRemove = when (currentValue) {
                        !is MutableScatterSet<*> -> valueToRemove === currentValue
                        else -> {
                            @Suppress("UNCHECKED_CAST")
                            (currentValue as MutableScatterSet<Any>).remove(valueToRemove)
                            currentValue.isEmpty()
                        }
                    }

                    if (shouldRemove) {
                        removeValueAt(slotIndex)
                    }
                }
                // Shifts the next slot's byte into the low bits.
                blockData = blockData shr 8
            }

            // Only the last word has fewer than 8 slots, so a partial count ends the walk.
            if (!(8 - (blockIndex - lastIndex).inv().ushr(31) == 8)) {
                return
            }
        }

        // Ends after the last word even when the bit test skipped it.
        if (blockIndex == lastIndex) {
            return
        }
    }
}

/**
 * Returns a fully specified TextStyle in which every unspecified or null attribute gets a concrete
 * default.
 */
fun mergeTextStyle(
    style: TextStyle,
    direction: LayoutDirection
): TextStyle {
    val spanStyle = style.spanStyle
    val resolvedSpanStyle = SpanStyle(
        textForegroundStyle = spanStyle.textForegroundStyle.takeOrElse {
            TextForegroundStyle.from(DefaultColor)
        },
        fontSize = spanStyle.fontSize.takeOrElse { DefaultFontSize },
        fontWeight = spanStyle.fontWeight ?: FontWeight.Normal,
        fontStyle = spanStyle.fontStyle ?: FontStyle.Normal,
        fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All,
        fontFamily = spanStyle.fontFamily ?: FontFamily.Default,
        fontFeatureSettings = spanStyle.fontFeatureSettings ?: "",
        letterSpacing = spanStyle.letterSpacing.takeOrElse { DefaultLetterSpacing },
        baselineShift = spanStyle.baselineShift ?: BaselineShift.None,
        textGeometricTransform = spanStyle.textGeometricTransform ?: TextGeometricTransform.None,
        localeList = spanStyle.localeList ?: LocaleList.current,
        background = spanStyle.background.takeOrElse { DefaultBackgroundColor },
        textDecoration = spanStyle.textDecoration ?: TextDecoration.None,
        shadow = spanStyle.shadow ?: Shadow.None,
        platformStyle = spanStyle.platformStyle,
        drawStyle = spanStyle.drawStyle ?: Fill
    )

    val paragraphStyle = style.paragraphStyle
    // Content becomes ContentOrLtr or ContentOrRtl, and Unspecified becomes Ltr or Rtl, following
    // the layout direction; e.g. Unspecified with Rtl gives Rtl. Explicit directions are kept.
    val textDirection = when (paragraphStyle.textDirection) {
        TextDirection.Content -> when (direction) {
            LayoutDirection.Ltr -> TextDirection.ContentOrLtr
            LayoutDirection.Rtl -> TextDirection.ContentOrRtl
        }
        TextDirection.Unspecified -> when (direction) {
            LayoutDirection.Ltr -> TextDirection.Ltr
            LayoutDirection.Rtl -> TextDirection.Rtl
        }
        else -> paragraphStyle.textDirection
    }
    // An unspecified alignment becomes Start, line break becomes Simple and hyphens become None.
    // lineHeightStyle and platformStyle pass through unchanged.
    val resolvedParagraphStyle = ParagraphStyle(
        textAlign = if (paragraphStyle.textAlign == TextAlign.Unspecified) TextAlign.Start else paragraphStyle.textAlign,
        textDirection = textDirection,
        lineHeight = paragraphStyle.lineHeight.takeOrElse { DefaultLineHeight },
        textIndent = paragraphStyle.textIndent ?: TextIndent.None,
        platformStyle = paragraphStyle.platformStyle,
        lineHeightStyle = paragraphStyle.lineHeightStyle,
        lineBreak = if (paragraphStyle.lineBreak == LineBreak.Unspecified) LineBreak.Simple else paragraphStyle.lineBreak,
        hyphens = if (paragraphStyle.hyphens == Hyphens.Unspecified) Hyphens.None else paragraphStyle.hyphens,
        textMotion = paragraphStyle.textMotion ?: TextMotion.Static
    )

    return TextStyle(resolvedSpanStyle, resolvedParagraphStyle, style.platformStyle)
}

/**
 * generateOverridesInFunctionGroup reports its results to a SimpleFunctionCollector, which fills
 * the returned set.
 */
fun <D : CallableMemberDescriptor> resolveOverrides(
    name: Name?,
    membersFromSupertypes: Collection<D>?,
    membersFromCurrent: Collection<D>?,
    classDescriptor: ClassDescriptor?,
    errorReporter: ErrorReporter?,
    overridingUtil: OverridingUtil?,
    isStaticContext: Boolean
): LinkedHashSet<D> {
    // Each checked null throws through reportNull with its own index from 12 to 17.
    if (name == null) reportNull(12)
    if (membersFromSupertypes == null) reportNull(13)
    if (classDescriptor == null) reportNull(15)
    if (errorReporter == null) reportNull(16)
    if (overridingUtil == null) reportNull(17)
    // The LinkedHashSet keeps members in the order the collector adds them and drops duplicates.
    val result = LinkedHashSet<D>()
    // The collector receives errorReporter, result and isStaticContext; the two wrappers below
    // differ only in that flag.
    overridingUtil.generateOverridesInFunctionGroup(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        SimpleFunctionCollector(errorReporter, result, isStaticContext)
    )
    return result
}

fun <D : CallableMemberDescriptor> resolveOverridesForNonStaticMembers(
    name: Name?,
    membersFromSupertypes: AbstractCollection<D>?,
    membersFromCurrent: Collection<D>?,
    classDescriptor: ClassDescriptor?,
    errorReporter: ErrorReporter?,
    overridingUtil: OverridingUtil?
): LinkedHashSet<D> {
    // Checks with indices 0–5 so that a null names this function, then delegates with
    // isStaticContext false.
    if (name == null) reportNull(0)
    if (classDescriptor == null) reportNull(3)
    if (errorReporter == null) reportNull(4)
    if (overridingUtil == null) reportNull(5)
    return resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false)
}

fun <D : CallableMemberDescriptor> resolveOverridesForStaticMembers(
    name: Name?,
    membersFromSupertypes: Collection<D>?,
    membersFromCurrent: AbstractCollection<D>?,
    classDescriptor: LazyJavaClassDescriptor?,
    errorReporter: RuntimeErrorReporter?,
    overridingUtil: OverridingUtil?
): LinkedHashSet<D> {
    // Checks with indices 6–11 so that a null names this function, then delegates with
    // isStaticContext true.
    if (name == null) reportNull(6)
    if (membersFromSupertypes == null) reportNull(7)
    if (classDescriptor == null) reportNull(9)
    if (errorReporter == null) reportNull(10)
    if (overridingUtil == null) reportNull(11)
    return resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true)
}

// Derives collection item info for a selectable item from its selectable siblings.
fun applyPointAlignment(info: AccessibilityNodeInfoCompat, layoutNode: SemanticsNode) {
    // Explicit collection item info is applied as declared.
    val itemInfo = layoutNode.config.getOrNull(SemanticsProperties.CollectionItemInfo)
    if (itemInfo != null) {
        info.setCollectionItemInfo(
            AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                itemInfo.rowIndex,
                itemInfo.rowSpan,
                itemInfo.columnIndex,
                itemInfo.columnSpan,
                false,
                layoutNode.config.getOrElse(SemanticsProperties.Selected) { false }
            )
        )
        return
    }
    // Without a parent, no info can be derived.
    val parentNode = layoutNode.parent ?: return
    // Info is inferred only for children of a selectable group.
    if (parentNode.config.getOrNull(SemanticsProperties.SelectableGroup) == null) return

    val collectionInfo = parentNode.config.getOrNull(SemanticsProperties.CollectionInfo)
    // A negative row or column count on the parent stops the inference.
    if (collectionInfo != null && (collectionInfo.rowCount < 0 || collectionInfo.columnCount < 0)) return
    // The node itself must carry a Selected state.
    if (!layoutNode.config.contains(SemanticsProperties.Selected)) return

    val validNodes = arrayListOf<SemanticsNode>()
    var aboveCount = 0

    // Collects the selectable siblings and counts those placed before this node. The node joins
    // validNodes but never adds to aboveCount.
    parentNode.getChildren(includeReplacedSemantics = false, includeFakeNodes = false)
        .forEach { node ->
            if (node.config.contains(SemanticsProperties.Selected)) {
                validNodes.add(node)
                if (node.layoutNode.placeOrder < layoutNode.layoutNode.placeOrder) {
                    aboveCount++
                }
            }
        }

    if (validNodes.isNotEmpty()) {
        // Example: three selectable siblings side by side, with this node placed third, give
        // aboveCount 2 and linear, so row 0, column 2. Stacked vertically, they give row 2, column
        // 0. Each item spans one row and one column.
        val isLinear = isLinearAligned(validNodes)
        val rowIndex = if (isLinear) 0 else aboveCount
        val columnIndex = if (isLinear) aboveCount else 0
        val selected = layoutNode.config.getOrElse(SemanticsProperties.Selected) { false }

        info.setCollectionItemInfo(
            AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(rowIndex, 1, columnIndex, 1, false, selected)
        )
    }
}

suspend fun transformDrawableToBitmap(
    result: ExecuteResult,
    request: ImageRequest,
    options: Options,
    imageLoader: EventListener
): ExecuteResult {
    val transformations = request.transformations
    // With no transformations, the result is returned unchanged.
    if (transformations.isEmpty()) return result

    val drawable = result.image.asDrawable(request.context.resources)
    val isBitmapDrawable = drawable is BitmapDrawable
    // A non-bitmap drawable is returned untouched when conversion to bitmap is not allowed.
    if (!isBitmapDrawable && !request.allowConversionToBitmap) return result

    // An existing bitmap is reused when its config is in VALID_TRANSFORMATION_CONFIGS, with a null
    // config counted as ARGB_8888. Otherwise the drawable is drawn into a new bitmap using the
    // options' config, size and scale, and whether precision is INEXACT.
    val input = if (drawable is BitmapDrawable &&
        VALID_TRANSFORMATION_CONFIGS.contains(drawable.bitmap.config ?: Bitmap.Config.ARGB_8888)) {
        drawable.bitmap
    } else {
        DrawableUtils.convertToBitmap(
            drawable,
            options.bitmapConfig,
            options.size,
            options.scale,
            options.precision == Precision.INEXACT
        )
    }

    // transformStart and transformEnd bracket the chain with the input bitmap and the final
    // bitmap.
    imageLoader.transformStart(request, input)
    var output = input
    // Transformations run in list order, each receiving the previous output. ensureActive after
    // each step lets cancellation stop the chain between steps.
    for (index in transformations.indices) {
        output = transformations[index].transform(output, options.size)
        currentCoroutineContext().ensureActive()
    }
    imageLoader.transformEnd(request, output)

    // The final bitmap is wrapped as a new image; the sampling flag, data source and disk cache
    // key come from the original result.
    return ExecuteResult(
        BitmapDrawable(request.context.resources, output).asImage(),
        result.isSampled,
        result.dataSource,
        result.diskCacheKey
    )
}

// Sends without suspending when possible, otherwise blocks the calling thread until the send finishes.
fun <E> SendChannel<E>.collectFlowValue(element: E) {
    // A successful trySend returns at once.
    if (!trySend(element).isFailure) return
    runBlocking {
        // Exceptions thrown by send are captured and dropped, so the caller sees no failure from a
        // closed channel.
        runCatching { send(element) }
    }
}
