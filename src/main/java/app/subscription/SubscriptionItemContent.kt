/*
 * Builds the two action buttons of the subscription screen as one content lambda class chosen by
 * index. Both branches bind a FragmentActionReference to a SubscriptionViewModel method, keep it
 * in the composer slot that H() reads and e0() writes, and pass it as onClick to
 * ByteArrayUtils.button with a label lambda from ComposeLambdaConstants. Index 0 targets
 * postSubscriptionData and then draws ProjectListScreen; every other index targets
 * getPremiumStatus. The same viewModel is held for the whole life of the lambda.
 */
package app.subscription

import app.ui.hilt.FragmentActionReference
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import app.ui.widgets.ProjectListScreen
import app.constants.contentPadding
import buttons.ByteArrayUtils
import helpers.ComposeHelpers
import modifiers.ContentParams

/**
 * index is not range-checked: 0 selects the POST button, and any other value selects the GET
 * button.
 */
internal class SubscriptionItemContent(
    private val viewModel: SubscriptionViewModel,
    private val index: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(
        p0: Any?,
        p1: Composer,
        p2: Int,
    ) {
        when (index) {
            0 -> {
                val composer = p1
                if ((p2 and 0x11) != 0x10 || !(composer as o_2).x()) {
                    val composerImpl = composer as o_2
                    composerImpl.T(1166971043)
                    // Reuse the remembered click reference unless the view model changed.
                    val changed = composerImpl.i(viewModel)
                    var remembered = composerImpl.H()
                    // A new reference is made when i(viewModel) returns true or H() returns k_2.a;
                    // otherwise the stored value is cast back, and that cast relies on nothing
                    // else being kept in that slot.
                    if (changed || remembered === androidx.compose.runtime.k_2.a) {
                        val ref = FragmentActionReference(
                            0,
                            viewModel,
                            SubscriptionViewModel::class.java,
                            "postSubscriptionData",
                            "postSubscriptionData()V",
                            0,
                            17,
                        )
                        // It is stored before use so that later passes through this branch find it
                        // through H().
                        composerImpl.e0(ref)
                        remembered = ref
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composerImpl.p(false)
                    // indexedModifier gets 1 of 3 here and 2 of 3 in the other branch, with the
                    // same base modifier and padding.
                    ByteArrayUtils.button(
                        onClick,
                        ComposeHelpers.indexedModifier(
                            1,
                            3,
                            androidx.compose.foundation.layout.c_2.d(ContentParams.base, 1f),
                            composerImpl,
                        ),
                        false,
                        null,
                        null,
                        androidx.compose.foundation.layout.a_2.a(2, contentPadding),
                        ComposeLambdaConstants.toolbarLambda,
                        composerImpl,
                        817889280,
                        380,
                    )
                    // Drawn after the button, only in this branch, and under the same skip test.
                    ProjectListScreen(composerImpl, 0)
                } else {
                    (composer as o_2).N()
                }
            }

            else -> {
                val composer = p1
                if ((p2 and 0x11) != 0x10 || !(composer as o_2).x()) {
                    val composerImpl = composer as o_2
                    composerImpl.T(1166992287)
                    val changed = composerImpl.i(viewModel)
                    var remembered = composerImpl.H()
                    if (changed || remembered === androidx.compose.runtime.k_2.a) {
                        // Same caching steps as index 0, but bound to getPremiumStatus.
                        val ref = FragmentActionReference(
                            0,
                            viewModel,
                            SubscriptionViewModel::class.java,
                            "getPremiumStatus",
                            "getPremiumStatus()V",
                            0,
                            18,
                        )
                        composerImpl.e0(ref)
                        remembered = ref
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composerImpl.p(false)
                    // Uses listItemLambda as the label where index 0 uses toolbarLambda, and no
                    // ProjectListScreen follows.
                    ByteArrayUtils.button(
                        onClick,
                        ComposeHelpers.indexedModifier(
                            2,
                            3,
                            androidx.compose.foundation.layout.c_2.d(ContentParams.base, 1f),
                            composerImpl,
                        ),
                        false,
                        null,
                        null,
                        androidx.compose.foundation.layout.a_2.a(2, contentPadding),
                        ComposeLambdaConstants.listItemLambda,
                        composerImpl,
                        817889280,
                        380,
                    )
                } else {
                    (composer as o_2).N()
                }
            }

        }
    }
}
