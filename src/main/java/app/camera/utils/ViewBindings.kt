/*
 * Builds Camera2 capture requests from a CaptureConfig and also holds several unrelated static
 * helpers: error mapping, a lifecycle-aware Compose flow, serializer wrappers, resolver-context
 * derivation, view lookup, paragraph binary searches and color math. For capture requests, build
 * first picks a template or reprocess builder, then writes the capture intent, FPS range,
 * stabilization, JPEG keys and finally every generic option before adding targets and the tag. The
 * instance side is a RawValueConverter whose conversions depend on subclasses. fromRawValue
 * range-checks the raw value, calls the abstract forward conversion and validates the result
 * against the unit. toRawValue reverses a value through DensitySolver, using the same bounds and
 * forward function.
 */
package app.camera.utils

import android.graphics.Color
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.util.Log
import android.util.Range
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.camera.core.CaptureConfig
import app.dispatch.CaptureMetadataSource
import app.camera.core.CaptureSurface
import app.camera.core.Config
import app.camera.core.ConfigOption
import app.camera.core.Option
import app.camera.core.OptionDefaults
import app.camera.logging.CameraLog
import app.camera.options.RequestOptionsBuilder
import app.camera.quirks.CaptureRequestFlags
import app.error.CommonError
import app.error.ErrorType
import app.logging.AppLog
import app.math.Rounding
import app.measurement.methods.DensitySolver
import app.measurement.methods.MethodLibType
import conversion.ConversionParameters
import conversion.ConvertedValue
import conversion.RawValue
import app.measurement.units.RawValueConverter
import app.reflect.annotations.AnnotationSet
import app.reflect.components.TypeParameterLookup
import app.reflect.context.ResolverContext
import app.reflect.descriptors.ContainerDescriptor
import app.reflect.lookup.LazyTypeParameterLookup
import app.reflect.structure.TypeParameterOwner
import app.shared.SharedState
import app.text.PackedRange
import app.text.TextLine
import app.util.Preconditions
import com.jalrezo.masterapp.domain.error.NetworkException
import java.util.Collections
import java.util.Objects
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable

abstract class Camera2CaptureRequestBuilder : RawValueConverter {

