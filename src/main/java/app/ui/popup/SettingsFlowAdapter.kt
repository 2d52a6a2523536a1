/*
 * Bundles six one-argument callbacks under one function type, with kind choosing the branch and
 * five generic slots holding what that branch casts back: showing a popup window (0), taking one
 * drag event into spring state (1), registering an activity result launcher (2), drawing a text
 * cursor over content (3), filling an input request (4), and toggling a flag then launching a
 * scroll effect (other). Slot types must match the branch or the cast throws.
 */
package app.ui.popup

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.LayoutDirection
import app.launcher.LauncherHolder
import app.callbacks.ResultCallback
import app.text.edit.EditCallback
import app.text.field.ActionCallback
import app.text.field.CursorMetrics
import app.text.field.Style
import app.text.input.FontScale
import app.text.input.InputNodeHolder
import app.text.input.InputRequest
import app.text.value.Density
import app.text.value.InputOptions
import app.text.value.SizeHolder
import app.ui.drag.DragEventBuffer
import app.ui.gesture.Gesture
import app.ui.material.ScrollEffect
import app.ui.scroll.DeltaConverter
import app.ui.scroll.Spring1x1
import app.ui.scroll.SpringKt
import app.ui.state.Scroller
import app.ui.zoom.ZoomState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round

class SettingsFlowAdapter : Lambda<Any>, (Any?) -> Any {
    val kind: Int
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?

    constructor(
        holder: LauncherHolder,
        registry: ActivityResultRegistry,
        key: String,
        contract: ActivityResultContract<Any?, Any?>,
        state: MutableState<Any?>
    ) : super(1) {
        // Sets kind 2; key goes to arg4 and contract to arg3, the slots branch 2 reads them from.
        kind = 2
        arg1 = holder
        arg2 = registry
        arg4 = key
        arg3 = contract
        arg5 = state
    }

    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
    }

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val popupState = arg1 as PopupState
                val layoutParams = popupState.layoutParams
                // The popup view is added to the window manager before its parameters are applied;
                // the returned PopupCallback wraps the same popup with kind 1.
                popupState.windowManager.addView(popupState, layoutParams)
                popupState.updateParameters(
                    arg2 as () -> Unit,
                    arg3 as SyncRepository,
                    arg4 as String,
                    arg5 as LayoutDirection
                )
                return PopupCallback(popupState, 1)
            }
            1 -> {
                // Takes at most one pending drag event per call and returns whether one was found;
                // with none, the Ref holders keep their values.
                val currentValue = (p1 as Number).toFloat()
                val buffer = arg1 as DragEventBuffer
                val bounds = DragEventBuffer.pollEvent(buffer.channel)
                if (bounds != null) {
                    buffer.processEvent(bounds)
                    val ref = arg2 as Ref.ObjectRef<Spring1x1>
                    // The spring state in the shared ObjectRef is replaced by its combination with
                    // the event, and its delta is adjusted and converted before being written to
                    // the FloatRef.
                    val newState = ref.element.combine(bounds)
                    ref.element = newState
                    val targetPx = newState.delta
                    val densityScope = arg4 as DeltaConverter
                    val targetDp = densityScope.toFloat(densityScope.adjust(targetPx))
                    (arg3 as Ref.FloatRef).element = targetDp
                    // The BooleanRef is true only when the new target differs from the passed-in
                    // value by more than SpringKt.isNearZero allows.
                    val needUpdate = !SpringKt.isNearZero(targetDp - currentValue)
                    (arg5 as Ref.BooleanRef).element = needUpdate
                }
                return bounds != null
            }
            2 -> {
                val callback = ResultCallback(arg5 as MutableState<Any?>, 1)
                val contract = arg3 as ActivityResultContract<Any?, Any?>
                // The launcher is registered under the stored key with a ResultCallback writing
                // into the stored state and kept in the holder; the returned PopupCallback wraps
                // the holder with kind 2.
                val launcher = (arg2 as ActivityResultRegistry).register(arg4 as String, contract, callback)
                val resolver = arg1 as LauncherHolder
                resolver.launcher = launcher
                return PopupCallback(resolver, 2)
            }
            3 -> {
                val drawParams = p1 as ContentDrawScope
                // Content is drawn first so the cursor line is painted over it; a zero cursor
                // alpha draws nothing more.
                drawParams.drawContent()
                val ratio = (arg1 as FontScale).cursorAlpha.floatValue()
                if (ratio != 0f) {
                    val sizeLong = (arg3 as SizeHolder).packedRange
                    // The upper 32 bits of the packed range give the offset whose cursor rect is
                    // taken; with no layout result the rect is empty at the origin.
                    val constraintPx = (arg2 as Density).mapOffset((sizeLong shr 32).toInt())
                    val metroOuter = (arg4 as Style).layoutResult()
                    val box = metroOuter?.let { it.layout.cursorRect(constraintPx) } ?: Rect(0f, 0f, 0f, 0f)

                    val boxerWidthPx = with(drawParams) { CursorMetrics.thickness.toPx() }
                    // Stroke width is the thickness in pixels floored, at least 1. Example: 3.4px
                    // gives 3 and half 1.5; a box left of 10.3 gives 11.8, odd width so 11.5,
                    // covering 10 to 13. With 2.7px the width is 2, and 11.3 rounds to 11,
                    // covering 10 to 12.
                    val heightAdj = floor(boxerWidthPx).coerceAtLeast(1f)
                    val half = heightAdj / 2

                    // keep the cursor line inside the drawing area
                    var centerX = (box.left + half).coerceAtMost(drawParams.size.width - half).coerceAtLeast(half)

                    // odd stroke widths are centred on a half pixel
                    centerX = if (heightAdj.toInt() % 2 == 1) {
                        floor(centerX) + 0.5f
                    } else {
                        round(centerX)
                    }

                    drawParams.drawLine(
                        arg5 as Brush,
                        Offset(centerX, box.top),
                        Offset(centerX, box.bottom),
                        strokeWidth = heightAdj,
                        alpha = ratio
                    )
                }
                return Unit
            }
            4 -> {
                val scope = p1 as InputRequest
                val node = (arg2 as InputNodeHolder).node
                scope.value = arg1 as SizeHolder
                scope.options = arg3 as InputOptions
                scope.onEdit = arg4 as EditCallback
                scope.onAction = arg5 as ActionCallback
                // A null node leaves field state, selection state and view configuration null in
                // the request.
                scope.fieldState = node?.fieldState
                scope.selectionState = node?.selectionState
                scope.viewConfiguration = node?.currentValueOf(LocalViewConfiguration)
                return Unit
            }
            else -> {
                val targetValue = (p1 as Number).toInt()
                val scrollState = arg2 as MutableState<Boolean>
                // The boolean state flips on every call, before the scroll effect is launched in
                // the stored scope with the int argument as its target.
                scrollState.value = !scrollState.value
                (arg1 as CoroutineScope).launch(
                    block = ScrollEffect(
                        arg3 as ZoomState,
                        targetValue,
                        arg4 as Gesture,
                        arg5 as Scroller,
                        null
                    )
                )
                return Unit
            }
        }
    }
}
