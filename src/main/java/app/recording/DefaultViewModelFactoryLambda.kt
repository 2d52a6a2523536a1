/*
 * Produces a no-argument callback whose behaviour is picked by an integer kind, so one class
 * serves many call sites. Most kinds resolve a ViewModelProvider.Factory: they force a lazily
 * supplied ViewModelStoreOwner, take its default factory if it implements
 * HasDefaultViewModelProviderFactory, and otherwise fall back to the fragment passed as owner. The
 * other kinds run a side effect instead: they call a method on another object, store a computed
 * value, or walk a packed slot table and hand each occupied element to a consumer. Those kinds
 * make the call yield Unit.
 */
package app.recording

import H0.s_2
import S.K_2
import W.Q_2
import W.r_2
import a1.c_2
import a4.e_2
import androidx.compose.runtime.u_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.jalrezo.masterapp.ads.Dma35AdFragment
import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment
import com.jalrezo.masterapp.devices.blacklisted.DeviceBlacklistedFragment
import com.jalrezo.masterapp.devices.ui.add.AddDeviceFragment
import com.jalrezo.masterapp.devices.ui.scan.MultipleDevicesFragment
import com.jalrezo.masterapp.devices.ui.settings.InstrumentsSettingsFragment
import com.jalrezo.masterapp.projects.add_value.AddValueFragment
import com.jalrezo.masterapp.projects.add_value.EditRecordingFragment
import com.jalrezo.masterapp.projects.alcoholcorrection.ProjectAlcoholCorrectionFragment
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsFragment
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment
import com.jalrezo.masterapp.projects.chooserecording.ChooseRecordingFragment
import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.projects.detail.BatchNotesFragment
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingDialogFragment
import com.jalrezo.masterapp.projects.wort_correction.PelbeRaCorrectionFragment
import com.jalrezo.masterapp.support.ContactSupportFragment
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvFragment
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterFragment
import com.jalrezo.masterapp.tools.items.brix_acid.BrixAcidCorrectionFragment
import com.jalrezo.masterapp.tools.items.telnetec.ToolBrixToCuttingOilFragment
import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolBrixToTdsFragment
import com.jalrezo.masterapp.tools.items.coffee.ToolsCoffeeTypesFragment
import e1.X_2
import app.ui.layout.J_2
import app.ui.layout.f_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import od.p_2

/**
 * Both owner and ownerLazy are held as Any and cast only inside invoke, so the match between kind
 * and argument types is fixed at construction. A mismatched pair fails with ClassCastException on
 * the first invoke, not when the object is built. Each invoke recomputes its result, and nothing
 * is cached here beyond what ownerLazy caches itself.
 */
