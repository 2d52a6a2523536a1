/*
 * Implements one single-argument function in two forms. The first constructor builds a focus
 * search step (kind 0 or 1) that receives a search scope. The step first checks that the owner's
 * active node is still the node focused when the step was made. It then searches a node's
 * children, either by a second node or by bounds. The second constructor always builds kind 2,
 * which sets a list's custom accessibility actions on a semantics receiver. The fields are shared
 * by both forms, so what each one holds depends on kind.
 */
package ui.focus

import app.ui.layout.NodeChainUtils
import callbacks.FoundCallback
import geometry.Bounds
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import lazylist.ListItemInfo
import lazylist.ListState
import platform.OwnerView
import scope.SearchScope
import semantics.LabeledAction
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import tasks.TaskScope
import widgets.ScrollAction

/** Shared lambda body; [kind] selects a focus search step (0, 1) or the list's custom actions (2). */
class FocusOwnerLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * For kinds 0 and 1, target is the focused node, node is the searched node, payload is a node
     * or bounds, and extra is the found callback. For kind 2, target is the list state, node is
     * the task scope, and payload and extra are the two action labels.
     */
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val node: Any?
    @JvmField val payload: Any?
    @JvmField val index: Int
    @JvmField val extra: Serializable?

    constructor(
        searchContext: FocusSearchContext?,
        focusedNode: FocusableNode?,
        searchNode: FocusableNode?,
        payload: Any?,
        index: Int,
        onFound: FoundCallback?,
        kind: Int
    ) : super(1) {
        this.kind = kind
        target = focusedNode
        node = searchNode
        this.payload = payload
        this.index = index
        extra = onFound
    }

    /**
     * Always builds kind 2; the two labels are stored in payload and extra.
     */
    constructor(state: ListState?, index: Int, taskScope: TaskScope?, firstLabel: String?, secondLabel: String?) : super(1) {
        kind = 2
        target = state
        this.index = index
        node = taskScope
        payload = firstLabel
        extra = secondLabel
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val searchScope = o as SearchScope
                val searchNode = node as FocusableNode
                val activeNode =
                    ((NodeChainUtils.requireOwner(searchNode) as OwnerView).focusOwner as FocusController).activeNode
                // Stop when the owner's active node is no longer the one the search started from
                if ((target as FocusableNode?) !== activeNode) {
                    return true
                }
                val found = DeleteContinuation.searchChildren(
                    searchNode,
                    payload as FocusableNode,
                    index,
                    extra as FoundCallback
                )
                // Yields the result when a match was found or the scope has no more content, and
                // null otherwise. For example, false with more content left gives null, while
                // false with none left gives false.
                return if (found || !searchScope.hasMoreContent()) found else null
            }

            1 -> {
                val searchScope = o as SearchScope
                val searchNode = node as FocusableNode
                val activeNode =
                    ((NodeChainUtils.requireOwner(searchNode) as OwnerView).focusOwner as FocusController).activeNode
                if ((target as FocusableNode?) !== activeNode) {
                    return true
                }
                // Works like kind 0, but searches by the bounds held in payload instead of by a
                // node.
                val found = DeleteContinuation.searchChildrenInBounds(
                    index,
                    extra as FoundCallback,
                    searchNode,
                    payload as Bounds
                )
                return if (found || !searchScope.hasMoreContent()) found else null
            }

            else -> {
                val receiver = o as SemanticsReceiver
                val state = target as ListState
                // The actions are offered only while the item at [index] is the first or last visible one
                val actions: List<LabeledAction> = run {
                    // Example: with the scroll index at 5 and index 5, the actions are built at
                    // once. With index 9, they are built only if the last visible item has index
                    // 9.
                    if (state.scrollPosition.indexState.intValue != index) {
                        val lastItem = (state.layoutInfo.visibleItems as List<*>).lastOrNull() as ListItemInfo?
                        if (lastItem == null || lastItem.index != index) {
                            return@run emptyList()
                        }
                    }
                    val taskScope = node as TaskScope
                    // The first label is paired with a ScrollAction made with 1, and the second
                    // label with one made with 0.
                    val firstAction = ScrollAction(state, taskScope, 1)
                    val secondAction = ScrollAction(state, taskScope, 0)
                    listOf(
                        LabeledAction(payload as String, firstAction),
                        LabeledAction(extra as String, secondAction)
                    )
                }
                // The list is written even when empty, so the key gets no actions rather than
                // being left unset.
                SemanticsKeys.customActions.setValue(receiver, actions)
                return Unit
            }
        }
    }
}