    companion object {
        private const val TAG = "Camera2CaptureRequestBuilder"

        // Stabilization modes as reported by CaptureConfig.
        private const val STABILIZATION_OFF = 1
        private const val STABILIZATION_ON = 2

        const val NONE = 0

        @JvmField
        var sharedState: SharedState? = null

        /**
         * NetworkException is tested before the general mapping, so it always becomes Unknown even
         * if it is also one of the listed types. Every result keeps the original throwable.
         */
        @JvmStatic
        fun Throwable.toCommonError(): CommonError {
            if (this is NetworkException) {
                // A network error carries no status code here, so it maps to an unknown error.
                return CommonError(ErrorType.Unknown, this)
            }
            // The first matching branch wins and subclasses match their parent. For example, a
            // NumberFormatException is an IllegalArgumentException, so it maps to
            // ErrorType.IllegalArgumentException. Anything unlisted becomes Unknown.
            val type = when (this) {
                is NullPointerException -> ErrorType.NullPointerException
                is IllegalStateException -> ErrorType.IllegalStateException
                is IllegalArgumentException -> ErrorType.IllegalArgumentException
                is ArrayIndexOutOfBoundsException -> ErrorType.ArrayIndexOutOfBoundsException
                is SSLPeerUnverifiedException -> ErrorType.SecurityCheck
                else -> ErrorType.Unknown
            }
            return CommonError(type, this)
        }

        /** Emits [flow] only while the current lifecycle is at least started. */
        @JvmStatic
        @Composable
        fun <T> rememberFlowWithLifecycle(flow: Flow<T>): Flow<T> {
            val lifecycle = LocalLifecycleOwner.current.lifecycle
            // Keying remember on both flow and lifecycle rebuilds the wrapper only when one of
            // them changes. Without it, each recomposition would hand collectors a new flow and
            // restart collection.
            return remember(flow, lifecycle) {
                // flowWithLifecycle stops collecting upstream when the lifecycle drops below
                // STARTED and starts again when it returns.
                flow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            }
        }

        /**
         * Returns null for signs, non-digits or overflow. For example, "-1" and "4294967296" both
         * give null.
         */
        @JvmStatic
        fun parseUInt(value: String): UInt? = value.toUIntOrNull()

        /**
         * Same rule for ULong: "18446744073709551616", one past the maximum, gives null.
         */
        @JvmStatic
        fun String.parseULong(): ULong? = toULongOrNull()

        @JvmStatic
        fun <K, V> mapSerializer(
            keySerializer: KSerializer<K>,
            valueSerializer: KSerializer<V>
        ): KSerializer<Map<K, V>> = MapSerializer(keySerializer, valueSerializer)

        /**
         * The returned serializer also accepts and writes null, wrapping the receiver for non-null
         * values.
         */
        @JvmStatic
        fun <T : Any> KSerializer<T>.nullableSerializer(): KSerializer<T?> = nullable

        /**
         * Copies every option from config onto builder. Each option must be a ConfigOption whose
         * token is a CaptureRequest.Key, otherwise the cast throws ClassCastException.
         */
        @JvmStatic
        fun applyOptionsToBuilder(
            builder: CaptureRequest.Builder,
            config: Config
        ) {
            val requestOptions = RequestOptionsBuilder.from(config).build()

            for (option in requestOptions.listOptions()) {
                @Suppress("UNCHECKED_CAST")
                val key = (option as ConfigOption).token as CaptureRequest.Key<Any?>
                // A key the builder rejects only gets logged and skipped, so one unsupported key
                // does not stop the remaining options from being applied.
                try {
                    @Suppress("UNCHECKED_CAST")
                    builder.set<Any?>(key, requestOptions.retrieveOption(option as Option<Any?>))
                } catch (e : IllegalArgumentException) {
                    CameraLog.error("Camera2CaptureRequestBuilder", "CaptureRequest.Key is not supported: ${key}")
                }
            }
        }

        /**
         * Overrides CONTROL_CAPTURE_INTENT in just two cases. TEMPLATE_RECORD with recordAsPreview
         * gets PREVIEW, and TEMPLATE_VIDEO_SNAPSHOT with snapshotAsStill gets STILL_CAPTURE. Any
         * other combination leaves the template's own intent untouched.
         */
        @JvmStatic
        fun applyCaptureIntent(
            builder: CaptureRequest.Builder,
            template: Int,
            captureFlags: CaptureRequestFlags
        ) {
            val captureIntentMap: Map<CaptureRequest.Key<*>, Any>
            if (template == CameraDevice.TEMPLATE_RECORD && captureFlags.recordAsPreview) {
                val intentMap = HashMap<CaptureRequest.Key<*>, Any>()
                intentMap.put(
                    CaptureRequest.CONTROL_CAPTURE_INTENT,
                    CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW
                )
                // The map is a read-only view over the local HashMap, so nothing can add entries
                // before the loop below writes them.
                captureIntentMap = Collections.unmodifiableMap(intentMap)
            } else if (template == CameraDevice.TEMPLATE_VIDEO_SNAPSHOT) {
                if (captureFlags.snapshotAsStill) {
                    val intentMap = HashMap<CaptureRequest.Key<*>, Any>()
                    intentMap.put(
                        CaptureRequest.CONTROL_CAPTURE_INTENT,
                        CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE
                    )
                    captureIntentMap = Collections.unmodifiableMap(intentMap)
                } else {
                    captureIntentMap = Collections.emptyMap()
                }
            } else {
                captureIntentMap = Collections.emptyMap()
            }
            // add respective map for target template
            for (entry in captureIntentMap.entries) {
                @Suppress("UNCHECKED_CAST")
                builder.set<Any?>(
                    entry.key as CaptureRequest.Key<Any?>,
                    entry.value
                )
            }
        }

        /** Scales the alpha channel of [color] by [alpha]. */
        @JvmStatic
        fun withAlpha(color: Int, alpha: Float): Int =
            (color and 0xffffff) or (((color shr 24 and 0xff) * alpha).toInt() shl 24)

        /**
         * Returns null when device is null or the config has no surfaces. The order of writes
         * matters: applyOptionsToBuilder runs after the explicit intent, FPS, stabilization and
         * JPEG writes, so a generic option with the same key overrides them.
         */
        @JvmStatic
        @Throws(CameraAccessException::class)
        fun build(
            captureConfig: CaptureConfig,
            device: CameraDevice?,
            configuredSurfaceMap: HashMap<CaptureSurface?, Surface?>,
            wasRepeating: Boolean,
            captureRequestOptions: CaptureRequestFlags
        ): CaptureRequest? {
            if (device == null) {
                return null
            }

            // A read-only view of the config's surfaces; the loop only reads it.
            val surfaceSet = Collections.unmodifiableList(captureConfig.surfaces)
            val deviceSurfaces: MutableList<Surface> = ArrayList<Surface>()

            // Every config surface must already map to a device Surface. A missing entry or a null
            // value makes requireNotNull throw IllegalArgumentException before any builder is
            // created.
            for (surface in surfaceSet) {
                val deviceSurface = configuredSurfaceMap.get(surface)
                requireNotNull(deviceSurface) { "DeferrableSurface not in configuredSurfaceMap" }
                deviceSurfaces.add(deviceSurface)
            }

            // Only reached with an empty surface list, since every successful iteration adds one
            // Surface.
            if (deviceSurfaces.isEmpty()) {
                return null
            }

            val captureRequestBuilder: CaptureRequest.Builder
            val templateType = captureConfig.templateType

            val inputConfig: CaptureMetadataSource? = captureConfig.reprocessMetadata
            // Reprocessing needs the ZSL template and a metadata source whose result is a
            // TotalCaptureResult. If either is missing, the normal path below runs.
            if (templateType == CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG
                && inputConfig != null
                && inputConfig.captureResult() is TotalCaptureResult
            ) {
                CameraLog.debug(TAG, "createReprocessCaptureRequest")
                captureRequestBuilder =
                    device.createReprocessCaptureRequest(inputConfig.captureResult() as TotalCaptureResult)
            } else {
                CameraLog.debug(TAG, "createCaptureRequest")
                // ZSL without a usable reprocess result falls back to a regular template: PREVIEW
                // if the request was repeating, STILL_CAPTURE otherwise.
                captureRequestBuilder =
                    if (templateType == CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG)
                        device.createCaptureRequest(if (wasRepeating) CameraDevice.TEMPLATE_PREVIEW else CameraDevice.TEMPLATE_STILL_CAPTURE)
                    else
                        device.createCaptureRequest(templateType)
            }

            // Apply the given captureRequestOptions to the builder
            applyCaptureIntent(captureRequestBuilder, templateType, captureRequestOptions)

            // Attach all parameters from sessionConfig to the builder
            val externalSessionConfig = captureConfig.options
            // A missing FPS option makes retrieveOption throw IllegalArgumentException, which
            // leaves the default in place. A stored null makes requireNonNull below throw
            // NullPointerException instead.
            var fpsRange = OptionDefaults.DEFAULT
            try {
                fpsRange = externalSessionConfig.retrieveOption<Range<Int?>>(CaptureConfig.FPS_RANGE)
            } catch (ignored: IllegalArgumentException) {
                // do nothing just use the defined default
            }
            // CONTROL_AE_TARGET_FPS_RANGE is written only when the configured range differs from
            // OptionDefaults.DEFAULT, so the template's own range stays otherwise.
            if (Objects.requireNonNull<Range<Int?>?>(fpsRange) != OptionDefaults.DEFAULT) {
                var targetFpsRange = OptionDefaults.DEFAULT
                try {
                    targetFpsRange = externalSessionConfig.retrieveOption<Range<Int?>>(CaptureConfig.FPS_RANGE)
                } catch (ignored: IllegalArgumentException) {
                    // do nothing just use the defined default
                }
                captureRequestBuilder.set<Range<Int?>?>(
                    CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                    Objects.requireNonNull<Range<Int?>?>(targetFpsRange)
                )
            }

            // Stabilization is switched off as soon as either mode asks for it.
            if (captureConfig.previewStabilizationMode() != STABILIZATION_OFF
                && captureConfig.videoStabilizationMode() != STABILIZATION_OFF
            ) {
                // Traced cases: preview 2 with video not 1 gives PREVIEW_STABILIZATION. Preview 0
                // with video 2 gives ON. Preview 0 with video 0 sets nothing and keeps the
                // template default. Either value 1 reaches the OFF branch.
                if (captureConfig.previewStabilizationMode() == STABILIZATION_ON) {
                    captureRequestBuilder.set<Int?>(
                        CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                        CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_PREVIEW_STABILIZATION
                    )
                } else if (captureConfig.videoStabilizationMode() == STABILIZATION_ON) {
                    captureRequestBuilder.set<Int?>(
                        CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                        CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON
                    )
                }
            } else {
                captureRequestBuilder.set<Int?>(
                    CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                    CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_OFF
                )
            }
            val options = externalSessionConfig

            // Each JPEG key is written only when present in optionMap, so retrieveOption is never
            // called for an absent key.
            if (options.optionMap.containsKey(CaptureConfig.JPEG_ORIENTATION)) {
                captureRequestBuilder.set<Int?>(
                    CaptureRequest.JPEG_ORIENTATION, options
                        .retrieveOption<Int?>(CaptureConfig.JPEG_ORIENTATION)
                )
            }
            // The quality is stored as Int but the Camera2 key takes a Byte; quality values 0 to
            // 100 fit unchanged.
            if (options.optionMap.containsKey(CaptureConfig.JPEG_QUALITY)) {
                captureRequestBuilder.set<Byte?>(
                    CaptureRequest.JPEG_QUALITY,
                    options.retrieveOption<Int>(CaptureConfig.JPEG_QUALITY).toByte()
                )
            }

            // Generic options are applied last on purpose, so they win over any key already set
            // above.
            applyOptionsToBuilder(captureRequestBuilder, options)

            for (surface in deviceSurfaces) {
                captureRequestBuilder.addTarget(surface)
            }

            // The tag travels with the request and can be read back through CaptureRequest.getTag
            // when results arrive, letting callers match results to this config.
            captureRequestBuilder.setTag(captureConfig.tag)

            return captureRequestBuilder.build()
        }

        /**
         * A reduced build: it adds no targets and no ZSL reprocess or fallback, and skips the FPS,
         * stabilization and JPEG writes. It passes templateType straight to the device, then
         * applies the intent override and the generic options. Returns null only when device is
         * null.
         */
        @JvmStatic
        @Throws(CameraAccessException::class)
        fun buildWithoutTarget(
            captureConfig: CaptureConfig, device: CameraDevice?,
            captureRequestOptions: CaptureRequestFlags
        ): CaptureRequest? {
            if (device == null) {
                return null
            }

            val templateType = captureConfig.templateType
            CameraLog.debug(TAG, "template type = $templateType")

            // create capture request builder
            val builder = device.createCaptureRequest(templateType)

            // Attach all parameters from sessionConfig to the builder
            val options: Config = captureConfig.options

            applyCaptureIntent(builder, templateType, captureRequestOptions)

            applyOptionsToBuilder(builder, options)

            return builder.build()
        }

        @JvmStatic
        fun requireSet(type: Class<*>, value: Any?) {
            // The message uses canonicalName, which is null for anonymous or local classes, giving
            // "null must be set".
            if (value == null) {
                throw IllegalStateException(type.canonicalName + " must be set")
            }
        }

        @JvmStatic
        fun requireProvided(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun ResolverContext.childContext(
            containingDeclaration: ContainerDescriptor,
            typeParameterOwner: TypeParameterOwner? = null
        ): ResolverContext {
            // The default qualifiers are resolved only when first read. LazyThreadSafetyMode.NONE
            // does no locking, so that first read should stay on one thread.
            val defaultQualifiers = lazy(LazyThreadSafetyMode.NONE) {
                resolveDefaultQualifiers(containingDeclaration)
            }
            // A new lazy lookup is created only when a type-parameter owner is given; otherwise
            // the child shares the parent's lookup.
            val lookup: TypeParameterLookup =
                if (typeParameterOwner != null) {
                    LazyTypeParameterLookup(this, containingDeclaration, typeParameterOwner, 0)
                } else {
                    typeParameterLookup
                }
            return ResolverContext(components, lookup, defaultQualifiers)
        }

        @JvmStatic
        fun ResolverContext.withAdditionalAnnotations(additionalAnnotations: AnnotationSet): ResolverContext {
            // An empty annotation set returns the receiver itself, so callers may get the same
            // instance back. Otherwise only the default qualifiers are re-derived, and components
            // and lookup are shared.
            if (additionalAnnotations.isEmpty()) {
                return this
            }
            val defaultQualifiers = lazy(LazyThreadSafetyMode.NONE) {
                resolveDefaultQualifiers(additionalAnnotations)
            }
            return ResolverContext(components, typeParameterLookup, defaultQualifiers)
        }

        /** Looks up [id] in the direct children of [view], if it is a [ViewGroup]. */
        @JvmStatic
        fun findViewInChildren(id: Int, view: View): View? {
            // A non-group view yields null, and the group's own id is never checked.
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (i in 0 until childCount) {
                // findViewById searches the child and its whole subtree, and the first child in
                // index order with a match wins.
                val found = view.getChildAt(i).findViewById<View>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        /**
         * Expects paragraphs sorted by position, each covering the half-open range [startIndex,
         * endIndex). For example, with [0,5) and [5,10), index 7 compares -1 against the first and
         * 0 against the second, returning 1.
         */
        @JvmStatic
        fun findParagraphByIndex(index: Int, paragraphs: List<TextLine>): Int {
            // An empty list makes last() throw NoSuchElementException before any check runs.
            val lastLineEnd = paragraphs.last().endIndex
            if (index > lastLineEnd) {
                Preconditions.failArgument("Index $index should be less or equal than last line's end $lastLineEnd")
            }
            val paragraphIndex = paragraphs.binarySearch { paragraph ->
                when {
                    paragraph.startIndex > index -> 1
                    paragraph.endIndex <= index -> -1
                    else -> 0
                }
            }
            // binarySearch returns -(insertionPoint)-1 when no paragraph contains index, so any
            // negative result here means index fell outside every range.
            if (paragraphIndex < 0 || paragraphIndex >= paragraphs.size) {
                Preconditions.failArgument(
                    "Found paragraph index $paragraphIndex should be in range [0, ${paragraphs.size})." +
                        "\nDebug info: index=$index, paragraphs=[" +
                        paragraphs.joinToString { "[${it.startIndex}, ${it.endIndex})" } + "]"
                )
            }
            return paragraphIndex
        }

        /**
         * Same search over [startLineIndex, endLineIndex). A miss is not checked and comes back
         * negative. For example, a line past the last paragraph of 3 gives -4.
         */
        @JvmStatic
        fun findParagraphByLineIndex(lineIndex: Int, paragraphs: List<TextLine>): Int =
            paragraphs.binarySearch { paragraph ->
                when {
                    paragraph.startLineIndex > lineIndex -> 1
                    paragraph.endLineIndex <= lineIndex -> -1
                    else -> 0
                }
            }

        @JvmStatic
        fun findParagraphByY(paragraphs: ArrayList<TextLine>, y: Float): Int {
            // Y values outside the text are clamped: at or above the top gives 0, and at or below
            // the last bottom gives lastIndex. Both cases skip the search.
            if (y <= 0.0f) {
                return 0
            }
            if (y >= paragraphs.last().bottom) {
                return paragraphs.lastIndex
            }
            // Inside the text, paragraphs cover [top, bottom). A y in a gap between two paragraphs
            // finds no match and returns a negative value.
            return paragraphs.binarySearch { paragraph ->
                when {
                    paragraph.top > y -> 1
                    paragraph.bottom <= y -> -1
                    else -> 0
                }
            }
        }

        /** Calls [action] for every non-empty paragraph that overlaps [range]. */
        @JvmStatic
        fun forEachParagraphInRange(
            paragraphs: ArrayList<TextLine>,
            range: PackedRange,
            action: (TextLine) -> Unit
        ) {
            // The walk starts at the paragraph containing range.min; failures from
            // findParagraphByIndex propagate. Example: range 3..12 over
            // [0,5),[5,5),[5,10),[10,15),[15,20) visits indices 0, 2 and 3, skips the empty one
            // and stops at 15.
            val paragraphIndex = findParagraphByIndex(range.min, paragraphs)
            for (i in paragraphIndex until paragraphs.size) {
                val paragraph = paragraphs[i]
                if (paragraph.startIndex >= range.max) {
                    break
                }
                // Paragraphs with equal start and end have no text, so action never sees them.
                if (paragraph.startIndex != paragraph.endIndex) {
                    action(paragraph)
                }
            }
        }

        /** Picks black or white, whichever reads better on [color]. */
        @JvmStatic
        fun contrastingTextColor(color: Int): Int =
            if ((color and 0xff) * 0.114f + ((color shr 8 and 0xff) * 0.587f + (color shr 16 and 0xff) * 0.299f) > 128.0f) {
                Color.BLACK
            } else {
                Color.WHITE
            }
    }

    /**
     * The drag-range hooks return 0 and onCaptured does nothing unless a subclass overrides them.
     */
    open fun verticalDragRange(): Int = 0

    open fun onCaptured(pointerId: Int, view: View) {}

    /**
     * The first when only validates the raw value against the bounds for its measure type. The
     * second computes the conversion. Unsupported types return null at the first when, so the
     * second's else is reached only if measureType changes between reads.
     */
    override fun fromRawValue(rawValue: RawValue, parameters: ConversionParameters): ConvertedValue? {
        when (rawValue.measureType) {
            MethodLibType.densitymeter -> {
                val min = minDensity()
                val max = maxDensity()
                val value = rawValue.value
                // The negated comparisons also reject NaN, because every comparison with NaN is
                // false. Example: density 1.3 against the default 0.7 to 1.2 returns null before
                // any conversion.
                if (!(min <= value) || !(value <= max)) {
                    return null
                }
            }
            MethodLibType.zalveza -> {
                val min = minRefractiveIndex()
                val max = maxRefractiveIndex()
                val value = rawValue.value
                if (!(min <= value) || !(value <= max)) {
                    return null
                }
            }
            else -> {
                // The message is logged only when AppLog.sink is set, through android.util.Log
                // directly. Anonymous subclasses get an empty tag.
                if (AppLog.sink != null) {
                    Log.i(this::class.simpleName ?: "", "Unsupported measureType: ${rawValue.measureType}")
                }
                return null
            }
        }
        val converted = when (rawValue.measureType) {
            MethodLibType.densitymeter -> fromDensity(rawValue.value, rawValue.temperature, parameters)
            MethodLibType.zalveza -> fromRefractiveIndex(rawValue.value, rawValue.temperature, parameters)
            else -> {
                if (AppLog.sink != null) {
                    Log.i(this::class.simpleName ?: "", "Unsupported measureType: ${rawValue.measureType}")
                }
                return null
            }
        }
        // Rounding to the unit's resolution is used only for the range test; the returned value is
        // the unrounded result. A NaN result returns null.
        if (!converted.isNaN()
            && Rounding.roundToResolution(unit.resolution, converted) in unit.getValidRange(rawValue.measureType)
        ) {
            return ConvertedValue(converted, rawValue.temperature, unit)
        }
        return null
    }

    /**
     * Chooses the solver by saveRawValueAs, passing the same bounds used by fromRawValue and the
     * forward conversion as the function to invert. A NaN solution or any other type returns null.
     */
    override fun toRawValue(value: Double, temperature: Double, parameters: ConversionParameters): RawValue? {
        return when (saveRawValueAs) {
            MethodLibType.densitymeter -> {
                val density = DensitySolver.solveDensity(value, temperature, minDensity(), maxDensity()) { raw, rawTemperature ->
                    fromDensity(raw, rawTemperature, parameters)
                }
                if (density.isNaN()) null else RawValue(density, temperature, MethodLibType.densitymeter)
            }
            MethodLibType.zalveza -> {
                val refractiveIndex = DensitySolver.solveRefractiveIndex(value, temperature, minRefractiveIndex(), maxRefractiveIndex()) { raw, rawTemperature ->
                    fromRefractiveIndex(raw, rawTemperature, parameters)
                }
                if (refractiveIndex.isNaN()) null else RawValue(refractiveIndex, temperature, MethodLibType.zalveza)
            }
            else -> null
        }
    }

    /**
     * Default bounds that subclasses may override. They drive both the input check in fromRawValue
     * and the search limits in toRawValue.
     */
    open fun maxDensity(): Double = 1.2

    open fun minDensity(): Double = 0.7

    open fun maxRefractiveIndex(): Double = 1.5073

    open fun minRefractiveIndex(): Double = 1.3157

    open fun horizontalDragRange(view: View): Int = 0

    abstract fun onDragStateChanged(state: Int)

    abstract fun onDragPositionChanged(view: View, left: Int, top: Int)

    abstract fun onDragReleased(view: View, xVelocity: Float, yVelocity: Float)

    abstract fun canCapture(pointerId: Int, view: View): Boolean

    abstract fun clampHorizontal(value: Int, view: View): Int

    abstract fun clampVertical(value: Int, view: View): Int

    /**
     * Forward conversions serve both directions: fromRawValue calls them directly and toRawValue
     * inverts them through DensitySolver. Returning NaN makes either path yield null.
     */
    abstract fun fromDensity(density: Double, temperature: Double, parameters: ConversionParameters): Double

    abstract fun fromRefractiveIndex(refractiveIndex: Double, temperature: Double, parameters: ConversionParameters): Double
}
