/*
 * Gathers unrelated static helpers in the companion of an abstract LabelFormatter subclass whose
 * only abstract member is handleEntry. The helpers cover main-thread checks and posting,
 * conversion between Android's 3x3 Matrix values and a 4x4 column-major array, Compose image and
 * round-button composables, float packing, type-system rewriting, lifecycle waiting, navigation
 * registration, blocking Firebase token fetches and storage Uri parsing, protobuf extension access
 * and lookup of image-request extras. No mutable state is shared. runOnMainThread and
 * checkMainThread both decide through isOnMainThread. DrawPainter delegates to PainterImage, and
 * replaceArguments and withArgumentsOrDefaults both end in withArgumentsAndAttributes.
 */
package app.helpers

import app.annotations.AnnotationList
import app.annotations.AnnotationSet
import app.annotations.EmptyAnnotations
import app.appcheck.AppCheckClient
import app.appcheck.AppCheckTokenResult
import app.appcheckapi.AppCheckSource
import app.attributes.TypeAttributeUtils
import app.authapi.AuthTokenSource
import app.buttons.ButtonStyles
import app.callbacks.Action
import app.callbacks.ValueCallback
import chart.format.LabelFormatter
import app.chartdata.ChartEntry
import app.clip.ClipModifiers
import app.helpers.CommonUtils
import app.compose.ComposableContent
import app.compose.ComposeUtils
import app.concurrent.AbvRecordingMapper
import app.controls.Buttons
import app.errors.ErrorType
import app.extras.ExtraKey
import app.geometry.InsetValues
import app.graphics.Palette
import app.graphics.TintFilter
import app.image.DescriptionSemantics
import app.image.ImageMeasurePolicy
import app.image.ImageRestartLambda
import app.insets.InsetsCompat
import app.layout.ScaleMode
import app.layout.ScaleModes
import app.lifecycle.StartedObserver
import app.navigation.RouteGraphBuilder
import app.node.NodeOps
import app.painter.ImagePainter
import app.protobuf.ExtendableMessage
import app.protobuf.MessageExtension
import app.recording.CircleButtonContent
import app.reflect.ClassReference
import app.coil.result.ImageRequest
import app.request.RequestOptions
import app.restart.CircleButtonRestart
import app.screens.ScreenDestinationBuilder
import app.screens.ScreenNavigator
import app.semantics.SemanticsModifiers
import app.shapes.ShapeDefaults
import app.storage.StorageEndpoints
import app.constants.Dimens
import app.typefactory.TypeFactory
import app.types.FlexibleType
import app.types.KotlinType
import app.types.SimpleType
import app.types.TypeAttributes
import app.ui.Alignments
import app.ui.ContentAlignment
import app.ui.EmptyModifier
import app.ui.ModifierMaterializer
import app.ui.UiModifier
import app.vector.VectorImage
import app.vector.VectorPainters
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.lifecycle.G_2
import androidx.lifecycle.H_2
import androidx.lifecycle.N_2
import androidx.lifecycle.Q_2
import com.jalrezo.masterapp.extensions.TransitionFactory
import com.google.android.gms.common.internal.Objects
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Subclasses get the LabelFormatter contract plus handleEntry, which receives each ChartEntry. The
 * companion helpers never call handleEntry.
 */
abstract class InsetsConverter : LabelFormatter {
    abstract fun handleEntry(item: ChartEntry)

    companion object {
        // Every MODE constant below holds 0, so their values can't tell them apart.
        const val MODE_X = 0
        const val MODE_Y = 0
        const val MODE_Z = 0
        const val MODE_A = 0
        const val MODE_B = 0
        const val MODE_C = 0
        const val MODE_D = 0
        const val MODE_D0 = 0
        const val MODE_E = 0
        const val MODE_E0 = 0
        const val MODE_F = 0
        const val MODE_F0 = 0

        // When the caller is already on the main thread, the runnable runs synchronously before
        // this returns. Otherwise it is posted to a Handler on the main Looper, and the Boolean
        // from post is passed to checkState along with the message. Android's Handler.post returns
        // false when the Looper is exiting.
        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            if (isOnMainThread()) {
                runnable.run()
            } else {
                AbvRecordingMapper.checkState(
                    "Unable to post to main thread",
                    Handler(Looper.getMainLooper()).post(runnable)
                )
            }
        }

