/*
 * Dispatches on argumentCount to one behavior over the untyped target. Most codes cast target to a
 * fragment type and return it, and many codes forward to another NavigationProvider or a store
 * supplier. Code 2 builds a value from a packed offset, code 11 resolves a lazy delegate, code 12
 * delivers pending snapshot changes to observers, and code 26 reports whether a popup can be
 * positioned. The caller must pair target with the matching code, because a wrong pairing throws
 * ClassCastException at the cast.
 */
package app.device.info

import brush.StateHolder
import delegate.LazyDelegate
import observation.ObserverEntry
import observation.SnapshotSubscription
import popup.PopupState
import geometry.PackedOffset
import app.measurement.ui.LogRepositoryImpl
import com.jalrezo.masterapp.graph.MeisterGraphFragment
import com.jalrezo.masterapp.iap.views.PremiumProFragment
import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVFragment
import com.jalrezo.masterapp.measurement.views.ConnectFragment
import com.jalrezo.masterapp.settings.devicesettings.device_information.DeviceInformationFragment
import com.jalrezo.masterapp.settings.devicesettings.legacy_connection.LegacyConnectionFragment
import com.jalrezo.masterapp.settings.devicesettings.update.FirmwareUpdateFragment
import com.jalrezo.masterapp.settings.displayunitssettings.displayunits.views.DisplayUnitsFragment
import com.jalrezo.masterapp.settings.displayunitssettings.promotion.AppsPromotionDialogFragment
import com.jalrezo.masterapp.settings.displayunitssettings.promotion.AppsPromotionFragment
import app.onboarding.DorroRixStoreSupplier
import app.onboarding.OnboardingABVRootStoreSupplier
import app.onboarding.FragmentStoreProvider

/**
 * argumentCount selects the case. Any value outside 0–28 falls to the last branch, which casts
 * target to LogRepositoryImpl.
 */
class NavigationProvider(
    val target: Any,
    val argumentCount: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (argumentCount) {
            0 -> target as DeviceInformationFragment
            // Forwarding returns whatever the inner provider yields. A chain of providers unwinds
            // until one reaches a branch that does not forward.
            1 -> (target as NavigationProvider).invoke()
            2 -> {
                val stateHolder = target as StateHolder
                // A value is created only when the packed offset differs from this fixed constant
                // and PackedOffset.isEmpty reports false. In every other case the result is null.
                if ((stateHolder.offsetState.value as PackedOffset).packed != 9205357640488583168L && !PackedOffset.isEmpty((stateHolder.offsetState.value as PackedOffset).packed)) {
                    stateHolder.factory.create((stateHolder.offsetState.value as PackedOffset).packed)
                } else null
            }
            3 -> target as MeisterGraphFragment
            4 -> (target as NavigationProvider).invoke()
            5 -> target as LegacyConnectionFragment
            6 -> (target as NavigationProvider).invoke()
            7 -> target as PremiumProFragment
            8 -> (target as NavigationProvider).invoke()
            9 -> target as FirmwareUpdateFragment
            10 -> (target as NavigationProvider).invoke()
            11 -> {
                val lazyDelegate = target as LazyDelegate
                // An unset value is rejected with IllegalArgumentException instead of passing null
                // to resolve.
                val value = lazyDelegate.value ?: throw IllegalArgumentException("Value should be initialized")
                lazyDelegate.owner.resolve(lazyDelegate, value)
            }
            12 -> {
                val subscription = target as SnapshotSubscription
                do {
                    // The lock makes another thread wait. A re-entrant call on the same thread
                    // sees isNotifying already true, so it skips delivery for that pass.
                    synchronized(subscription.lock) {
                        if (!subscription.isNotifying) {
                            subscription.isNotifying = true
                            try {
                                val entries = subscription.observers
                                val entryArray = entries.content
                                val size = entries.size
                                for (i in 0 until size) {
                                    val entry = entryArray[i] as ObserverEntry
                                    val keys = entry.changedValues.elements
                                    val metadata = entry.changedValues.metadata
                                    // The last metadata word is left out of the scan. With fewer
                                    // than two words, lastIndex is negative and nothing is
                                    // scanned.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        for (groupIndex in 0..lastIndex) {
                                            var value = metadata[groupIndex]
                                            // Skip groups without any occupied slot
                                            if (((value.inv() shl 7) and value and (-9187201950435737472L)) != (-9187201950435737472L)) {
                                                // This is 8 for every group before lastIndex and 7
                                                // for the group at lastIndex. For example, with
                                                // lastIndex 3, groups 0–2 read 8 slots and group 3
                                                // reads 7.
                                                val bitCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                                for (j in 0 until bitCount) {
                                                    // A control byte below 128 marks an occupied slot,
                                                    // whose key sits at groupIndex*8 + j. For example,
                                                    // group 2, slot 5 reads keys[21].
                                                    if ((value and 255L) < 128L) {
                                                        val key = keys[(groupIndex shl 3) + j]
                                                        entry.onChanged.invoke(key)
                                                    }
                                                    // Move on to the next slot's control byte
                                                    value = value shr 8
                                                }
                                                // Only the final group reads fewer than 8 slots, so
                                                // this break ends the scan once that group is done.
                                                if (bitCount != 8) break
                                            }
                                            if (groupIndex == lastIndex) break
                                        }
                                    }
                                    // Clearing after delivery means each recorded change reaches
                                    // onChanged once.
                                    entry.changedValues.clear()
                                }
                            } finally {
                                // Resetting the flag in finally keeps a throwing onChanged from
                                // blocking every later pass.
                                subscription.isNotifying = false
                            }
                        }
                    }
                } while (SnapshotSubscription.hasPendingChanges(target as SnapshotSubscription))
                Unit
            }
            13 -> target as ABVCalculationMethodDialogFragment
            14 -> (target as NavigationProvider).invoke()
            15 -> (target as DorroRixStoreSupplier).invoke()
            16 -> target as OnboardingABVFragment
            17 -> (target as NavigationProvider).invoke()
            18 -> (target as OnboardingABVRootStoreSupplier).invoke()
            19 -> (target as FragmentStoreProvider).invoke()
            20 -> target as DisplayUnitsFragment
            21 -> (target as NavigationProvider).invoke()
            22 -> target as AppsPromotionDialogFragment
            23 -> (target as NavigationProvider).invoke()
            24 -> target as AppsPromotionFragment
            25 -> (target as NavigationProvider).invoke()
            26 -> {
                val popupLayout = target as PopupState
                // This is false when there are no parent coordinates, when they are not attached,
                // or when popupContentSize is null.
                val coordinates = PopupState.parentCoordinates(popupLayout)?.takeIf { it.isAttached } != null && popupLayout.popupContentSize != null
                coordinates
            }
            27 -> target as ConnectFragment
            28 -> (target as NavigationProvider).invoke()
            else -> target as LogRepositoryImpl
        }
    }
}
