/*
 * Implements a single Function0 whose behaviour is chosen by the integer kind fixed at
 * construction, so one class serves many call sites. For every kind except 22 and 24, source must
 * be a Lazy whose value is a ViewModelStoreOwner. invoke reads that value and returns the owner's
 * default factory when it has one. Otherwise it returns the default factory of target, cast to the
 * fragment class tied to that kind. Kind 22 runs a callback held by target, and kind 24 stores a
 * StateHolder's state into a Ref.ObjectRef; both return Unit. Callers must pair kind, target and
 * source consistently, since a mismatch only shows up as a ClassCastException when invoke runs.
 */
package app.device.info

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.callback.CallbackHolder
import app.callback.CallbackInput
import app.measurement.ui.MeasurementFragment
import app.state.StateHolder
import com.jalrezo.masterapp.ScanBarcodeFragment
import com.jalrezo.masterapp.account.AccountDialogFragment
import com.jalrezo.masterapp.debug.DebugDialogFragment
import com.jalrezo.masterapp.graph.MeisterGraphFragment
import com.jalrezo.masterapp.iap.views.PremiumProFragment
import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment
import com.jalrezo.masterapp.measurement.abv.views.DorroRixFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVRootFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVStepFragment
import com.jalrezo.masterapp.measurement.views.ConnectFragment
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment
import com.jalrezo.masterapp.onboarding.OnboardingAppCardFragment
import com.jalrezo.masterapp.onboarding.OnboardingFragment
import com.jalrezo.masterapp.onboarding.WelcomeFragment
import com.jalrezo.masterapp.projects.BatchesFragment
import com.jalrezo.masterapp.projects.abvrecordings.ABVRecordingsFragment
import com.jalrezo.masterapp.projects.abvrecordings.detail.ABVRecordingFragment
import com.jalrezo.masterapp.projects.add.AddBatchDialogFragment
import com.jalrezo.masterapp.settings.devicesettings.device_information.DeviceInformationFragment
import com.jalrezo.masterapp.settings.devicesettings.legacy_connection.LegacyConnectionFragment
import com.jalrezo.masterapp.settings.devicesettings.update.FirmwareUpdateFragment
import com.jalrezo.masterapp.settings.displayunitssettings.displayunits.views.DisplayUnitsFragment
import com.jalrezo.masterapp.settings.displayunitssettings.promotion.AppsPromotionDialogFragment
import com.jalrezo.masterapp.settings.displayunitssettings.promotion.AppsPromotionFragment
import com.jalrezo.masterapp.settings.measurementmode.MeasurementModeFragment
import com.jalrezo.masterapp.styles.StylesRootFragment
import kotlin.jvm.internal.Ref

