/*
 * Packs many unrelated zero-argument lambdas into one class, where the type number picks a branch
 * that casts the stored receiver and acts on it. Types such as 1, 3 and 5 return the receiver as a
 * specific fragment, while types such as 2, 4 and 6 invoke a wrapped provider and return its
 * result as a ViewModelStoreOwner. A receiver that does not match its type fails with
 * ClassCastException.
 */
package app.recording

import androidx.lifecycle.ViewModelStoreOwner
import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment
import com.jalrezo.masterapp.projects.add_value.EditRecordingFragment
import com.jalrezo.masterapp.projects.alcoholcorrection.ProjectAlcoholCorrectionFragment
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsFragment
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment
import com.jalrezo.masterapp.projects.chooserecording.ChooseRecordingFragment
import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.support.ContactSupportFragment
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterFragment
import kotlinx.coroutines.CoroutineScope

// Shared zero-argument callbacks; `type` selects which one this instance runs.
class FragmentProvider(private val receiverd: Any, private val type: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any type number not listed, including negatives and anything above 28, reaches the else
        // branch, which expects a nested FragmentProvider.
        return when (this.type) {
            // Types 0, 11 and 19 take a plain function rather than a provider, and its result must
            // be a ViewModelStoreOwner or the cast throws.
            0 -> (receiverd as () -> Any?).invoke() as ViewModelStoreOwner
            1 -> receiverd as EditRecordingFragment
            // For example, a type 2 provider that wraps a type 1 provider returns the
            // EditRecordingFragment itself, which passes the cast because a Fragment is a
            // ViewModelStoreOwner.
            2 -> (receiverd as FragmentProvider).invoke() as ViewModelStoreOwner
            3 -> receiverd as ContactSupportFragment
            4 -> (receiverd as FragmentProvider).invoke() as ViewModelStoreOwner
            5 -> receiverd as ProjectAlcoholCorrectionFragment
            6 -> (receiverd as FragmentProvider).invoke() as ViewModelStoreOwner
            7 -> receiverd as ArchivedProjectsFragment
            8 -> (receiverd as FragmentProvider).invoke() as ViewModelStoreOwner
            9 -> receiverd as ChooseProjectFragment
            10 -> (receiverd as FragmentProvider).invoke() as ViewModelStoreOwner
            11 -> (receiverd as () -> Any?).invoke() as ViewModelStoreOwner
            12 -> {
                val target = receiverd as U0.J_2
                val expected = target.f0
                val counter = target.Z
                if (expected == counter.h()) {
                    counter.i(counter.h() + 1)
                }
                Unit
            }

            13 -> receiverd as ChooseRecordingFragment
            14 -> (receiverd as FragmentProvider).invoke() as ViewModelStoreOwner
            15 -> receiverd as ToolBeerColorConverterFragment
            16 -> (receiverd as FragmentProvider).invoke() as ViewModelStoreOwner
            17 -> V.d_2.m((receiverd as CoroutineScope).coroutineContext)
            18 -> {
                val target = receiverd as V.i0_2
                val source = target.f
                // The value read from f must be a Number, which toLong converts, so an Int 5
                // becomes 5L and a Double 2.7 becomes 2L; if f is null, X is 0.
                target.X = if (source != null) (source.l.value as Number).toLong() else 0L
                Unit
            }

            19 -> (receiverd as () -> Any?).invoke() as ViewModelStoreOwner
            // Types 20 and 21 return true after running a stored callback; 21 skips its callback
            // when it is null, whereas 20 has no null check.
            20 -> {
                (receiverd as W.k_2).Y_3.invoke()
                true
            }

            21 -> {
                val callback = (receiverd as W.H_2).n0
                if (callback != null) {
                    callback.invoke()
                }
                true
            }

            22 -> M0.w.k0((receiverd as W.Q_2).Y)
            23 -> {
                val compositionLocal = W.v0_2.a
                val node = receiverd as W.I0_2
                val config = g1.f_2.i(node, compositionLocal) as W.o_2?
                node.f0 = config
                // When the lookup yields null, both f0 and g0 are set to null together.
                node.g0 = if (config != null) W.n_2(config.a, config.b, config.c, config.d) else null
                Unit
            }

            24 -> receiverd as InstrumentMeasurementsFragment
            25 -> (receiverd as FragmentProvider).invoke() as ViewModelStoreOwner
            26 -> receiverd as BatchCompletedFragment
            27 -> (receiverd as FragmentProvider).invoke() as ViewModelStoreOwner
            28 -> receiverd as BatchDetailFragment
            else -> (receiverd as FragmentProvider).invoke() as ViewModelStoreOwner
        }
    }
}