class DefaultViewModelFactoryLambda(
    val kind: Int,
    val owner: Any,
    val ownerLazy: Any,
) : Lambda<Any?>(0), Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 9, 11, 12, 22 and 26 fall through to the Unit return at the end. Every other kind
        // returns a factory from inside its branch, and that includes any value outside 0 to 28,
        // which reaches the else branch.
        when (kind) {
            0 -> {
                val owner = this.owner as AddValueFragment
                // The generic part of this cast is not checked at run time. A non-Lazy value fails
                // here, while a Lazy holding some other type passes and is only caught by the safe
                // cast below, which yields null and so picks the fragment's factory.
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                // Reading value runs the lazy initializer on the first read only. If the resolved
                // owner implements HasDefaultViewModelProviderFactory, its factory wins; a bare
                // ViewModelStoreOwner makes the safe cast yield null, and the elvis then returns
                // AddValueFragment's own factory.
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory)
                        ?: owner.defaultViewModelProviderFactory
            }
            1 -> {
                val owner = this.owner as EditRecordingFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory)
                        ?: owner.defaultViewModelProviderFactory
            }
            2 -> {
                val owner = this.owner as ContactSupportFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory)
                        ?: owner.defaultViewModelProviderFactory
            }
            3 -> {
                val owner = this.owner as ProjectAlcoholCorrectionFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            4 -> {
                val owner = this.owner as ArchivedProjectsFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            5 -> {
                val owner = this.owner as ChooseProjectFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            6 -> {
                val owner = this.owner as ToolBeerAbvFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            7 -> {
                val owner = this.owner as ChooseRecordingFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            8 -> {
                val owner = this.owner as ToolBeerColorConverterFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            // The when is used as a statement, so the value returned by f is discarded and this
            // kind yields Unit.
            9 -> (this.owner as p_2).f(this.ownerLazy)
            10 -> {
                val owner = this.owner as BrixAcidCorrectionFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            11 -> {
                val owner = this.owner as r_2
                val ownerLazy = this.ownerLazy as J_2
                // Replaces owner.Z with the outline that owner.d builds from three inputs: the
                // size held in ownerLazy.a, ownerLazy's layout direction, and ownerLazy itself as
                // the third argument.
                owner.Z = owner.d.createOutline(ownerLazy.a.size, ownerLazy.layoutDirection, ownerLazy)
            }
            12 -> {
                val owner = this.owner as Ref.ObjectRef<Any?>
                val ownerLazy = this.ownerLazy
                // The result is written into the shared ObjectRef rather than returned, so whoever
                // created that ref must read element after invoke to see it. X_2.a is always the
                // second argument.
                owner.element = f_2.i(ownerLazy as Q_2, X_2.a)
            }
            13 -> {
                val owner = this.owner as InstrumentMeasurementsFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            14 -> {
                val owner = this.owner as BatchCompletedFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            15 -> {
                val owner = this.owner as BatchDetailFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            16 -> {
                val owner = this.owner as BatchNotesFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            17 -> {
                val owner = this.owner as ToolBrixToCuttingOilFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            18 -> {
                val owner = this.owner as DeviceBlacklistedFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            19 -> {
                val owner = this.owner as ToolBrixToTdsFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            20 -> {
                val owner = this.owner as ToolsCoffeeTypesFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            21 -> {
                val owner = this.owner as Dma35AdFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            // As with kind 9, the result of d is not returned, and ownerLazy must be an s_2 or the
            // cast throws.
            22 -> (this.owner as c_2).d(this.ownerLazy as s_2)
            23 -> {
                val owner = this.owner as e_2
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            24 -> {
                val owner = this.owner as AddDeviceFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            25 -> {
                val owner = this.owner as PelbeRaCorrectionFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            26 -> {
                val owner = this.owner as K_2
                val ownerLazy = this.ownerLazy
                // owner.a packs eight one-byte slot markers into each Long, and owner.b holds the
                // elements. The element for byte j of word i sits at position i*8 + j.
                val scatterSetWrapper = owner.b
                val map = owner.a
                // Only words 0 through size-2 are scanned, so the final word is never read, and
                // with fewer than two words the walk is skipped. For example, size 3 gives
                // lastIndex 1, so words 0 and 1 are visited.
                val lastIndex = map.size - 2
                // Walks the metadata groups and passes every occupied slot's element on
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = map[index]
                        // The shifted inverse combines each byte's top bit with its lowest bit.
                        // The word is skipped when the result equals the constant; otherwise its
                        // bytes are examined one at a time.
                        if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                            // bitCount is 8 for every word before the last and 7 for the last.
                            // Until index reaches lastIndex the difference is negative, its
                            // inverse has a clear sign bit, and ushr 31 gives 0. At index ==
                            // lastIndex the inverse of 0 is -1, and ushr 31 gives 1.
                            val bitCount = (8 - (index - lastIndex).inv().ushr(31))
                            var current = 0
                            while (current < bitCount) {
                                // A low byte below 128 has its top bit clear, which marks the slot
                                // as holding an element. Bytes of 128 or more are passed over.
                                if ((slot and 255) < 128) {
                                    // The position is index*8 + current, so word 2, byte 3 gives
                                    // element 19. ownerLazy is cast to u_2 per element, so a wrong
                                    // type fails at the first occupied slot, and an empty table
                                    // never checks it.
                                    val objectElement = scatterSetWrapper[(index shl 3) + current]
                                    (ownerLazy as u_2).v(objectElement)
                                }
                                // Shifting right by 8 brings the next byte into the low position.
                                // The shift is arithmetic and copies the sign bit into the top,
                                // but only the first bitCount bytes are examined.
                                slot = slot shr 8
                                current++
                            }
                            // bitCount is below 8 only on the last word, so the walk ends once
                            // that word's bytes are done.
                            if (bitCount != 8) {
                                break
                            }
                        }
                        // A skipped word comes straight here, so reaching lastIndex ends the loop
                        // even when the last word held no element.
                        if (index == lastIndex) {
                            break
                        } else {
                            index++
                        }
                    }
                }
            }
            27 -> {
                val owner = this.owner as MultipleDevicesFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            28 -> {
                val owner = this.owner as ChooseRecordingDialogFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
            else -> {
                // Any kind not matched above, including negatives and values over 28, lands here.
                // Such a callback needs an InstrumentsSettingsFragment as owner, or the cast
                // throws.
                val owner = this.owner as InstrumentsSettingsFragment
                val ownerLazy = this.ownerLazy as Lazy<ViewModelStoreOwner>
                return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory) ?: owner.defaultViewModelProviderFactory
            }
        }
        // Only the side-effect kinds reach this return, since each factory branch has already
        // returned.
        return Unit
    }
}
