package app.batches

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.brewing.project.ProjectWithData
import app.constants.Dimens
import app.ui.compose.NoArgDelegateLambda
import app.ui.text.ComposeStrings
import app.ui.widgets.EmptyView
import app.ui.widgets.LoadingIndicatorSection
import com.jalrezo.masterapp.R

/**
 * AnimatedContent body for the batches screen: a loading indicator while the
 * list is null, an empty hint for an empty list, else the batch list.
 */
class BatchesContentAnimation(
    val onAdd: () -> Unit,
    val showEmptyHint: Boolean,
    val viewModel: ProjectViewModel,
    val onSelect: (Any?) -> Any?,
) : Function4<AnimatedContentScope, List<ProjectWithData>?, Composer, Int, Unit> {
    override fun invoke(
        p0: AnimatedContentScope,
        items: List<ProjectWithData>?,
        p1: Composer,
        p2: Int,
    ) {
        val composer = p1
        // A null list means loading, and an empty list means there are no batches. These two cases
        // must stay distinct.
        if (items == null) {
            composer.startReplaceGroup(-1380234931)
            // Centered box holding the loading indicator
            val modifier = Modifier.fillMaxSize().padding(Dimens.screenPadding)
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            // The hash is read before the node starts so that it matches this call site's position
            // in the composition.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A node is created only on the first insertion; later recompositions reuse the
            // existing one.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied again only when it changed, which avoids redundant node
            // updates.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            LoadingIndicatorSection(0, 1, null, composer)
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(162737611)
            if (items.isEmpty()) {
                composer.startReplaceGroup(162776268)
                val title = ComposeStrings.format(
                    R.string.no_x_here,
                    arrayOf<Any?>(ComposeStrings.text(composer, R.string.project_plural_inline)),
                    composer
                )
                val subtitle = ComposeStrings.format(
                    R.string.create_your_first_x,
                    arrayOf<Any?>(ComposeStrings.text(composer, R.string.project_singular_inline)),
                    composer
                )
                // The wrapper is remembered and rebuilt only when onAdd changes, so EmptyView sees
                // a stable lambda and can skip recomposition.
                composer.startReplaceGroup(-1380211494)
                val onAdd = this@BatchesContentAnimation.onAdd
                val changed = composer.changed(onAdd)
                var onAddClick = composer.rememberedValue()
                // Composer.Empty marks a slot that has never been written, so the first
                // composition always creates the callback.
                if (changed || onAddClick === Composer.Empty) {
                    onAddClick = NoArgDelegateLambda(6, onAdd)
                    composer.updateRememberedValue(onAddClick)
                }
                composer.endReplaceGroup()
                EmptyView(
                    0,
                    null,
                    onAddClick as () -> Unit,
                    composer,
                    title,
                    subtitle
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(163276050)
                BatchList(
                    showEmptyHint,
                    items,
                    this@BatchesContentAnimation.viewModel.dataStoreRepository,
                    this@BatchesContentAnimation.onSelect,
                    composer,
                    p2 and 112
                )
                composer.endReplaceGroup()
            }
            // Each start group needs a matching end in the same branch, or the slot table becomes
            // corrupt.
            composer.endReplaceGroup()
        }
    }
}
