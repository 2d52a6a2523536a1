/*
 * Forms a modifier node tree in which each node keeps previous, the descendant currently under the
 * drag pointer, plus a next link, and passes drag events along those links. updateDragTarget is
 * the method that changes state: on each location event it finds which descendant holds the
 * pointer, fires enter and exit on the nodes involved, recurses into the hovered one and stores it
 * in previous. Drop, enter and started events then follow the stored links down the chain.
 */
package app.ui.draganddrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.traverseDescendants
import androidx.compose.ui.unit.IntSize
import app.dispatch.SyncDateFormat
import app.util4.CursorUtil
import formatting.NumberFormatter

/**
 * Drag and drop node that stores references to [previous] and [next] targets and forwards drag
 * events along them.
 */
class DragAndDropTargetNode :
    Modifier.Node(), TraversableNode, LayoutAwareModifierNode {
    var previous: DragAndDropTargetNode? = null
    var next: DragAndDropTargetNode? = null
    var measuredSize: IntSize = IntSize.Zero
    /**
     * traverseDescendants visits only nodes with this same key, so searches skip unrelated
     * modifier nodes.
     */
    override val traverseKey: Any
        get() = DragAndDropTraverseKey

    /**
     * Goes down the hovered descendant first and then next. A node with neither link returns
     * false, so a drop with no hovered target is refused.
     */
    fun dispatchOnDrop(dragEvent: SyncDateFormat): Boolean =
        if(previous != null) {
            previous!!.dispatchOnDrop(dragEvent)
        } else {
            next?.dispatchOnDrop(dragEvent) ?: false
        }

    /**
     * Unlike drop, next takes priority over previous here. With both links null the event stops
     * silently.
     */
    fun dispatchDragEntered(dragEvent: SyncDateFormat) {
        if (next == null) {
            previous?.dispatchDragEntered(dragEvent)
        } else {
            next!!.dispatchDragEntered(dragEvent)
        }
    }

    /**
     * Clearing previous makes the next updateDragTarget see no hovered descendant and send a fresh
     * enter.
     */
    fun dispatchDragExited(dragEvent: SyncDateFormat) {
        next?.dispatchDragExited(dragEvent)
        previous?.dispatchDragExited(dragEvent)
        previous = null
    }

    fun updateDragTarget(dragEvent: SyncDateFormat) {

        // previousParent is the descendant hovered at the last location event. It keeps the hover
        // while it still contains the pointer, so no search is needed on those moves.
        val previousParent = previous
        // Find the next target in the hierarchy
        val target = if (
            previousParent != null &&
            CursorUtil.containsPosition(previousParent, NumberFormatter.positionOf(dragEvent))
        ) {
            previousParent
        } else if (!node.isAttached) {
            null
        } else {
            var found: DragAndDropTargetNode? = null
            // Stops at the first descendant in traversal order whose bounds hold the pointer, so
            // with overlapping children the earlier one wins.
            traverseDescendants { child ->
                if (CursorUtil.containsPosition(child, NumberFormatter.positionOf(dragEvent))) {
                    found = child
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }
            found
        }

        // The pointer entered a target while none was hovered before.
        if (target != null && previousParent == null) {
            target.dispatchDragEntered(dragEvent)
            target.updateDragTarget(dragEvent)
            next?.dispatchDragExited(dragEvent)
        } else if (target == null && previousParent != null) {
            next?.dispatchDragEntered(dragEvent)
            next?.updateDragTarget(dragEvent)
            previousParent.dispatchDragExited(dragEvent)
        } else if (target != previousParent) {
            target?.dispatchDragEntered(dragEvent)
            target?.updateDragTarget(dragEvent)
            previousParent?.dispatchDragExited(dragEvent)
        } else {
            // The same target is still hovered, so only the position is passed down.
            if (target != null) {
                target.updateDragTarget(dragEvent)
            } else {
                next?.updateDragTarget(dragEvent)
            }
        }

        // Stored so the next location event can compare against it.
        previous = target
    }

    fun dispatchDragStarted(dragEvent: SyncDateFormat) {
        if (next == null) {
            previous?.dispatchDragStarted(dragEvent)
        } else {
            next!!.dispatchDragStarted(dragEvent)
        }
    }

    override fun onDetach() {
        // Drop the links to the neighbouring targets.
        previous = null
        next = null
    }

    override fun onRemeasured(size: IntSize) {
        // Holds the size from the latest layout pass.
        measuredSize = size
    }
}
