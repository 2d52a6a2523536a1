/*
 * Groups several two-argument callbacks in one class: caseIndex picks the behaviour, and capture
 * holds the object that behaviour needs, cast on each call. The cases start an ABV measurement
 * once both devices are ready, build detail rows for a project, clear a Compose boolean state, and
 * find the next character or string delimiter in text. The last case folds coroutine context
 * elements to check that a flow emission comes from the collector's coroutine. A wrong capture or
 * argument type shows up only when the call runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding

import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.settings3.AnalyticsLogger
import app.brewing.project.ApiNamedValue
import app.data.repository.LogRepositoryImpl
import app.databinding.DorroRixBindingBase
import app.flow.currentValue
import app.dorrorix.MeasurementLineRunnable
import app.recording.DetailItem
import app.recording.ProjectViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.measurement.abv.views.DorroRixFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class DorroRixFunction(val capture: Any, val caseIndex: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val easyDens = p1 as BaseBluetoothDevice
                val smartRef = p2 as BaseBluetoothDevice
                val fragment = capture as DorroRixFragment
                // Both devices have to report ready; otherwise only a waiting popup is added and
                // nothing starts.
                if (easyDens.isReady && smartRef.isReady) {
                    val loadingLine = (fragment.binding as DorroRixBindingBase).loadingLine
                    Thread(MeasurementLineRunnable(loadingLine, true, 2)).start()
                    fragment.viewModel.isMeasuring.value = true
                    // isFormatted is true only in continuous mode. Together with isExportEnabled
                    // it chooses between padding the ABV line and the other path, which switches
                    // export off, resets the result views and runs a 5000 ms line animation.
                    fragment.viewModel.isFormatted.value =
                        currentValue(fragment.viewModel.settings.measurementMode) == MeasurementMode.continuous
                    if (fragment.viewModel.isFormatted.value && fragment.viewModel.isExportEnabled.value) {
                        val abvLine = (fragment.binding as DorroRixBindingBase).abvMeasurementLine
                        abvLine.animatePadding(abvLine.context.resources.getDimension(R.dimen.padding_large))
                    } else {
                        fragment.viewModel.isExportEnabled.value = false
                        fragment.prepareResultViews()
                        (fragment.binding as DorroRixBindingBase).abvMeasurementLine.startAnimation(5000L)
                        (fragment.binding as DorroRixBindingBase).loadingLine.visibility = View.VISIBLE
                    }
                    fragment.dismissLimitPopup()
                    (fragment.viewModel.logRepository as LogRepositoryImpl)
                        .log("Start ABV Measurement", LogLevel.debug, fragment.logTag, null)
                    fragment.viewModel.startMeasurement(
                        fragment.requireContext(),
                        fragment::showPremiumInfoIfNeeded,
                        fragment::handleNoValidAbvBubble,
                        fragment::handleDetailItems
                    )
                    // When no method resolves from settings, trackingKey is null and the event
                    // name becomes abv_start_null.
                    val method = ABVCalculationMethod.fromSettings(fragment.viewModel.settings)
                    val trackingKey = method?.trackingKey
                    AnalyticsLogger.logEvent(fragment.viewModel.analytics, "abv_start_$trackingKey")
                } else {
                    fragment.addPopup(fragment.getString(R.string.waiting_for_devices_to_be_ready))
                }
                Unit
            }

            1 -> {
                // A null type list gives a null result. Each type becomes one DetailItem paired
                // with the first value whose type apiName matches. A type with no match, or null
                // projectData, gets a null value.
                val types = p1 as List<ApiNamedValue>?
                val projectData = p2 as ProjectDataWithProject?
                types?.map { type ->
                    val value = projectData?.values?.firstOrNull { it.type?.apiName == type.apiName }
                    DetailItem(
                        type,
                        value?.formattedValue(
                            currentValue((capture as ProjectViewModel).settings.pressureUnit) as PressureUnit
                        )
                    )
                }
            }

            2 -> {
                val view = p1 as WebView?
                val url = p2 as String?
                (capture as MutableState<Boolean>).value = false
                Unit
            }

            3 -> {
                // Next match of any delimiter character, as (index, length)
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Matching is case sensitive and each delimiter is one character, so the length is
                // always 1. For example, "a,b" with ',' from 0 gives (1, 1), and no match gives
                // null.
                val index = sequence.indexOfAny(capture as CharArray, startIndex, false)
                if (index >= 0) Pair(index, 1) else null
            }

            4 -> {
                // Next match of any delimiter string, as (index, length)
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                val delimiters = capture as List<String>
                val found: Pair<Int, String>? = run {
                    // A single delimiter goes straight to indexOf. With several, each position
                    // from the start (clamped to 0) through the length is tried, and at each
                    // position the first delimiter in list order that matches wins.
                    if (delimiters.size == 1) {
                        val delimiter = delimiters.single()
                        val index = sequence.indexOf(delimiter, startIndex, false)
                        return@run if (index >= 0) Pair(index, delimiter) else null
                    }
                    val indices = startIndex.coerceAtLeast(0)..sequence.length
                    if (sequence is String) {
                        for (index in indices) {
                            // List order decides overlaps: ["a", "ab"] on "xab" from 0 gives (1,
                            // 1), not (1, 2). An empty delimiter matches at the start with length
                            // 0, and an empty list never matches.
                            val match = delimiters.firstOrNull {
                                it.regionMatches(0, sequence, index, it.length, false)
                            }
                            if (match != null) return@run Pair(index, match)
                        }
                    } else {
                        for (index in indices) {
                            val match = delimiters.firstOrNull {
                                it.regionMatches(0, sequence, index, it.length, false)
                            }
                            if (match != null) return@run Pair(index, match)
                        }
                    }
                    null
                }
                found?.let { Pair(it.first, it.second.length) }
            }

            else -> {
                // Counts matching context elements; the emitting Job has to descend from the collector's Job
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (capture as SafeCollector<*>).collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var job: Job? = element as Job
                    var emissionParent: Job? = null
                    // Walks up from the emitting Job past ScopeCoroutine wrappers, stopping at the
                    // collector's Job or at the first Job that is not a ScopeCoroutine. An
                    // emission from a launched child stops at that child, which is not collectJob,
                    // so the check below throws.
                    while (job != null) {
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParent = job
                            break
                        }
                        job = job.parentHandle?.parent
                    }
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParent + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A Job key adds to the count only when the collector has a Job.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE marks a mismatched element; any later one-per-element
                    // increments keep the count far below zero.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
        }
    }
}
