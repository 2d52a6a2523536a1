/*
 * Gathers unrelated static helpers in the companion of an abstract class whose one abstract
 * member, createScope, subclasses supply. The helpers share no state and fall into groups: strict
 * Bundle readers that hand a missing key to SavedStateErrors; Kotlin type-descriptor utilities
 * that walk upper bounds and type arguments recursively; view, text, animation, bitmap and OpenGL
 * matrix helpers; Compose wiring that scopes a navigation entry's owners and saveable state; and
 * numeric code for a least-squares fit and pointer velocity history. The Compose pair needs a set
 * order: LocalOwnersProvider installs the entry's owners before ProvideSaveableState creates its
 * ViewModel. Among the type helpers, hasRecursiveUpperBound delegates to dependsOnClass, which,
 * like collectTypeParameters, recurses into itself.
 */
package app.helpers

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.opengl.Matrix
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.EdgeEffect
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.unit.Density
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.brewing.project.InstrumentAssociation
import app.drawable2.RangeUtil
import app.image.BitmapConfigs
import app.image.DecodeSizing
import app.image.DrawableSizes
import app.image.ImageScale
import app.image.ImageSize
import app.navigation.EntryIdViewModel
import app.navigation.StateHolderReference
import app.recording2.ChooseRecordingViewModel
import app.recording2.RecordingPickerGraph
import app.recording2.RecordingsRoute
import app.scroll.FlingConstants
import app.selection.SelectionHolder
import app.selection.SelectionValue
import app.types.ScopeKey
import app.types.ScopeResult
import app.types.ScopeValue
import app.util.Preconditions
import app.velocity.PointerVelocityTracker
import com.jalrezo.masterapp.enums.FontEnum
import com.jalrezo.masterapp.extensions.AnimationRunnable
import com.jalrezo.masterapp.extensions.InsetsAttachListener
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreen
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import com.ixvevio.core.model.DoubleValues
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.inheritEnhancement
import kotlin.reflect.jvm.internal.impl.types.replace
import kotlin.reflect.jvm.internal.impl.types.replaceAnnotations

abstract class CommonUtils {