        // Writes the 2D part of the 4x4 array [values] into [matrix],
        // then restores the first nine entries of [values].
        @JvmStatic
        fun transposeMatrixValues(matrix: Matrix, values: FloatArray) {
            // values must hold at least 16 floats as a column-major 4x4 matrix (index = column * 4
            // + row). The nine originals are saved first because the first nine slots are reused
            // as the 3x3 buffer handed to setValues.
            val x = values[0]
            val y = values[1]
            val z = values[2]
            val a = values[3]
            val b = values[4]
            val c = values[5]
            val d = values[6]
            val e = values[7]
            val f = values[8]
            val tx = values[12]
            val ty = values[13]
            val w = values[15]
            // Reorders to Android's row-major 3x3 order by taking 4x4 entries 0, 4, 12, 1, 5, 13,
            // 3, 7 and 15. A translation by (10, 20) is stored at 4x4 indices 12 and 13, and it
            // lands in 3x3 slots 2 and 5. This is the exact inverse of toMatrix4x4Values.
            values[0] = x
            values[1] = b
            values[2] = tx
            values[3] = y
            values[4] = c
            values[5] = ty
            values[6] = a
            values[7] = e
            values[8] = w
            matrix.setValues(values)
            // Writes back the saved entries so the caller's 4x4 array is unchanged after the call.
            values[0] = x
            values[1] = y
            values[2] = z
            values[3] = a
            values[4] = b
            values[5] = c
            values[6] = d
            values[7] = e
            values[8] = f
        }

        // Expands the 3x3 values of [matrix] into the 4x4 array [values].
        @JvmStatic
        fun toMatrix4x4Values(matrix: Matrix, values: FloatArray) {
            // getValues fills only slots 0 to 8 in row-major 3x3 order. The array must still hold
            // 16 floats, because slots 9 to 15 are written below.
            matrix.getValues(values)

            val x = values[0]
            val y = values[1]
            val z = values[2]
            val a = values[3]
            val b = values[4]
            val c = values[5]
            val d = values[6]
            val e = values[7]
            val f = values[8]

            // Places each 3x3 entry at column * 4 + row of a column-major 4x4 matrix. Row and
            // column 2 become the identity z axis (values[10] = 1, the rest 0), and the
            // translation lands at 12 and 13. For example, 3x3 slot 2 (x translation) moves to
            // index 12.
            values[0] = x
            values[1] = a
            values[2] = 0.0f
            values[3] = d
            values[4] = y
            values[5] = b
            values[6] = 0.0f
            values[7] = e
            values[8] = 0.0f
            values[9] = 0.0f
            values[10] = 1.0f
            values[11] = 0.0f
            values[12] = z
            values[13] = c
            values[14] = 0.0f
            values[15] = f
        }

