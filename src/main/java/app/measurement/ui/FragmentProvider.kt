/*
 * Runs one of many small producer bodies, chosen by an integer kind; each instance pairs one
 * captured target with its kind. Most kinds alternate: one returns target cast to a specific
 * fragment type, and the next invokes a nested FragmentProvider and casts its result to F0_2. Kind
 * 0 calls a function target, 9 builds a Producer, 18 triggers an ActionTarget, and any kind
 * outside 0 to 28, negatives included, casts target to AddValueFragment. Nothing is checked at
 * construction, so a mismatched target and kind fails with ClassCastException only when invoke
 * runs.
 */
package app.measurement.ui

import androidx.lifecycle.F0_2
import actions.ActionTarget
import com.jalrezo.masterapp.ScanBarcodeFragment
import com.jalrezo.masterapp.account.AccountDialogFragment
import com.jalrezo.masterapp.debug.DebugDialogFragment
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment
import com.jalrezo.masterapp.onboarding.OnboardingAppCardFragment
import com.jalrezo.masterapp.onboarding.OnboardingFragment
import com.jalrezo.masterapp.onboarding.WelcomeFragment
import com.jalrezo.masterapp.projects.BatchesFragment
import com.jalrezo.masterapp.projects.abvrecordings.ABVRecordingsFragment
import com.jalrezo.masterapp.projects.abvrecordings.detail.ABVRecordingFragment
import com.jalrezo.masterapp.projects.add.AddBatchDialogFragment
import com.jalrezo.masterapp.projects.add_value.AddValueFragment
import com.jalrezo.masterapp.settings.measurementmode.MeasurementModeFragment
import com.jalrezo.masterapp.styles.StylesRootFragment
import producer.Producer
import producer.ProducerSource

/**
 * Shared body of several small producer lambdas; [kind] selects which one runs
 * and [target] is the value it captured.
 */
class FragmentProvider(@JvmField val target: Any, @JvmField val kind: Int) : () -> Any {

    /**
     * Covers the kind 0 function-type cast, which erasure lets the runtime check only as
     * Function0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        0 -> (target as () -> F0_2)()
        1 -> target as MeasurementUnitDialogFragment
        // Nested providers recurse through invoke, and their result must be an F0_2 or the cast
        // throws.
        2 -> (target as FragmentProvider)() as F0_2
        3 -> target as OnboardingAppCardFragment
        4 -> (target as FragmentProvider)() as F0_2
        5 -> target as OnboardingFragment
        6 -> (target as FragmentProvider)() as F0_2
        7 -> target as WelcomeFragment
        8 -> (target as FragmentProvider)() as F0_2
        // Builds a new Producer on every call rather than reusing one.
        9 -> Producer(target as ProducerSource, 0)
        10 -> target as MeasurementModeFragment
        11 -> (target as FragmentProvider)() as F0_2
        12 -> target as BatchesFragment
        13 -> (target as FragmentProvider)() as F0_2
        14 -> target as StylesRootFragment
        15 -> (target as FragmentProvider)() as F0_2
        16 -> target as ABVRecordingsFragment
        17 -> (target as FragmentProvider)() as F0_2
        // Returns Unit after the side effect so the result stays a non-null Any.
        18 -> {
            (target as ActionTarget).trigger()
            Unit
        }
        19 -> target as ScanBarcodeFragment
        20 -> (target as FragmentProvider)() as F0_2
        21 -> target as ABVRecordingFragment
        22 -> (target as FragmentProvider)() as F0_2
        23 -> target as AccountDialogFragment
        24 -> (target as FragmentProvider)() as F0_2
        25 -> target as AddBatchDialogFragment
        26 -> (target as FragmentProvider)() as F0_2
        27 -> target as DebugDialogFragment
        28 -> (target as FragmentProvider)() as F0_2
        else -> target as AddValueFragment
    }
}
