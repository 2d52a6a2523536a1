/*
 * Receives Android view drag events and forwards them into a tree of DragAndDropTargetNode objects
 * rooted at rootNode. A session opens with ACTION_DRAG_STARTED, which checks the next link of
 * every attached node and notifies the registered targets. Enter, location, exit and drop events
 * go to the root, which routes them along its previous and next links. ACTION_DRAG_ENDED walks the
 * tree again and then empties dragTargets, so that set lasts only one session.
 */
package app.ui.draganddrop

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.draganddrop.`AndroidDragAndDropManager$modifier$1`
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.traverseDescendants
import app.collections.swiss.ObjectSet
import app.dispatch.SyncDateFormat
import events.EventTraversal

class DragAndDropListener : View.OnDragListener, DragAndDropManager {
    val rootNode = DragAndDropTargetNode()
    private val dragTargets = ObjectSet<DragAndDropTargetNode>(0)
    val modifier = `AndroidDragAndDropManager$modifier$1`(this)

    override fun onDrag(view: View, event: DragEvent): Boolean {
        // One wrapper is built per Android event and handed to every node called during this
        // callback.
        val dragEvent = SyncDateFormat(event, 13)
        val rootNode = this.rootNode
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                var isAnyTargetPotentialReceiverForDragEvent = false
                val traverseDragAndDropTargetNodeTree: (DragAndDropTargetNode) -> TraverseDescendantsAction = {
                    if (!it.isAttached) {
                        // Detached targets and their subtrees are skipped.
                        TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                    } else {
                        // Throws IllegalStateException if an attached node still has a next link
                        // when a session starts.
                        check(it.next == null) {
                            "DragAndDropTarget self reference must be null at the start of a drag and drop session"
                        }
                        it.next = null
                        isAnyTargetPotentialReceiverForDragEvent = isAnyTargetPotentialReceiverForDragEvent
                        TraverseDescendantsAction.ContinueTraversal
                    }
                }

                // The root is visited by hand first because traverseDescendants does not visit the
                // node it is called on. If the root is detached, the walk stops there.
                if (traverseDragAndDropTargetNodeTree(rootNode) == TraverseDescendantsAction.ContinueTraversal) {
                    rootNode.traverseDescendants(traverseDragAndDropTargetNodeTree)
                }
                // Dispatch DragStarted to the registered drag targets.
                for (target in dragTargets) {
                    target.dispatchDragStarted(dragEvent)
                }
                // For ACTION_DRAG_STARTED, the return value tells Android whether this view wants
                // the rest of the session's events.
                return isAnyTargetPotentialReceiverForDragEvent
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                rootNode.dispatchDragEntered(dragEvent)
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                // Moves the hover state through the tree, firing enter and exit on nodes as the
                // pointer crosses them.
                rootNode.updateDragTarget(dragEvent)
            }

            DragEvent.ACTION_DROP -> {
                // The result goes back to Android as whether the drop was accepted.
                return rootNode.dispatchOnDrop(dragEvent)
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                rootNode.dispatchDragExited(dragEvent)
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                val traverseDragAndDropTargetNodeTree = EventTraversal(dragEvent, 5)

                if (traverseDragAndDropTargetNodeTree(rootNode) == TraverseDescendantsAction.ContinueTraversal) {
                    rootNode.traverseDescendants(traverseDragAndDropTargetNodeTree)
                }

                // Cleared after the walk, so the next session starts with no targets.
                dragTargets.clear()
            }
        }

        // Other actions report false; Android ignores the return value for them.
        return false
    }
}