        // Draws [painter] in a layout node, adding content-description semantics when given.
        // [changed] and [defaults] are the composer's change and default-argument bit masks.
        @JvmStatic
        fun PainterImage(
            painter: ImagePainter,
            contentDescription: String?,
            modifier: UiModifier,
            alignment: ContentAlignment,
            contentScale: ScaleMode,
            alpha: Float,
            colorFilter: TintFilter?,
            composer: l_2,
            changed: Int,
            defaults: Int
        ) {
            // The parameter copies are reassigned only when a defaults bit asks for the default
            // value. They are also what the restart lambda below captures.
            var modifier2 = modifier
            var alignment2 = alignment
            var contentScale2 = contentScale
            var alpha2 = alpha
            val colorFilter2: TintFilter?
            val changed2 = composer as o_2
            changed2.V(1142754848)
            // Each parameter owns a 3-bit slot in changed and dirty: painter uses mask 6,
            // contentDescription 0x30, modifier 0x180, and so on up to colorFilter 0x180000. A
            // slot is filled here only when the caller left it zero, and it gets either the higher
            // flag (4, 32, 256...) or the lower one (2, 16, 128...) depending on the composer
            // call.
            var dirty = if (changed and 6 == 0) (if (changed2.i(painter)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (changed2.g(contentDescription)) 32 else 16)
            }
            // The defaults bits map as 4 to modifier, 8 to alignment, 16 to contentScale, 32 to
            // alpha and 64 to colorFilter. A defaulted parameter gets both flags of its slot, for
            // example 0x180 for modifier, instead of being checked against the composer.
            if (defaults and 4 != 0) {
                dirty = dirty or 0x180
            } else if (changed and 0x180 == 0) {
                dirty = dirty or (if (changed2.g(modifier)) 256 else 128)
            }
            if (defaults and 8 != 0) {
                dirty = dirty or 0xc00
            } else if (changed and 0xc00 == 0) {
                dirty = dirty or (if (changed2.g(alignment)) 2048 else 1024)
            }
            if (defaults and 16 != 0) {
                dirty = dirty or 0x6000
            } else if (changed and 0x6000 == 0) {
                dirty = dirty or (if (changed2.g(contentScale)) 16384 else 8192)
            }
            if (defaults and 32 != 0) {
                dirty = dirty or 0x30000
            } else if (changed and 0x30000 == 0) {
                dirty = dirty or (if (changed2.d(alpha)) 131072 else 65536)
            }
            if (defaults and 64 != 0) {
                dirty = dirty or 0x180000
            } else if (changed and 0x180000 == 0) {
                dirty = dirty or (if (changed2.g(colorFilter)) 1048576 else 524288)
            }
            // Mask 0x92493 takes bit 0 and the lower flag bit of all seven slots, and 599186 is
            // 0x92492. So the second argument is false only when every slot holds its lower flag
            // and bit 0 is clear. For example, painter 2 and description 16 with every other slot
            // at its lower flag gives false.
            if (changed2.K(dirty and 1, dirty and 0x92493 != 599186)) {
                val emptyModifier = EmptyModifier.instance
                if (defaults and 4 != 0) {
                    modifier2 = emptyModifier
                }
                if (defaults and 8 != 0) {
                    alignment2 = Alignments.center
                }
                if (defaults and 16 != 0) {
                    contentScale2 = ScaleModes.fit
                }
                if (defaults and 32 != 0) {
                    alpha2 = 1.0f
                }
                // colorFilter2 is a val, so it is assigned on both branches. Here a set 64 bit
                // turns it into null.
                colorFilter2 = if (defaults and 64 != 0) null else colorFilter
                var semantics: UiModifier = emptyModifier
                // The semantics modifier is added only for a non-null description, so a null
                // description leaves the image without a content description. The T calls use
                // different keys for the two branches.
                if (contentDescription != null) {
                    changed2.T(1040425059)
                    // A new DescriptionSemantics is created and handed to e0 when the description
                    // slot of dirty is exactly 32, or when H() yields k_2.a. Otherwise the object
                    // returned by H() is reused.
                    val invalid = dirty and 0x70 == 32
                    var description = changed2.H()
                    if (invalid || description === k_2.a) {
                        description = DescriptionSemantics(contentDescription)
                        changed2.e0(description)
                    }
                    semantics = SemanticsModifiers.semantics(semantics, false, description as ValueCallback)
                    changed2.p(false)
                } else {
                    changed2.T(1040583841)
                    changed2.p(false)
                }
                // The order matters: semantics is appended after the caller's modifier, the pair
                // is clipped to bounds, and the painter with alignment, scale, alpha and filter is
                // applied on top.
                val paintedModifier = androidx.compose.ui.draw.a_2.d(
                    ClipModifiers.clipToBounds(modifier2.then(semantics)),
                    painter, alignment2, contentScale2, alpha2, colorFilter2, 2
                )
                val measurePolicy = ImageMeasurePolicy.instance
                val keyHash = changed2.Q
                val materialized = ModifierMaterializer.materialize(paintedModifier, changed2)
                val locals = changed2.m()
                val factory = NodeOps.nodeFactory
                changed2.X()
                if (changed2.P) {
                    changed2.l(factory)
                } else {
                    changed2.h0()
                }
                // The three setters are applied in this order: measure policy, then composition
                // locals, then the materialized modifier.
                androidx.compose.runtime.b_2.v(NodeOps.setMeasurePolicy, changed2, measurePolicy)
                androidx.compose.runtime.b_2.v(NodeOps.setLocals, changed2, locals)
                androidx.compose.runtime.b_2.v(NodeOps.setModifier, changed2, materialized)
                val keySetter = NodeOps.setKeyHash
                // The key hash is written only when P is set or when the value returned by H()
                // differs from keyHash.
                if (changed2.P || changed2.H() != keyHash) {
                    CommonUtils.updateKeyHash(keyHash, changed2, keyHash, keySetter)
                }
                changed2.p(true)
            } else {
                changed2.N()
                colorFilter2 = colorFilter
            }
            // The restart lambda receives the resolved values together with the original changed
            // and defaults masks. A rerun therefore sees the same default bits and resolves them
            // the same way again.
            val scope = changed2.r()
            scope?.updateScope(
                ImageRestartLambda(
                    painter, contentDescription, modifier2, alignment2, contentScale2, alpha2, colorFilter2, changed, defaults
                )
            )
        }

