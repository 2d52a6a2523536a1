package app.ui.draganddrop

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Ref
import nodes.TraversalStopNode

/**
 * Records in the given flag whether an enabled scrollable container was reached; the returned
 * visitor asks to continue only while none was found.
 */
val UpdateDragTraversalLambda =
    { result: Ref.BooleanRef ->
        { node: TraversableNode ->
            result.element = result.element || (node as ScrollableContainerNode).enabled
            // Once an enabled container sets the flag, it stays true, so this node and every later
            // one return false.
            !(result.element)
        }
    }


/**
 * Cancels the traversal at the first node that stops it and clears the given flag.
 */
val DragSessionTerminatedLambda = { result: Ref.BooleanRef ->
    { node: TraversalStopNode ->
        if (node.stopsTraversal) {
            // The flag is cleared only when traversal is cancelled; otherwise it keeps its earlier
            // value.
            result.element = false
            TraverseDescendantsAction.CancelTraversal
        } else {
            TraverseDescendantsAction.ContinueTraversal
        }
    }
}