// Shared function object selected by [kind]: most kinds return the view model factory of the
// lazily resolved owner in [source], falling back to the fragment in [target].
class FragmentViewModelFactory(val kind: Int, val target: Any, val source: Any) : Function0<Any?> {
    /**
     * Each call repeats the whole lookup and caches nothing itself. Only the Lazy keeps its value
     * after first access, so the first call may run that Lazy's initializer, and any exception the
     * initializer throws escapes from here.
     */
    override fun invoke(): Any? {
        // Kinds 0 to 28 each have their own branch. Any other value, such as -1 or 29, falls into
        // the else branch and is handled as the DebugDialogFragment case.
        when (this.kind) {
            // Kind 0 traced: source is a Lazy of some owner. If that owner is a
            // HasDefaultViewModelProviderFactory with a non-null factory F, F is returned and
            // target is never touched. Otherwise the DeviceInformationFragment's own default
            // factory is returned.
            0 -> {
                // Declared nullable so the branch can test the owner's factory for null before
                // choosing between it and the fallback.
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                // A ViewModelStoreOwner that does not also implement
                // HasDefaultViewModelProviderFactory offers no factory, so control goes straight
                // to the target fallback.
                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    // Returning early gives the owner's factory priority over the fragment's; a
                    // null factory is not returned but drops through to the fallback.
                    if (factory != null) return factory
                }
                // This cast is reached only on the fallback path. A wrongly typed target therefore
                // goes unnoticed while the owner supplies a factory, and throws ClassCastException
                // as soon as it does not.
                return (target as DeviceInformationFragment).defaultViewModelProviderFactory
            }

            // Kind 1 repeats the kind 0 steps exactly; only the fallback type differs,
            // MeisterGraphFragment here.
            1 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as MeisterGraphFragment).defaultViewModelProviderFactory
            }

            // Kind 2 falls back to LegacyConnectionFragment. Kinds 2 through 21 all share the kind
            // 0 shape, so changing the lookup order means editing each of those branches the same
            // way, not just one.
            2 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as LegacyConnectionFragment).defaultViewModelProviderFactory
            }

            // Kind 3 falls back to PremiumProFragment when the lazy owner yields no factory.
            3 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as PremiumProFragment).defaultViewModelProviderFactory
            }

            // Kind 4 pairs the lazy owner with a FirmwareUpdateFragment target.
            4 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as FirmwareUpdateFragment).defaultViewModelProviderFactory
            }

            // Kind 5 expects target to be an ABVCalculationMethodDialogFragment; any other target
            // fails only on the fallback path.
            5 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as ABVCalculationMethodDialogFragment).defaultViewModelProviderFactory
            }

            // Kind 6 falls back to DorroRixFragment.
            6 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as DorroRixFragment).defaultViewModelProviderFactory
            }

            // Kinds 7, 8 and 9 fall back to three distinct onboarding fragment types. Swapping
            // their numbers at a call site would cast target to the wrong class.
            7 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as OnboardingABVFragment).defaultViewModelProviderFactory
            }

            // Kind 8 expects an OnboardingABVRootFragment target.
            8 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as OnboardingABVRootFragment).defaultViewModelProviderFactory
            }

            // Kind 9 expects an OnboardingABVStepFragment target.
            9 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as OnboardingABVStepFragment).defaultViewModelProviderFactory
            }

            // Kind 10 falls back to DisplayUnitsFragment.
            10 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as DisplayUnitsFragment).defaultViewModelProviderFactory
            }

            // Kinds 11 and 12 differ only in fallback type, AppsPromotionDialogFragment here and
            // AppsPromotionFragment in the next branch.
            11 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as AppsPromotionDialogFragment).defaultViewModelProviderFactory
            }

            12 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as AppsPromotionFragment).defaultViewModelProviderFactory
            }

            // Kind 13 falls back to ConnectFragment.
            13 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as ConnectFragment).defaultViewModelProviderFactory
            }

            // Kind 14 falls back to MeasurementFragment.
            14 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as MeasurementFragment).defaultViewModelProviderFactory
            }

            // Kind 15 falls back to MeasurementUnitDialogFragment.
            15 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as MeasurementUnitDialogFragment).defaultViewModelProviderFactory
            }

            // Kinds 16, 17 and 18 fall back to OnboardingAppCardFragment, OnboardingFragment and
            // WelcomeFragment in that order.
            16 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as OnboardingAppCardFragment).defaultViewModelProviderFactory
            }

            17 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as OnboardingFragment).defaultViewModelProviderFactory
            }

            18 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as WelcomeFragment).defaultViewModelProviderFactory
            }

            // Kind 19 falls back to MeasurementModeFragment.
            19 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as MeasurementModeFragment).defaultViewModelProviderFactory
            }

            // Kind 20 falls back to BatchesFragment.
            20 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as BatchesFragment).defaultViewModelProviderFactory
            }

            // Kind 21 falls back to StylesRootFragment.
            21 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as StylesRootFragment).defaultViewModelProviderFactory
            }

            // Kind 22 reads no Lazy. Target must be a CallbackHolder and source the CallbackInput
            // handed to its callback, and whatever the callback returns is discarded.
            22 -> {
                (target as CallbackHolder).callback.invoke(source as CallbackInput)
                // Because this branch returns Unit rather than a factory, a caller that casts the
                // result of this kind to ViewModelProvider.Factory fails at its own cast.
                return Unit
            }

            // Kind 23 resumes the factory lookup with an ABVRecordingsFragment fallback. Kind
            // numbers are not grouped by behaviour, so each kind has to be checked on its own.
            23 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as ABVRecordingsFragment).defaultViewModelProviderFactory
            }

            // Kind 24 delivers its result through target rather than through the return value: the
            // state read from the StateHolder in source is written into the shared ObjectRef,
            // where the caller reads it afterwards.
            24 -> {
                // ObjectRef's element type is erased at runtime, so this cast cannot check it, and
                // any value returned by readState is accepted.
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = (source as StateHolder).readState()
                return Unit
            }

            // Kind 25 falls back to ScanBarcodeFragment.
            25 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as ScanBarcodeFragment).defaultViewModelProviderFactory
            }

            // Kind 26 falls back to ABVRecordingFragment, which differs by one letter from kind
            // 23's ABVRecordingsFragment; mixing the two numbers up causes a ClassCastException on
            // the fallback path.
            26 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as ABVRecordingFragment).defaultViewModelProviderFactory
            }

            // Kind 27 falls back to AccountDialogFragment.
            27 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as AccountDialogFragment).defaultViewModelProviderFactory
            }

            // Kind 28 is the last numbered kind. A new kind 29 needs its own branch before else,
            // or it is treated as the DebugDialogFragment case.
            28 -> {
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as AddBatchDialogFragment).defaultViewModelProviderFactory
            }

            else -> {
                // Every unlisted kind reaches this branch. A caller passing an unexpected number
                // still gets a factory when the lazy owner has one, and fails with
                // ClassCastException only when target is not a DebugDialogFragment.
                var factory: ViewModelProvider.Factory?
                val value = (this.source as Lazy<*>).value as ViewModelStoreOwner

                if (value is HasDefaultViewModelProviderFactory) {
                    factory = value.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (target as DebugDialogFragment).defaultViewModelProviderFactory
            }
        }
    }
}
