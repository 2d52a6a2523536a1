/*
 * Builds the connected-devices screen. It merges the device types and connected instruments into
 * one list of item lambdas, stores that list in the composer, and passes it to
 * RecordingsListContent inside a SurfaceLayout with the backgroundScreen theme color. The four
 * parameters first become dirty bits that decide whether the body runs or N() is called. At the
 * end, a ComposableBlockLambda carrying the same arguments goes to updateScope.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import app.ui.compose.ComposableBlockLambda
import lambdas.ItemContentLambda
import composition.TrackedLambda
import composition.TrackedLambdas
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import app.brewing.project.InstrumentEntity
import surface.SurfaceLayout
import app.settings2.ComposeTextUtils

fun connectedDevices(
    devices: List<DeviceType>,
    connectedInstruments: List<InstrumentEntity>,
    onJalreZoDeviceClicked: () -> Unit,
    onInstrumentClicked: (InstrumentEntity) -> Unit,
    composer: l_2,
    changed: Int

) {
    var dirtyFlags = changed
    val composerImpl = composer as o_2
    composerImpl.V(-1765131753)
    var dirty = dirtyFlags

    // Each parameter owns a bit pair: 2/4 for devices, 16/32 for instruments, 128/256 and
    // 1024/2048 for the callbacks. A pair already set in changed is kept; otherwise i() on the
    // argument picks the higher bit when true and the lower bit when false.
    if ((dirtyFlags and 6) == 0)
        dirty =  dirty or if (composerImpl.i(devices))  4 else  2

    if ((dirtyFlags and 48) == 0)
        dirty =  dirty or if (composerImpl.i(connectedInstruments))  32 else  16

    if ((dirtyFlags and 384) == 0)
        dirty =  dirty or if (composerImpl.i(onJalreZoDeviceClicked))  256 else  128

    dirtyFlags =  if ((dirtyFlags and 3072) == 0)  dirty or if (composerImpl.i(onInstrumentClicked))  2048 else  1024 else  dirty

    // Mask 1171 keeps bit 1 plus each parameter's lower bit, so the result equals 1170 only when
    // all four lower bits are set and bit 1 is clear. For example, with changed 0 and i() false
    // for all four, dirty is 2|16|128|1024 = 1170, and N() then runs if x() is true.
    if ((dirtyFlags and 1171) == 1170 && composerImpl.x())
        composerImpl.N()
    else {

        composerImpl.T(170795895)
        // Only the two lists feed this rebuild test; the list is also rebuilt when H() is
        // identical to k_2.a.
        val invalid =  composerImpl.g(devices) or composerImpl.g(connectedInstruments)

        var cachedItems = composerImpl.H()

        // Instrument cards come first, followed by the device cards
        if (invalid || cachedItems === k_2.a) {
            val emptyItems = ArrayList<TrackedLambda>()
            val deviceItems = devices.map { type ->
                TrackedLambda(ItemContentLambda(10, type, onJalreZoDeviceClicked), -748408201, true)
            } + emptyItems
            // With 2 instruments and 3 device types the list holds 5 entries: indices 0-1 call
            // onInstrumentClicked and 2-4 call onJalreZoDeviceClicked.
            cachedItems = connectedInstruments.map { instrument ->
                TrackedLambda(ItemContentLambda(11, instrument, onInstrumentClicked), 2072197472, true)
            } + deviceItems

            composerImpl.e0(cachedItems)
        }

        @Suppress("UNCHECKED_CAST")
        val items = cachedItems as List<Any?>
        composerImpl.p(false)
        SurfaceLayout.render(null, null, ComposeTextUtils.getThemeColor(
            composerImpl, R.color.backgroundScreen), 0L, 0f, 0f,
            TrackedLambdas.remember( 979671580,
                RecordingsListContent(items), composerImpl), composerImpl, 12582912, 123)
    }

    // When r() yields null nothing is registered; otherwise updateScope receives the original
    // changed value, not the computed dirty bits.
    val it = composerImpl.r()
    it ?: return
    it.updateScope(
         ComposableBlockLambda(devices, connectedInstruments, onJalreZoDeviceClicked,
            onInstrumentClicked, changed, 16))
}