        // Same as [PainterImage] for a vector image, with the default alignment and scale.
        @JvmStatic
        fun DrawPainter(
            painter: VectorImage,
            contentDescription: String?,
            modifier: UiModifier,
            colorFilter: TintFilter?,
            composer: l_2,
            changed: Int,
            defaults: Int
        ) {
            // The same defaults bits as PainterImage are used, 4 for modifier and 0x40 for
            // colorFilter. Alignment, scale and alpha are always the center, fit and 1.0 values.
            val modifier2 = if (defaults and 4 != 0) EmptyModifier.instance else modifier
            val alignment = Alignments.center
            val contentScale = ScaleModes.fit
            val colorFilter2 = if (defaults and 0x40 != 0) null else colorFilter
            // defaults is passed as 0, so PainterImage keeps every value resolved here. Of
            // changed, only the bits in masks 112 and 896 are forwarded, plus bit 8.
            PainterImage(
                VectorPainters.rememberPainter(painter, composer), contentDescription, modifier2, alignment, contentScale,
                1.0f, colorFilter2, composer, (changed and 112) or 8 or (changed and 896), 0
            )
        }

        // Draws a circular button that can be clicked only while isRecording is false. Its content
        // comes from CircleButtonContent(isRecording).
        @JvmStatic
        fun CircleButton(
            isRecording: Boolean,
            onClick: Action,
            composer: l_2,
            changed: Int
        ) {
            val changed2 = composer as o_2
            changed2.V(-1762810049)
            // isRecording takes slot mask 6 and onClick takes slot mask 0x30. The layout is the
            // same as in PainterImage, with 4 or 2 and 32 or 16 as the two flags.
            var dirty = if (changed and 6 == 0) (if (changed2.h(isRecording)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (changed2.i(onClick)) 32 else 16)
            }
            // 0x13 selects bit 0 and the lower flag of both slots. The test equals 18 only when
            // both slots hold their lower flag (2 and 16) and bit 0 is clear. Only then is x()
            // consulted, and the button body is skipped for N().
            if (dirty and 0x13 == 18 && changed2.x()) {
                changed2.N()
            } else {
                val modifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.d(EmptyModifier.instance, 1.0f), 50
                    ),
                    Dimens.horizontalPadding, 0.0f, 2
                )
                val circleShape = ShapeDefaults.getCircleShape()
                val buttonColors = ButtonStyles.colors(Palette.containerColor, Palette.contentColor, 0L, 0L, changed2, 12)

