/*
 * Holds the body of one of three composables, chosen by a kind that the public constructors set: a
 * project recording picker (0), a PDF page list (1) and a connected device view (2). Each
 * constructor packs its arguments into the same seven untyped slots. Invoke casts them back in the
 * order that constructor stored them, so a slot's meaning depends on kind. The receiver is also
 * untyped and must match the kind: it is unused for the picker, a BoxWithConstraintsScope for the
 * PDF list and PaddingValues for the device view.
 */
package tools.screens

import android.content.Context
import android.graphics.pdf.PdfRenderer
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.connecteddevice.ConnectedDeviceAnimatedContent
import app.connecteddevice.ConnectedDeviceState
import app.connecteddevice.ConnectedDeviceViewModel
import app.helpers.CommonUtils
import app.tools.ui.ToolInputItem
import app.ui.widgets.NotesListBuilder
import conversion.ConversionParameters
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import java.io.File
import java.util.UUID
import kotlin.math.sqrt

class ComposableSheetContent private constructor(
    private val kind: Int,
    private val callback: Any,
    private val state: State<*>,
    private val data: Any?,
    private val extra: Any,
    private val scope: Any,
    private val handler: Any
) {

    /**
     * Kind 0 slot order: callback holds the results, state the conversion parameters, data the
     * unit, extra the key state, scope the project id state and handler the loading flag.
     */
    constructor(
        results: SnapshotStateMap<ToolInputItem, String>,
        conversionParamsState: State<ConversionParameters>,
        keyState: MutableState<ToolInputItem?>,
        projectIdState: MutableState<UUID?>,
        loadingState: MutableState<Boolean>,
        unit: ReadingsUnit?
    ) : this(0, results, conversionParamsState, unit, keyState, projectIdState, loadingState)

    /**
     * Kind 2 stores onBackClick in callback, so the back handler goes into the first slot even
     * though it is the last parameter.
     */
    constructor(
        deviceState: State<ConnectedDeviceState>,
        viewModel: ConnectedDeviceViewModel,
        onDeviceClick: () -> Unit,
        onScanClick: () -> Unit,
        onDisconnectClick: () -> Unit,
        onBackClick: () -> Unit
    ) : this(2, onBackClick, deviceState, viewModel, onDeviceClick, onScanClick, onDisconnectClick)

    /**
     * Kind 1 stores the page callback in callback and the renderer state in state. The renderer
     * may still be null, which invoke handles.
     */
    constructor(
        pdfFile: File,
        context: Context,
        coroutineScope: CoroutineScope,
        renderLock: Mutex,
        rendererState: MutableState<PdfRenderer?>,
        onPage: Function1<*, *>
    ) : this(1, onPage, rendererState, pdfFile, context, coroutineScope, renderLock)

    @Composable
    operator fun invoke(receiver: Any) {
        when (kind) {

            0 -> {

                val unit = data as ReadingsUnit?
                val onProjectPicked = remember(unit, state, callback) {
                    val loadingState = handler as MutableState<Boolean>
                    val projectIdState = scope as MutableState<UUID?>
                    val conversionParamsState = state as State<ConversionParameters>
                    val keyState = extra as MutableState<ToolInputItem?>
                    val results = callback as SnapshotStateMap<ToolInputItem, String>
                    ProjectDataUpdater(results, keyState, projectIdState, conversionParamsState, loadingState, unit)
                }
                CommonUtils.RecordingPicker(unit, onProjectPicked)

            }

            1 -> {

                val boxScope = receiver as BoxWithConstraintsScope
                val density = LocalDensity.current
                // Converts the available width from dp to pixels so each page matches the screen
                // width. For example, 360 dp at density 3.0 gives 1080 px, and the next line then
                // yields a height of 1527 px.
                val pageWidth = with(density) { boxScope.maxWidth.toPx() }.toInt()
                // A-series page proportions: height = width * sqrt(2)
                val pageHeight = (pageWidth * sqrt(2.0f)).toInt()
                // With no renderer yet, pageCount is 0 and the list stays empty until the state
                // changes and triggers recomposition.
                val pageCount = (state.value as PdfRenderer?)?.pageCount ?: 0
                val modifier = Modifier.fillMaxSize()
                val arrangement = Arrangement.spacedBy(0.dp)
                val pdfFile = data as File
                val context = extra as Context
                val scopeValue = scope as CoroutineScope
                val renderLock = handler as Mutex
                // Every input is a key, so a change in width, such as after rotation, or in page
                // count rebuilds the list builder.
                val pageList = remember(pageCount, pdfFile, context, pageWidth, pageHeight, scopeValue, renderLock, state, callback) {
                    NotesListBuilder(
                        pageCount,
                        pdfFile,
                        context,
                        pageWidth,
                        pageHeight,
                        scopeValue,
                        renderLock,
                        state,
                        callback as Function1<*, *>
                    )
                }
                LazyColumn(
                    modifier = modifier,
                    verticalArrangement = arrangement,
                    content = pageList
                )

            }

            else -> {

                val contentPadding = receiver as PaddingValues
                // Reading state.value here subscribes this composition to device changes, and
                // AnimatedContent animates between connected device values.
                val connectedDevice = (state.value as ConnectedDeviceState).connectedDevice
                val viewModel = data as ConnectedDeviceViewModel
                val onBackClick = callback as () -> Unit
                val onDeviceClick = extra as () -> Unit
                val onScanClick = scope as () -> Unit
                val onDisconnectClick = handler as () -> Unit
                AnimatedContent(
                    targetState = connectedDevice,
                    content = ConnectedDeviceAnimatedContent(
                        contentPadding,
                        viewModel,
                        onDeviceClick,
                        onScanClick,
                        onDisconnectClick,
                        onBackClick,
                        state
                    )
                )

            }
        }
    }
}