    companion object {
        const val FLAG_A = 0
        const val FLAG_B = 0
        const val FLAG_C = 0
        const val FLAG_D = 0
        const val FLAG_E = 0
        const val FLAG_F = 0
        const val FLAG_G = 0
        const val FLAG_H = 0
        const val FLAG_I = 0

        @JvmStatic
        fun formatCollectionBlock(collection: Collection<*>): String {
            if (!collection.isEmpty()) {
                // The items are joined with ",\n" between them and a newline at each end, and
                // trimIndent then drops those blank first and last lines. For ["a", "b"] the
                // joined text "\na,\nb\n" becomes "a,\nb", and the result is "a,\nb},". An empty
                // collection skips all of this.
                return collection.joinToString(separator = ",\n", prefix = "\n", postfix = "\n").trimIndent() + "},"
            }
            return " }"
        }

        @JvmStatic
        fun builtInsOf(type: KotlinType): KotlinBuiltIns {
            // The built-ins come from the type's constructor, so they match the module that
            // produced this type.
            return type.constructor.builtIns
        }

        @JvmStatic
        fun getRequiredDouble(bundle: Bundle, key: String): Double {
            // A primitive getter cannot report a missing key, so the value is read twice with
            // opposite sentinel defaults. A stored value can equal only one of the two defaults,
            // while a missing key returns each default in turn. Storing Double.MIN_VALUE itself is
            // still accepted, because the second read then returns the stored value rather than
            // MAX_VALUE.
            val value = bundle.getDouble(key, Double.MIN_VALUE)
            if (value == Double.MIN_VALUE && bundle.getDouble(key, Double.MAX_VALUE) == Double.MAX_VALUE) {
                SavedStateErrors.keyOrValueNotFound(key)
            }
            return value
        }

        @JvmStatic
        fun getRequiredFloat(bundle: Bundle, key: String): Float {
            // Same two-read check as getRequiredDouble, with Float.MIN_VALUE and Float.MAX_VALUE
            // as the sentinels.
            val value = bundle.getFloat(key, Float.MIN_VALUE)
            if (value == Float.MIN_VALUE && bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
                SavedStateErrors.keyOrValueNotFound(key)
            }
            return value
        }

        @JvmStatic
        fun getRequiredInt(bundle: Bundle, key: String): Int {
            // Same two-read check with Int sentinels. If Int.MIN_VALUE is stored, the first read
            // matches the sentinel, but the second read returns Int.MIN_VALUE instead of
            // Int.MAX_VALUE, so no error is reported.
            val value = bundle.getInt(key, Int.MIN_VALUE)
            if (value == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
                SavedStateErrors.keyOrValueNotFound(key)
            }
            return value
        }

        @JvmStatic
        fun getRequiredLong(bundle: Bundle, key: String): Long {
            // Same two-read check with Long.MIN_VALUE and Long.MAX_VALUE as the sentinels.
            val value = bundle.getLong(key, Long.MIN_VALUE)
            if (value == Long.MIN_VALUE && bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
                SavedStateErrors.keyOrValueNotFound(key)
            }
            return value
        }

        @JvmStatic
        fun findClassUpperBound(typeParameter: TypeParameterDescriptor): KotlinType {
            typeParameter.upperBounds.isEmpty()
            // Prefer the first bound that is a real class (not an interface or annotation)
            return typeParameter.upperBounds.firstOrNull { type ->
                val classDescriptor = type.constructor.declarationDescriptor as? ClassDescriptor
                // Only interfaces and annotation classes are passed over, so ordinary classes,
                // enum classes and objects all qualify. When none qualifies, the first declared
                // bound is returned, and first() throws NoSuchElementException if the parameter
                // has no bounds at all.
                classDescriptor != null && classDescriptor.kind != ClassKind.INTERFACE && classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: typeParameter.upperBounds.first()
        }

        @JvmStatic
        fun getRequiredBundle(bundle: Bundle, key: String): Bundle {
            // Bundle.getBundle returns null both for a missing key and for a key that holds a
            // value of another type, so either case reaches keyOrValueNotFound.
            return bundle.getBundle(key) ?: SavedStateErrors.keyOrValueNotFound(key)
        }

        @JvmStatic
        fun getRequiredParcelableList(bundle: Bundle, key: String): ArrayList<*> {
            val parcelableClass = Bundle::class
            val javaClass = parcelableClass.java
            // The Class-typed getter exists from API 34 onward. Older releases fall back to the
            // untyped getter. Both read the list elements as Bundle.
            val list = if (Build.VERSION.SDK_INT >= 34) {
                bundle.getParcelableArrayList(key, javaClass)
            } else {
                bundle.getParcelableArrayList<Bundle>(key)
            }
            return list ?: SavedStateErrors.keyOrValueNotFound(key)
        }

        @JvmStatic
        fun getRequiredString(bundle: Bundle, key: String): String {
            // A key that is present but mapped to null is treated as missing.
            return bundle.getString(key) ?: SavedStateErrors.keyOrValueNotFound(key)
        }

        @JvmStatic
        fun getRequiredStringArray(bundle: Bundle, key: String): Array<String> {
            return bundle.getStringArray(key) ?: SavedStateErrors.keyOrValueNotFound(key)
        }

        /**
         * Reports whether any upper bound of the parameter refers back to that parameter, for
         * example T : Comparable<T>.
         */
        @JvmStatic
        fun hasRecursiveUpperBound(
            typeParameter: TypeParameterDescriptor,
            selfConstructor: TypeConstructor?,
            visited: Set<TypeParameterDescriptor>?
        ): Boolean {
            val upperBounds = typeParameter.upperBounds
            if (upperBounds.isEmpty()) {
                return false
            }
            for (type in upperBounds) {
                // The target is the parameter's own default type constructor, so dependsOnClass
                // searches each bound for a use of the parameter itself.
                if (dependsOnClass(type, typeParameter.defaultType.constructor, visited)) {
                    // When selfConstructor is given, a self-referring bound counts only if its
                    // outer constructor is selfConstructor. Any other self-referring bound is
                    // skipped, and the loop goes on to the next bound.
                    if (selfConstructor != null && type.constructor != selfConstructor) {
                        continue
                    }
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun setTextHighlightingSuffix(
            target: TextView,
            text: String?,
            highlight: Boolean,
            enabled: Boolean
        ) {
            if (text == null) {
                target.text = null
                return
            }
            // The last character is dimmed only when the text is non-empty, is not the single
            // excluded character, and both flags are set. Any other text, including the empty
            // string, is shown unchanged.
            if (text.isNotEmpty() && text != "\u2014" && enabled && highlight) {
                val spannableString = SpannableString(text)
                // The span covers just the final character and keeps the view's current text color
                // at alpha 127 of 255, which is about half opacity.
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ColorUtils.setAlphaComponent(
                            target.currentTextColor,
                            127
                        )
                    ), text.length - 1, text.length, 33
                )
                target.text = spannableString
            } else {
                target.text = text
            }
        }

        @JvmStatic
        fun hasNullValue(bundle: Bundle, key: String): Boolean {
            // This separates a key that is stored with a null value from a key that is absent.
            // Both would give null from get alone.
            return bundle.containsKey(key) && bundle.get(key) == null
        }

        @JvmStatic
        fun normalizePath(path: String?): String {
            if (TextUtils.isEmpty(path)) {
                return ""
            }
            // A path with no leading or trailing slash and no doubled slash is already normal, so
            // it is returned as is without rebuilding.
            if (!path!!.startsWith("/") && !path.endsWith("/") && !path.contains("//")) {
                return path
            }
            val sb = StringBuilder()
            // Splitting on "/" leaves empty segments wherever slashes lead, trail or repeat.
            // Dropping those segments and rejoining with single slashes turns "/a//b/" into "a/b".
            for (segment in path.split("/")) {
                if (!TextUtils.isEmpty(segment)) {
                    if (sb.isNotEmpty()) {
                        sb.append("/")
                        sb.append(segment)
                    } else {
                        sb.append(segment)
                    }
                }
            }
            return sb.toString()
        }

        /**
         * Fits y against a polynomial in x of degree min(2, sampleCount - 1) and writes the
         * coefficients, lowest power first, into coefficients. One point gives a constant, two
         * points give a line, and three or more give a quadratic. x and y must each hold at least
         * sampleCount values, and coefficients must hold at least degree + 1.
         */
        @JvmStatic
        fun solveLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
            var degree: Int
            if (sampleCount == 0) {
                Preconditions.throwIllegalArgument("At least one point must be provided")
            }
            degree = min(2, sampleCount - 1)
            val termCount = degree + 1
            // powers[term][sample] holds x[sample] raised to term. Each row is built from the
            // previous row with one multiplication, so for x = 3 the rows hold 1, 3 and 9.
            val powers = Array(termCount) { FloatArray(sampleCount) }
            for (sample in 0 until sampleCount) {
                powers[0][sample] = 1.0f
                for (term in 1 until termCount) {
                    powers[term][sample] = powers[term - 1][sample] * x[sample]
                }
            }
            // QR decomposition via Gram-Schmidt
            val orthonormal = Array(termCount) { FloatArray(sampleCount) }
            val upper = Array(termCount) { FloatArray(termCount) }
            for (term in 0 until termCount) {
                val column = orthonormal[term]
                val source = powers[term]
                System.arraycopy(source, 0, column, 0, sampleCount)
                // Classical Gram-Schmidt: projections onto the columns already orthonormalized are
                // subtracted, which leaves column orthogonal to all of them.
                for (previous in 0 until term) {
                    val basis = orthonormal[previous]
                    val dot = dotProduct(column, basis)
                    for (sample in 0 until sampleCount) {
                        column[sample] = column[sample] - (dot * basis[sample])
                    }
                }
                var norm = sqrt(dotProduct(column, column))
                // When a power column depends on earlier ones, for example when every x is equal,
                // its norm collapses toward zero. The clamp to 1e-6 keeps the division that
                // follows finite.
                if (norm < 1.0E-6f) {
                    norm = 1.0E-6f
                }
                val inverseNorm = 1.0f / norm
                var sample = 0
                while (sample < sampleCount) {
                    column[sample] = column[sample] * inverseNorm
                    sample++
                }
                val row = upper[term]
                var index = 0
                while (index < termCount) {
                    // This fills the upper-triangular factor: entries left of the diagonal are
                    // zero, and every other entry is the projection of a power column onto the new
                    // basis vector.
                    row[index] = if (index < term) 0.0f else dotProduct(column, powers[index])
                    index++
                }
            }
            // Back substitution
            var term = degree
            // The rows are solved from the highest power down, so every coefficient on the
            // right-hand side is already known when row term uses it. With degree 2, c2 is
            // computed first, then c1 from c2, then c0 from c1 and c2.
            while (term >= 0) {
                var value = dotProduct(orthonormal[term], y)
                val row = upper[term]
                val next = term + 1
                if (next <= degree) {
                    var index = degree
                    while (true) {
                        value -= row[index] * coefficients[index]
                        if (index == next) {
                            break
                        }
                        index--
                    }
                }
                // The diagonal entry is the clamped norm from above, so it is at least 1e-6 and
                // this division stays finite.
                coefficients[term] = value / row[term]
                term--
            }
        }

        @JvmStatic
        fun applyRotationAroundCenter(matrix: FloatArray, degrees: Float) {
            // android.opengl.Matrix post-multiplies, so points are first shifted by -0.5, then
            // rotated about the z axis, then shifted back. This rotates about the center (0.5,
            // 0.5) of the unit square rather than about the origin.
            Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f)
            Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f)
            Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f)
        }

        @JvmStatic
        fun applyVerticalFlip(matrix: FloatArray) {
            // Mirrors y about 0.5 by the same translate, scale and translate-back pattern, which
            // maps y to 1 - y and leaves x unchanged.
            Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
            Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
            Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
        }

        @JvmStatic
        fun replaceAttributes2(type: KotlinType, annotations: Annotations): KotlinType {
            // When the type has no annotations and the new set is also empty, there is nothing to
            // replace, so the same instance is returned.
            if (type.annotations.isEmpty() && annotations.isEmpty()) {
                return type
            }
            return type.unwrap().replaceAttributes(type.attributes.replaceAnnotations(annotations))
        }

        /**
         * Replaces every type argument with a star projection, so that List<String> becomes
         * List<*>. Flexible types get the same change on both bounds, and the result keeps the
         * original type's enhancement.
         */
        @JvmStatic
        fun withExpandedParameters(type: KotlinType): UnwrappedType {
            val unwrapped = type.unwrap()
            val newType: UnwrappedType
            if (unwrapped is FlexibleType) {
                var lowerBound: SimpleType = unwrapped.lowerBound
                // Only types that have parameters and a declaration descriptor are rewritten. Any
                // other bound is kept unchanged.
                if (!lowerBound.constructor.parameters.isEmpty() && lowerBound.constructor.declarationDescriptor != null) {
                    lowerBound = lowerBound.replace(
                        lowerBound.constructor.parameters.map { StarProjectionImpl(it) })
                }
                var upperBound: SimpleType = unwrapped.upperBound
                if (!upperBound.constructor.parameters.isEmpty() && upperBound.constructor.declarationDescriptor != null) {
                    upperBound = upperBound.replace(
                        upperBound.constructor.parameters.map { StarProjectionImpl(it) })
                }
                newType = KotlinTypeFactory.flexibleType(lowerBound, upperBound)
            } else {
                if (unwrapped !is SimpleType) {
                    // After unwrap, a value that is neither a flexible type nor a simple type ends
                    // up here and throws.
                    throw NoWhenBranchMatchedException()
                }
                newType =
                    if (!unwrapped.constructor.parameters.isEmpty() && unwrapped.constructor.declarationDescriptor != null) {
                        unwrapped.replace(unwrapped.constructor.parameters.map { StarProjectionImpl(it) })
                    } else {
                        unwrapped
                    }
            }
            return newType.inheritEnhancement(unwrapped)
        }

        @JvmStatic
        fun setVisible(target: View, visible: Boolean) {
            // GONE removes the view from layout entirely instead of keeping its space, as
            // INVISIBLE would.
            target.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /**
         * Even steps scale the view toward scale and fade it out over 1200 ms with no delay. Odd
         * steps wait 1200 ms, then restore scale 1 and alpha 1 at once, because their duration is
         * zero. The end action receives the view, step + 1 and scale, so step 0 hands 1 onward.
         */
        @JvmStatic
        fun animateAlternatingScale(view: View, step: Int, scale: Float) {
            val nextStep = Ref.IntRef()
            nextStep.element = step + 1
            view.animate().scaleX(if (step % 2 == 0) scale else 1.0f).scaleY(
                if (step % 2 == 0) scale else 1.0f
            ).alpha(if (step % 2 == 0) 0.0f else 1.0f).setInterpolator(
                DecelerateInterpolator()
            ).setStartDelay(if (step % 2 == 0) 0L else 1200L).setDuration(
                if (step % 2 == 0) 1200L else 0L
            ).withEndAction(
                AnimationRunnable(
                    view,
                    nextStep,
                    scale
                )
            )
        }

        /**
         * Integer codes 0, 1 and 2 map to the three configs available on every API level. Codes 3
         * and 4 need API 26. Any other code, or 3 or 4 on an older device, falls back to
         * ARGB_8888.
         */
        @JvmStatic
        fun toBitmapConfig(config: Int): Bitmap.Config {
            if (config == 0) {
                return Bitmap.Config.ARGB_8888
            }
            if (config == 1) {
                return Bitmap.Config.ALPHA_8
            }
            if (config == 2) {
                return Bitmap.Config.RGB_565
            }
            if (Build.VERSION.SDK_INT >= 26 && config == 3) {
                return Bitmap.Config.RGBA_F16
            }
            return if (Build.VERSION.SDK_INT >= 26 && config == 4) {
                Bitmap.Config.HARDWARE
            } else Bitmap.Config.ARGB_8888

        }

        @JvmStatic
        fun bundleToMap(bundle: Bundle): Map<String, Any?> {
            // The bundle's size is passed as the capacity hint, and each stored value is copied
            // under its key, null values included.
            return buildMap(bundle.size()) {
                for (key in bundle.keySet()) {
                    put(key, bundle.get(key))
                }
            }
        }

        @JvmStatic
        fun tileModeName(mode: Int): String {
            // Codes 0 to 3 map to display names, and any other code gives "Unknown".
            if (equalsInt(mode, 0)) {
                return "Clamp"
            }
            if (equalsInt(mode, 1)) {
                return "Repeated"
            }
            if (equalsInt(mode, 2)) {
                return "Mirror"
            }
            return if (equalsInt(mode, 3)) {
                "Decal"
            } else "Unknown"

        }

        @Composable
        @JvmStatic
        fun RecordingPickerNavHost(unit: ReadingsUnit?, onRecordingSelected: (Any?, Any?) -> Unit) {
            // Both holders are remembered, so the dialog flag and the chosen recording survive
            // recomposition and are shared with the graph builder.
            val showDialog = remember { mutableStateOf(false) }
            val navController = rememberNavController()
            val selectedRecording = remember { mutableStateOf<Any?>(null) }
            // The host starts at RecordingsRoute. RecordingPickerGraph receives the holders and
            // the callback to define the destinations.
            NavHost(
                navController,
                RecordingsRoute,
                builder = RecordingPickerGraph(showDialog, navController, selectedRecording, unit, onRecordingSelected, 1)
            )
        }

        /**
         * Adds start, rounded up onto the step grid, and every later grid value up to and
         * including end. Each value is rebuilt as index * step + first instead of by repeated
         * addition, so rounding error does not accumulate. When step equals majorStep, only values
         * that pass RangeUtil.isEqual against majorStep are kept. Otherwise only the values that
         * fail that check are kept.
         */
        @JvmStatic
        fun addValuesInRange(
            values: DoubleValues,
            start: Double,
            end: Double,
            step: Double,
            majorStep: Double
        ) {
            var index = 0
            val sameStep = step == majorStep
            var first: Double = start
            // start is moved onto the grid with ceilTo only when RangeUtil.isEqual rejects it
            // against step. Otherwise the loop begins at start as given.
            if (!RangeUtil.isEqual(first, step)) {
                first = RangeUtil.ceilTo(first, step)
            }
            var value = first
            while (value <= end) {
                if (RangeUtil.isEqual(value, majorStep) == sameStep) {
                    values.add(value)
                }
                index++
                value = index * step + first
            }
        }

        @Composable
        @JvmStatic
        fun LocalOwnersProvider(
            entry: NavBackStackEntry,
            stateHolder: SaveableStateHolder,
            content: @Composable () -> Unit
        ) {
            // The back stack entry is provided as the ViewModel store, lifecycle and saved-state
            // registry owner. ViewModels created inside content are therefore scoped to this entry
            // and are cleared with it.
            CompositionLocalProvider(
                LocalViewModelStoreOwner provides entry,
                LocalLifecycleOwner provides entry,
                LocalSavedStateRegistryOwner provides entry
            ) {
                // ProvideSaveableState must run inside the providers, so that its EntryIdViewModel
                // belongs to this entry and not to an outer owner.
                ProvideSaveableState(stateHolder, content)
            }
        }

        @JvmStatic
        fun findLatestMatch(associations: List<InstrumentAssociation>?, instrumentId: Long?): InstrumentAssociation? {
            if (associations == null) {
                return null
            }
            // Among the associations for the given instrument, the one with the largest timestamp
            // is returned. Ties go to the first in list order. A null list or no match gives null.
            return associations.filter { it.instrumentId == instrumentId }.maxByOrNull { it.timestamp }
        }

        @Composable
        @JvmStatic
        fun RecordingsRouteScreen(
            viewModel: ChooseRecordingViewModel,
            unit: ReadingsUnit?,
            onRecordingSelected: (Any?) -> Unit
        ) {
            // Each flow is collected as Compose state, so any new value recomposes the screen with
            // the current project, recordings and tilt color.
            val selectedProject = viewModel.selectedProject.collectAsState()
            val recordings = viewModel.recordings.collectAsState()
            val tiltColor = viewModel.tiltColor.collectAsState()
            RecordingsScreen(
                Modifier,
                viewModel.title,
                selectedProject.value,
                recordings.value,
                false,
                readingsUnit = unit,
                onRecordingSelected = onRecordingSelected,
                tiltColor = tiltColor.value
            )
        }

        @Composable
        @JvmStatic
        fun ProvideSaveableState(stateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
            // The ViewModel lives in the entry's store provided by LocalOwnersProvider, so its id
            // stays the same across recompositions and configuration changes for as long as the
            // entry does.
            val viewModel = viewModel<EntryIdViewModel> { EntryIdViewModel(createSavedStateHandle()) }
            // The reference is reassigned on every composition, so it always points at the holder
            // passed in most recently.
            viewModel.stateHolderRef = StateHolderReference(stateHolder)
            // Saveable state inside content is stored under the entry's id, which keeps it
            // separate from other entries that share the same holder.
            stateHolder.SaveableStateProvider(viewModel.id, content)
        }

        @JvmStatic
        fun absorbEdgeEffect(
            edgeEffect: EdgeEffect,
            velocity: Float,
            size: Float,
            density: Density
        ): Float {
            // Predicted fling distance for the given velocity
            val physicalCoefficient = (density.density * 386.0878f * 160.0f * 0.84f).toDouble()
            val scaledVelocity = (abs(velocity) * 0.35f).toDouble()
            val friction = FlingConstants.friction * physicalCoefficient
            val log = ln(scaledVelocity / friction)
            val distance = (exp(FlingConstants.exponentNumerator / FlingConstants.exponentDenominator * log) * friction).toFloat()

            // The predicted distance is friction * (0.35 * |velocity| / friction) raised to the
            // FlingConstants ratio. The code computes it as exp of the ratio times the log.
            var result = velocity
            // On API 31 and later, the velocity is handed to the edge effect only when the
            // predicted distance fits within its current stretch scaled by size. Before API 31 the
            // limit is zero. The velocity is returned when absorbed and 0 otherwise.
            if (distance <= (if (Build.VERSION.SDK_INT >= 31) edgeEffect.distance else 0.0f) * size) {
                val absorbVelocity = velocity.roundToInt()
                if (Build.VERSION.SDK_INT >= 31) {
                    edgeEffect.onAbsorb(absorbVelocity)
                } else if (edgeEffect.isFinished) {
                    edgeEffect.onAbsorb(absorbVelocity)
                }
            } else {
                result = 0.0f
            }
            return result
        }

        @JvmStatic
        fun baseClassId(name: String): ClassId {
            return ClassId(StandardClassIds.BASE_KOTLIN_PACKAGE, Name.identifier(name))
        }

        @JvmStatic
        fun collectionsClassId(name: String): ClassId {
            return ClassId(StandardClassIds.BASE_COLLECTIONS_PACKAGE, Name.identifier(name))
        }

        @JvmStatic
        fun invertMap(map: LinkedHashMap<*, *>) {
            map.entries.associateBy({ it.value }, { it.key })
        }

        @JvmStatic
        fun primitiveArrayClassId(name: Name): ClassId {
            val arrayId = StandardClassIds.Array
            // The array short name is appended to the given name, so "Int" gives kotlin.IntArray
            // in the package of kotlin.Array.
            return ClassId(arrayId.packageFqName, Name.identifier(name.asString() + arrayId.shortClassName.asString()))
        }

        @JvmStatic
        fun reflectClassId(name: String): ClassId {
            return ClassId(StandardClassIds.BASE_REFLECT_PACKAGE, Name.identifier(name))
        }

        @JvmStatic
        fun unsignedClassId(classId: ClassId): ClassId {
            // A "U" is prefixed to the short name in the base kotlin package, so kotlin.Int maps
            // to kotlin.UInt.
            return ClassId(StandardClassIds.BASE_KOTLIN_PACKAGE, Name.identifier("U" + classId.shortClassName.asString()))
        }

        @JvmStatic
        fun updateTouchHistory(tracker: PointerVelocityTracker, change: PointerInputChange) {
            val yTracker = tracker.yTracker
            val xTracker = tracker.xTracker
            // A new press clears both axis histories and the last event time, so samples from an
            // earlier gesture never feed this one's velocity.
            if (change.changedToDownIgnoreConsumed()) {
                xTracker.samples.fill(null)
                xTracker.index = 0
                yTracker.samples.fill(null)
                yTracker.index = 0
                tracker.lastEventTime = 0L
            }
            val uptime = change.uptimeMillis
            // Samples are added for every event except the release. Batched historical positions
            // go first in time order, then the current position.
            if (!change.changedToUpIgnoreConsumed()) {
                val historical = change.historical
                for (index in historical.indices) {
                    val historicalChange = historical[index]
                    xTracker.addDataPoint(historicalChange.uptimeMillis, historicalChange.position.x)
                    yTracker.addDataPoint(historicalChange.uptimeMillis, historicalChange.position.y)
                }
                xTracker.addDataPoint(uptime, change.position.x)
                yTracker.addDataPoint(uptime, change.position.y)
            }
            // A release that comes more than 40 ms after the previous event clears both histories.
            // With the last move at 1000 ms and the release at 1050 ms, the 50 ms gap clears them,
            // so a finger that paused before lifting yields no velocity from old samples.
            if (change.changedToUpIgnoreConsumed() && uptime - tracker.lastEventTime > 40L) {
                xTracker.samples.fill(null)
                xTracker.index = 0
                yTracker.samples.fill(null)
                yTracker.index = 0
                tracker.lastEventTime = 0L
            }
            // This is set after the release check, which needs the previous event's time.
            tracker.lastEventTime = uptime
        }

        @JvmStatic
        fun animateTextSize(view: TextView, fromDimen: Int, toDimen: Int) {
            // The animator drives the float textSize property. getDimension returns pixels, so
            // each end value is divided by the display density first.
            val animator = ObjectAnimator.ofFloat(
                view,
                "textSize",
                view.resources.getDimension(fromDimen) / view.resources.displayMetrics.density,
                view.resources.getDimension(toDimen) / view.resources.displayMetrics.density
            )
            animator.duration = 200L
            animator.start()
        }

        @JvmStatic
        fun toBitmapOrThrow(image: AndroidImageBitmap?): Bitmap {
            // The parameter type is already AndroidImageBitmap?, so in effect this rejects null.
            if (image !is AndroidImageBitmap) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Bitmap")
            }
            return image.bitmap
        }

        @JvmStatic
        fun asTypeProjection(type: KotlinType): TypeProjectionImpl {
            return TypeProjectionImpl(type)
        }

        @JvmStatic
        fun clearSelection(holder: SelectionHolder) {
            // The shared state is set to NONE, so anything observing holder.state sees the cleared
            // selection.
            holder.state.value = SelectionValue.NONE
        }

        @JvmStatic
        fun dependsOnClass(
            type: KotlinType,
            typeConstructor: TypeConstructor?,
            visited: Set<TypeParameterDescriptor>?
        ): Boolean {
            // True when the type is the target itself, or when any type argument, searched to any
            // depth, contains it. For target T, Map<String, List<T>> yields true.
            if (type.constructor == typeConstructor) {
                return true
            }
            val classifier = type.constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters
            val declaredTypeParameters = classifier?.declaredTypeParameters
            return type.arguments.withIndex().any { (index, argument) ->
                val typeParameter = declaredTypeParameters?.getOrNull(index)
                // Star projections are skipped, and so is an argument whose declared parameter is
                // in visited. A null visited set filters nothing, so only star projections are
                // skipped then.
                if (typeParameter != null && visited != null && visited.contains(typeParameter) || argument.isStarProjection) {
                    false
                } else {
                    dependsOnClass(argument.type, typeConstructor, visited)
                }
            }
        }

        @JvmStatic
        fun toBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: ImageSize,
            scale: ImageScale,
            allowInexactSize: Boolean
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // The existing bitmap can be reused only when its config equals the one requested.
                // A null or hardware request is compared as ARGB_8888.
                if (bitmap.config == (if (config != null && !BitmapConfigs.isHardware(config)) config else Bitmap.Config.ARGB_8888)) {
                    if (allowInexactSize) {
                        return bitmap
                    }
                    // computeDstSize returns a packed Long with the width in the upper 32 bits and
                    // the height in the lower 32 bits. The bitmap is reused as is only when the
                    // resulting multiplier is exactly 1.0.
                    val dstSize = DecodeSizing.computeDstSize(bitmap.width, bitmap.height, size, scale, ImageSize.ORIGINAL)
                    if (DecodeSizing.computeSizeMultiplier(
                            bitmap.width,
                            bitmap.height,
                            (dstSize shr 32).toInt(),
                            (dstSize and 0xffffffffL).toInt(),
                            scale
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }
            val mutated = drawable.mutate()
            // A non-positive intrinsic width or height falls back to 512 on that side. A drawable
            // reporting 100 by 0 is drawn at 100 by 512 before the multiplier is applied.
            var width = DrawableSizes.widthOf(mutated)
            var height = 512
            if (width <= 0) {
                width = 512
            }
            val intrinsicHeight = DrawableSizes.heightOf(mutated)
            if (intrinsicHeight > 0) {
                height = intrinsicHeight
            }
            val dstSize = DecodeSizing.computeDstSize(width, height, size, scale, ImageSize.ORIGINAL)
            val multiplier = DecodeSizing.computeSizeMultiplier(
                width,
                height,
                (dstSize shr 32).toInt(),
                (dstSize and 0xffffffffL).toInt(),
                scale
            )
            // Both output dimensions use the same multiplier, so the aspect ratio of the drawable
            // size is kept up to rounding.
            val bitmapWidth = (width * multiplier).roundToInt()
            val bitmapHeight = (multiplier * height).roundToInt()
            val bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                if (config == null || BitmapConfigs.isHardware(config)) Bitmap.Config.ARGB_8888 else config
            )
            val bounds = mutated.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // Bounds are set to the whole bitmap only while drawing, then restored, so the
            // caller's drawable keeps its own bounds.
            mutated.setBounds(0, 0, bitmapWidth, bitmapHeight)
            mutated.draw(Canvas(bitmap))
            mutated.setBounds(left, top, right, bottom)
            return bitmap
        }

        @JvmStatic
        fun createProjection(
            type: KotlinType,
            projectionKind: Variance,
            typeParameter: TypeParameterDescriptor?
        ): TypeProjectionImpl {
            val variance: Variance
            // A projection that repeats the declared variance of its parameter, such as out on an
            // out parameter, is stored as INVARIANT. With a null parameter the kind is kept,
            // because null never equals a Variance.
            if (typeParameter?.variance == projectionKind) {
                variance = Variance.INVARIANT
            } else {
                variance = projectionKind
            }
            return TypeProjectionImpl(type, variance)
        }

        @JvmStatic
        fun currentThreadId(): Long {
            return Thread.currentThread().id
        }

        /**
         * Equal strings match. Otherwise current must be wrapped in one outer pair of parentheses,
         * and its trimmed inside must equal expected: "( abc )" matches "abc". A null expected
         * matches nothing after the first test.
         */
        @JvmStatic
        fun isTupleMatch(current: String, expected: String?): Boolean {
            if (current == expected) {
                return true
            }
            if (current.isNotEmpty()) {
                var depth = 0
                var position = 0
                for (c in current.toCharArray()) {
                    val index = position
                    position++
                    if (index == 0 && c != '(') {
                        return false
                    }
                    if (c != '(') {
                        // The outermost parenthesis must close only at the last character
                        if (c == ')' && --depth == 0 && index != current.length - 1) {
                            return false
                        }
                    } else {
                        depth++
                    }
                }
                // Only a balanced string gets here with depth zero. "((a)" keeps depth 1 and
                // fails.
                if (depth == 0) {
                    return current.substring(
                        startIndex = 1,
                        endIndex = current.length - 1
                    ).trim() == expected
                }
            }
            return false
        }

        @JvmStatic
        fun applyWindowInsets(
            view: View,
            insetsHandler: (WindowInsetsCompat, Insets, Insets) -> WindowInsetsCompat
        ) {
            // Padding and margins are captured once, at call time. Each insets pass hands these
            // originals to the handler, so repeated passes do not stack insets on already adjusted
            // values.
            val initialPadding = Insets.of(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
            val leftMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            val topMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            val rightMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            val bottomMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            val initialMargins = Insets.of(
                leftMargin,
                topMargin,
                rightMargin,
                bottomMargin
            )
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                insetsHandler(insets, initialPadding, initialMargins)
            }
            view.addOnAttachStateChangeListener(InsetsAttachListener())
            // Insets are requested at once only if the view is already attached. An unattached
            // view only gets the listeners added here.
            if (view.isAttachedToWindow) {
                view.requestApplyInsets()
            }
        }

        @JvmStatic
        fun dotProduct(first: FloatArray, second: FloatArray): Float {
            var dot = 0.0f
            // The length of first sets the loop bound, so second must be at least as long.
            for (index in first.indices) {
                dot += first[index] * second[index]
            }
            return dot
        }

        @JvmStatic
        fun equalsInt(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * Collects into result, in first-seen order and without duplicates, the type parameters
         * that type refers to, excluding the one whose constructor is baseType's.
         */
        @JvmStatic
        fun collectTypeParameters(
            type: KotlinType,
            baseType: SimpleType,
            result: LinkedHashSet<TypeParameterDescriptor>,
            visited: Set<TypeParameterDescriptor>?
        ) {
            val declarationDescriptor = type.constructor.declarationDescriptor
            if (declarationDescriptor is TypeParameterDescriptor) {
                // When the parameter reached is baseType's own, its upper bounds are searched in
                // its place. Any other parameter is recorded.
                if (type.constructor != baseType.constructor) {
                    result.add(declarationDescriptor)
                } else {
                    for (bound in declarationDescriptor.upperBounds) {
                        collectTypeParameters(bound, baseType, result, visited)
                    }
                }
            } else {
                val classifier = type.constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters
                val declaredTypeParameters: List<TypeParameterDescriptor>?
                if (classifier != null) {
                    declaredTypeParameters = classifier.declaredTypeParameters
                } else {
                    declaredTypeParameters = null
                }
                var index = 0
                val iterator = type.arguments.iterator()
                while (iterator.hasNext()) {
                    val nextIndex = index + 1
                    val argument = iterator.next()
                    val typeParameter = declaredTypeParameters?.getOrNull(index)
                    // An argument is followed only if it is not a star projection, its declared
                    // parameter is not in visited, its type is not already in result, and it is
                    // not baseType. These checks skip repeats and stop the search at baseType.
                    if ((typeParameter == null || visited == null || !visited.contains(typeParameter)) &&
                        !argument.isStarProjection &&
                        !result.contains(argument.type.constructor.declarationDescriptor) &&
                        argument.type.constructor != baseType.constructor
                    ) {
                        collectTypeParameters(argument.type, baseType, result, visited)
                    }
                    index = nextIndex
                }
            }
        }

        @JvmStatic
        fun setFont(view: TextView, font: FontEnum) {
            try {
                // Any failure while loading the font is swallowed, so the view keeps its previous
                // typeface.
                view.typeface = ResourcesCompat.getFont(view.context, font.fontRes)
            } catch (ignored: Throwable) { }
        }
    }

    /**
     * Each concrete subclass supplies how a ScopeResult is built from the given ScopeKey and
     * ScopeValue.
     */
    abstract fun createScope(p0: ScopeKey, p1: ScopeValue): ScopeResult
}