                // dirty shr 3 moves the onClick slot (bits 4 and 5) into bits 1 and 2. Masking
                // with 0xe forwards it as the first slot of button. For example, a flag of 32
                // becomes 4.
                Buttons.button(
                    onClick, modifier, !isRecording, circleShape, buttonColors, null, null,
                    ComposeUtils.composableLambda(1701576825, CircleButtonContent(isRecording), changed2), changed2,
                    dirty.shr(3) and 0xe or 0x30000030
                )
            }
            val scope = changed2.r()
            // The restart lambda receives the original changed value, not dirty, together with a
            // constant 1.
            scope?.updateScope(CircleButtonRestart(isRecording, onClick, changed, 1))
        }

        // Packs val1's raw bits into the high half of the Long and val2's into the low half.
        // packFloats(1f, 2f) gives 0x3F80000040000000. The mask on the second value is required
        // because toLong sign-extends: -1f has bits 0xBF800000, which would otherwise become
        // 0xFFFFFFFFBF800000 and overwrite the high half.
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            // shifting by 32 to move first Float into the leftmost 32 bits,
            // then filling in the second float with an AND mask
            return (java.lang.Float.floatToRawIntBits(val1).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(val2).toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun KotlinType.asSimpleType(): SimpleType {
            // Only the unwrapped form is checked. Any other kind of unwrapped type fails with
            // IllegalStateException from error().
            return unwrap() as? SimpleType
                ?: error("This is should be simple type: $this")
        }

        // Suspends until the lifecycle has reached at least the started state.
        @JvmStatic
        suspend fun H_2.awaitStarted() {
            val lifecycle = this as Q_2
            // Fast path: if d already compares at or above STARTED, this returns without
            // suspending and registers no observer.
            if (lifecycle.d.compareTo(G_2.STARTED) >= 0) {
                return
            }
            // Held outside the suspension so the finally block can reach the observer on resume,
            // on cancellation or on an exception. It stays null if the suspend block never ran.
            var observer: N_2? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startedObserver = StartedObserver(continuation)
                    observer = startedObserver
                    // The StartedObserver wraps the continuation. The coroutine stays suspended
                    // until that observer resumes it or the coroutine is cancelled.
                    a(startedObserver)
                }
            } finally {
                // Runs on every exit path, so the observer is passed to b even when the wait was
                // cancelled.
                observer?.let { b(it) }
            }
        }

        // Passes the result of isOnMainThread and a fixed message to checkState. It calls nothing
        // when off the main thread beyond that check.
        @JvmStatic
        fun checkMainThread() {
            AbvRecordingMapper.checkState(
                "Not in application's main thread",
                isOnMainThread()
            )
        }

        @JvmStatic
        fun clamp(value: Int, lower: Int, upper: Int): Int {
            // Tests lower first. If lower exceeds upper, any value below lower still returns
            // lower. For example, clamp(15, 0, 10) is 10, clamp(-3, 0, 10) is 0, and clamp(5, 10,
            // 0) is 10.
            return if (value < lower) lower else if (value > upper) upper else value
        }

        // Looks up the ScreenNavigator from the builder's provider and builds a destination keyed
        // by extensionOwner around screen. The built destination is appended to destinations.
        @JvmStatic
        fun RouteGraphBuilder.registerListener(
            extensionOwner: ClassReference,
            r: TransitionFactory,
            g: TransitionFactory,
            b: TransitionFactory,
            a: TransitionFactory,
            screen: ComposableContent,
        ) {
            val factory = this.provider.getNavigator(AbvRecordingMapper.kotlinClassOf(ScreenNavigator::class.java)) as ScreenNavigator
            // The factories are assigned by position: r is enter, g is exit, b is popEnter and a
            // is popExit. Callers must pass them in that order.
            ScreenDestinationBuilder(factory, extensionOwner, screen).apply {
                this.enterTransition = r
                this.exitTransition = g
                this.popEnterTransition = b
                this.popExitTransition = a
            }.let {
                this.destinations.add(it.build())
            }
        }

        // Same as registerListener, but the destination is keyed by a name string, and each
        // transition may be null.
        @JvmStatic
        fun RouteGraphBuilder.registerListenerByName(
            name: String,
            r: kotlin.collections.t_2?,
            g: kotlin.collections.t_2?,
            b: kotlin.collections.t_2?,
            a: kotlin.collections.t_2?,
            screen: ComposableContent,
        ) {
            val factory = this.provider.getNavigator(AbvRecordingMapper.kotlinClassOf(ScreenNavigator::class.java)) as ScreenNavigator
            ScreenDestinationBuilder(factory, name, screen).apply {
                this.enterTransition = r
                this.exitTransition = g
                this.popEnterTransition = b
                this.popExitTransition = a
            }.let {
                this.destinations.add(it.build())
            }
        }


        /**
         * Retrieve (future) App Check token, or wait a timeout.
         *
         * @param appCheck App Check instance or `null` if not available.
         *
         * @returns App Check token (possibly a placeholder) or `null`.
         */
        @JvmStatic
        fun getAppCheckToken(appCheck: AppCheckSource?): String? {
            // A null source returns null at once, without blocking.
            if (appCheck == null) return null
            try {
                // Tasks.await blocks the calling thread for up to 30000 ms. Google Play services
                // rejects it on the main thread, so this must run on a background thread.
                val tokenResult: AppCheckTokenResult =
                    Tasks.await(
                        (appCheck as AppCheckClient).getToken(false),
                        30000L,
                        TimeUnit.MILLISECONDS
                    )
                // A result that carries an error still returns its token below. Only a warning is
                // logged.
                if (tokenResult.error != null) {
                    Log.w(
                        "StorageUtil",
                        "Error getting App Check token; using placeholder token instead. Error: " +
                                tokenResult.error
                    )
                }
                // ExecutionException, InterruptedException and TimeoutException are each logged
                // and end in null. Any other exception propagates to the caller.
                return tokenResult.token
            } catch (e: ExecutionException) {
                Log.e("StorageUtil", "Unexpected error getting App Check token: $e")
            } catch (e: InterruptedException) {
                Log.e("StorageUtil", "Unexpected error getting App Check token: $e")
            } catch (e: TimeoutException) {
                Log.e("StorageUtil", "Unexpected error getting App Check token: $e")
            }
            return null
        }

        /**
         * Retrieve (future) Auth token, or wait a timeout.
         *
         * @param auth Auth instance or `null` if not available.
         *
         * @return Auth token or `null`.
         */
        @JvmStatic
        fun getAuthToken(auth: AuthTokenSource?): String? {
            // A null auth produces a null token, which falls into the empty-token warning below
            // and returns null.
            try {
                val authToken =
                    if (auth != null) {
                        val firebaseAuth = auth as FirebaseAuth
                        val currentUser = firebaseAuth.f
                        val token =
                            firebaseAuth.d(
                                currentUser, false
                            )
                        // Blocks for up to 30000 ms on the task returned by d, so the same
                        // background-thread rule as getAppCheckToken applies.
                        val result =
                            Tasks.await(
                                token,
                                30000L,
                                TimeUnit.MILLISECONDS
                            )
                        result.token
                    } else {
                        null
                    }
                // TextUtils.isEmpty treats null and zero-length tokens alike. Both log a warning
                // and return null.
                if (TextUtils.isEmpty(authToken)) {
                    Log.w("StorageUtil", "no auth token for request")
                    return null
                } else {
                    return authToken
                }
            } catch (e: ExecutionException) {
                Log.e("StorageUtil", "error getting token " + e)
            } catch (e: InterruptedException) {
                Log.e("StorageUtil", "error getting token " + e)
            } catch (e: TimeoutException) {
                Log.e("StorageUtil", "error getting token " + e)
            }
            // Reached only after one of the three caught exceptions has been logged.
            return null
        }

        // Forwards a fixed inset type mask to impl and returns its InsetValues unchanged.
        @JvmStatic
        fun InsetsCompat.getSystemBarInsets(): InsetValues {
            return impl.getInsets(655)
        }

        // Checks hasExtension first, so an unset extension yields null and callers can chain with
        // ?. or ?:.
        @JvmStatic
        operator fun <ExtensionType : Any> ExtendableMessage.get(extension: MessageExtension<*, ExtensionType>): ExtensionType? {
            return if (hasExtension(extension))
                getExtension(extension)
            else
                null
        }

        /**
         * Returns the element at [index] of a repeated extension, or `null` when [index]
         * is past the stored elements.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <ExtensionElementType : Any> ExtendableMessage.getRepeatedExtension(
            extension: MessageExtension<*, List<ExtensionElementType>>,
            index: Int
        ): ExtensionElementType? {
            // Both the extension check and the repeated-field check run before the length is read.
            // A non-repeated descriptor throws IllegalArgumentException from require.
            verifyExtension(extension)
            val values = extensions
            val descriptor = extension.descriptor
            require(descriptor.isRepeated) { "getRepeatedField() can only be called on repeated fields." }
            val fields = values.fields
            val stored = fields.get(descriptor)
            // An unset field counts as size 0, so any index returns null. With three stored
            // elements, index 3 gives null and index 2 gives the third element. A negative index
            // is not filtered by this check and reaches the list access.
            return if (index < (if (stored == null) 0 else (stored as List<*>).size)) {
                verifyExtension(extension)
                require(descriptor.isRepeated) { "getRepeatedField() can only be called on repeated fields." }
                val list = fields.get(descriptor) ?: throw IndexOutOfBoundsException()
                // Stored values go through fromStoredValue before the unchecked cast to the
                // element type.
                extension.fromStoredValue((list as List<*>)[index]) as ExtensionElementType
            } else null
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> ImageRequest.resolveContextValue(key: ExtraKey): T? {
            // Searches in order: this request's extras, then the defaults' extras, then the key's
            // default. A key mapped to null counts as absent and falls through to the next source.
            // The cast is unchecked, so a wrong T surfaces only where the result is used.
            return (extras.values[key] ?: defaults.extras.values[key] ?: key.defaultValue) as T?
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> RequestOptions.resolveValue(key: ExtraKey): T? {
            // The same lookup as resolveContextValue without the defaults layer: these options'
            // extras first, then the key's default.
            return (extras.values[key] ?: key.defaultValue) as T?
        }

        @JvmStatic
        fun describeCaptureModes(modes: Int): String {
            val parts = ArrayList<String>()

            // The output order is fixed by these checks, not by bit value. For example, modes 5
            // gives "IMAGE_CAPTURE|PREVIEW". Bits other than 1, 2 and 4 are ignored.
            if (modes and 4 != 0) parts.add("IMAGE_CAPTURE")
            if (modes and 1 != 0) parts.add("PREVIEW")
            if (modes and 2 != 0) parts.add("VIDEO_CAPTURE")

            return parts.joinToString("|")
        }

        // Compares thread identity with the main Looper's thread, so it is true only on that exact
        // thread.
        @JvmStatic
        fun isOnMainThread(): Boolean = Looper.getMainLooper().thread == Thread.currentThread()

        // Declared as returning Nothing, so callers can use it after ?: in place of a missing
        // value.
        @JvmStatic
        fun throwMissingSavedState(key: String): Nothing {
            throw IllegalArgumentException(
                "No valid saved state was found for the key '$key'. It may be missing, " +
                        "null, or not of the expected type. This can occur if the value was saved with " +
                        "a different type or if the saved state was modified unexpectedly."
            )
        }

        /**
         * Converts a possible (http/https) Uri to a Google Cloud Storage "gs://" Uri.
         * @param rawString A firebase reference or an http download Uri
         * @return The "gs://" Uri, or `null` if [rawString] is empty
         */
        @JvmStatic
        fun toStorageUri(rawString: String?): Uri? {
            // Null and zero-length strings both return null. Every other input either yields a gs
            // Uri or throws IllegalArgumentException.
            if (TextUtils.isEmpty(rawString)) {
                return null
            }

            val baseUri: Uri = StorageEndpoints.baseUri

            // Standard firebase storage reference
            if (rawString!!.lowercase(Locale.getDefault()).startsWith("gs://")) {
                var encodedBucketName = ""
                // For gs input, the part after the scheme is normalized and then percent-encoded.
                // "%2F" is turned back into "/" so path separators survive while other characters
                // stay encoded.
                val bucketPath = PathUtils.normalizePath(rawString.substring("gs://".length))
                if (!TextUtils.isEmpty(bucketPath)) {
                    encodedBucketName = Preconditions.checkNotNull(Uri.encode(bucketPath)).replace("%2F", "/")
                }
                return Uri.parse("gs://$encodedBucketName")
            }
            // Otherwise expect an http(s) download url.
            val uri = Uri.parse(rawString)
            // The scheme check ignores case. A string without a scheme, or with any scheme other
            // than http or https, logs a warning and throws.
            val scheme = uri.scheme
            if (scheme == null ||
                (!Objects.equal(scheme.lowercase(Locale.getDefault()), "http") && !Objects.equal(
                    scheme.lowercase(Locale.getDefault()),
                    "https"
                ))
            ) {
                Log.w("StorageUtil", "FirebaseStorage is unable to support the scheme:$scheme")
                throw IllegalArgumentException("Uri scheme")
            }

            // expectedHostOccurrence is where the base authority appears inside the lowercased
            // request authority. 0 means path-style addressing, a value above 1 means a bucket
            // prefix before it, and -1 or 1 is rejected. uri.authority!! throws
            // NullPointerException when the Uri has none.
            val expectedHostOccurrence =
                uri.authority!!.lowercase(Locale.getDefault()).indexOf(baseUri.authority!!)
            // Encoded slashes are decoded so "/b/" and "/o/" can be found. For example, an encoded
            // path of /v0/b/photos/o/dir%2Fa.png becomes /v0/b/photos/o/dir/a.png.
            var downloadUrlPath = Preconditions.checkNotNull(uri.encodedPath)
                .replace("%2F", "/")

            val bucketName: String
            // parse the path: .../b/{bucketName}/o/{objectPath}
            if (expectedHostOccurrence == 0 && downloadUrlPath.startsWith("/")) {
                // Continuing the example: "/b/" is at 3, the next "/" after index 6 is at 12, and
                // "/o/" is at 12. The bucket is therefore photos and the object path is dir/a.png.
                val pathStart = downloadUrlPath.indexOf("/b/", 0)
                val pathEnd = downloadUrlPath.indexOf("/", pathStart + 3)
                val objectStart = downloadUrlPath.indexOf("/o/", 0)
                // A path without "/b/", or with nothing after the bucket name, throws. A missing
                // "/o/" is allowed and leaves an empty object path.
                if (pathStart == -1 || pathEnd == -1) {
                    Log.w(
                        "StorageUtil",
                        "Firebase Storage URLs must point to an object in your Storage Bucket. " +
                                "Please obtain a URL using the Firebase Console or getDownloadUrl()."
                    )
                    throw IllegalArgumentException(
                        "Firebase Storage URLs must point to an object in your Storage " +
                                "Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl()."
                    )
                }
                bucketName = downloadUrlPath.substring(pathStart + 3, pathEnd)
                if (objectStart != -1) {
                    downloadUrlPath = downloadUrlPath.substring(objectStart + 3)
                } else {
                    downloadUrlPath = ""
                }
            } else if (expectedHostOccurrence > 1) {
                // The bucket is everything before the character just ahead of the match. For
                // authority "photos." followed by the base authority, the occurrence is 7, so
                // substring(0, 6) gives photos.
                bucketName = uri.authority!!.substring(0, expectedHostOccurrence - 1)
            } else {
                // if none of these, it didn't meet our expectations.
                Log.w(
                    "StorageUtil",
                    "Firebase Storage URLs must point to an object in your Storage Bucket. " +
                            "Please obtain a URL using the Firebase Console or getDownloadUrl()."
                )
                throw IllegalArgumentException(
                    "Firebase Storage URLs must point to an object in your Storage " +
                            "Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl()."
                )
            }

            // Rejects an empty bucket name, for example from a path like "/b//o/x".
            Preconditions.checkNotEmpty(bucketName, "No bucket specified")

            // The path was taken from the encoded path, so it is set with encodedPath and isn't
            // encoded a second time.
            return Uri.Builder().scheme("gs").authority(bucketName).encodedPath(downloadUrlPath)
                .build()
        }

        @JvmStatic
        fun SimpleType.withArgumentsAndAttributes(
            newArguments: List<Any?>,
            newAttributes: TypeAttributes
        ): SimpleType {
            // An empty newArguments means "keep the current arguments", not "clear them". When the
            // attributes are also the same instance, the receiver itself is returned.
            if (newArguments.isEmpty() && newAttributes === this.attributes) return this
            if (newArguments.isEmpty()) return this.replaceAttributes(newAttributes)

            // Only this branch builds a new type from the arguments. ErrorType is rebuilt from its
            // own constructor, scope, kind, nullability and format arguments, with the new list.
            return when (this) {
                is ErrorType -> {
                    ErrorType(
                        typeConstructor,
                        scope,
                        kind,
                        newArguments,
                        nullable,
                        *formatArguments
                    )
                }

                else -> TypeFactory.simpleType(newAttributes, constructor, newArguments, isMarkedNullable)
            }
        }

        @JvmStatic
        fun KotlinType.replaceArguments(
            newArguments: List<Any?>,
            newAnnotations: AnnotationSet = annotations
        ): KotlinType {
            // Rewrites only when a non-empty argument list differs by identity from the current
            // one, or when the annotations differ by identity. Passing the same list instance with
            // the default annotations returns this.
            if ((newArguments.isNotEmpty() && newArguments !== arguments) || newAnnotations !== annotations) {
                val newAttributes =
                    TypeAttributeUtils.withAnnotations(
                        attributes,
                        when {
                            // An empty AnnotationList is replaced by the EmptyAnnotations instance
                            // before it is merged into the attributes.
                            newAnnotations is AnnotationList && newAnnotations.isEmpty() -> EmptyAnnotations.instance
                            else -> newAnnotations
                        }
                    )
                // A flexible type gets the same arguments and attributes on both bounds, and the
                // two are then joined again. A simple type is rewritten directly.
                return when (val unwrapped = unwrap()) {
                    is FlexibleType -> TypeFactory.flexibleType(
                        unwrapped.lowerBound.withArgumentsAndAttributes(
                            newArguments,
                            newAttributes
                        ),
                        unwrapped.upperBound.withArgumentsAndAttributes(
                            newArguments,
                            newAttributes
                        )
                    )

                    is SimpleType -> unwrapped.withArgumentsAndAttributes(newArguments, newAttributes)
                }
            }
            return this
        }

        // Both parameters default to the receiver's current values. Unlike replaceArguments there
        // is no identity check on the argument list, so a type that has arguments is rebuilt even
        // when called with no parameters.
        @JvmStatic
        fun SimpleType.withArgumentsOrDefaults(
            newArguments: List<Any?> = arguments,
            newAttributes: TypeAttributes = attributes
        ) = withArgumentsAndAttributes(newArguments, newAttributes)
    }
}
