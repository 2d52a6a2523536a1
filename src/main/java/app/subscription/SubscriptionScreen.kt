/*
 * Hosts the subscription screen. It looks up its SubscriptionViewModel through
 * RawValueDecoder.obtainViewModel, observes that model's state through ReadingCombiner, and passes
 * the close and upgrade callbacks into ScaffoldComponents.scaffold through remembered content
 * lambdas. Before drawing, it folds comparisons of onClose and onUpgradeClicked into the flags in
 * changed. It ends by registering a ScreenRestartLambda that carries the resolved view model and
 * both callbacks.
 */
package app.subscription

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.settings2.ComposeTextUtils
import com.jalrezo.masterapp.R
import app.projects.styles.ComposeContentLambda
import app.projects.styles.UiContentLambda
import di.CrashLogger
import extras.CreationExtrasEmpty
import flows.ReadingCombiner
import input.keys.RawValueDecoder
import lambdas.ComposableLambdas
import material.ScaffoldComponents
import recompose.ScreenRestartLambda
import app.compose.viewmodel.ViewModelStoreProvider

@Suppress("FunctionNaming")
fun SubscriptionScreen(
    viewModel: SubscriptionViewModel?,
    onClose: () -> Unit,
    onUpgradeClicked: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as o_2
    composerImpl.V(57023328)
    var skipping: Int
    // viewModel itself is never compared; when changed carries nothing for it, 0x2 is set.
    // Example: changed = 0 with i() reporting both callbacks unchanged gives 0x2|0x10|0x80 = 0x92,
    // which passes the skip test below if x() is true.
    if ((changed and 0x6) == 0) {
        skipping = changed or 0x2
    } else {
        skipping = changed
    }
    if ((changed and 0x30) == 0) {
        skipping = skipping or if (composerImpl.i(onClose)) 0x20
        else 0x10
    }
    if ((changed and 0x180) == 0) {
        skipping = skipping or if (composerImpl.i(onUpgradeClicked)) 0x100
        else 0x80
    }
    var screenViewModel = viewModel
    if ((skipping and 0x93) == 0x92 && composerImpl.x()) {
        composerImpl.N()
    } else {
        composerImpl.P()
        // Off this N() path, the passed viewModel is replaced by the one from the owner. On this
        // path the viewModel is used as passed and must be non-null for the !! below.
        if ((changed and 0x1) != 0 && !composerImpl.w()) {
            composerImpl.N()
        } else {
            // Resolve the view model from the current ViewModelStoreOwner.
            composerImpl.U(1890788296)
            // A missing owner throws IllegalStateException instead of drawing without a view
            // model.
            val owner = ViewModelStoreProvider.getViewModelStoreOwner(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val scope = CrashLogger.currentScope(owner, composerImpl)
            composerImpl.U(1729797275)
            // Owners with a default factory supply their own creation extras; any other owner gets
            // CreationExtrasEmpty.instance.
            val creationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtrasEmpty.instance
            }
            val resolved = RawValueDecoder.obtainViewModel(
                SubscriptionViewModel::class.java,
                owner,
                scope,
                creationExtras,
                composerImpl,
            )
            composerImpl.p(false)
            composerImpl.p(false)
            screenViewModel = resolved as SubscriptionViewModel
        }
        composerImpl.q()
        val state = ReadingCombiner.observe(
            screenViewModel!!.getState(),
            composerImpl,
        )
        ScaffoldComponents.scaffold(
            null,
            ComposableLambdas.remember(
                -1191203556,
                UiContentLambda(28, onClose),
                composerImpl,
            ),
            null,
            null,
            null,
            0,
            ComposeTextUtils.getThemeColor(
                composerImpl,
                R.color.backgroundScreen,
            ),
            0L,
            null,
            ComposableLambdas.remember(
                -25844175,
                ComposeContentLambda(onUpgradeClicked, screenViewModel, state, 2),
                composerImpl,
            ),
            composerImpl,
            805306416,
            445,
        )
    }
    // If r() returns null, no restart lambda is registered.
    composerImpl.r()?.updateScope(
        ScreenRestartLambda(changed, 20, screenViewModel, onClose, onUpgradeClicked),
    )
}
