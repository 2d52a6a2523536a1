/*
 * Keeps a value in an atomic reference and a set of wrapped observers, or, when built from two
 * node lists, compares their items for reuse. The state, map and set are created by the first
 * constructor and shared by getCurrentResult, addObserver and removeObserver under one lock. The
 * second constructor reuses the same fields to hold two node lists, an offset and a modifier
 * chain, and only isSameItem reads them.
 */
package app.dispatch

import app.collections.MutableNodeList
import app.modifiers.NodeModifierChain
import app.results.ImmediateResult
import app.results.ImmediateResults
import app.ui.LayoutState
import app.ui.layout.ComposableNodeHelper
import app.ui.layout.KeyInputNode
import app.ui.layout.LayoutNode

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds a state in an [AtomicReference] and keeps the observers registered on it;
 * the second constructor instead compares items of two node lists.
 */
class ObservableState : ObservableSource {
    
    /**
     * Starts with a fresh lock object, offset zero, an empty observer-to-wrapper map and a
     * copy-on-write wrapper set, so the observer methods can cast these fields safely.
     */
    constructor(initial: InitialState) {
        this.lock = Any()
        this.offset = 0
        this.closed = false
        this.observerMap = HashMap<Any?, Any?>()
        this.observers = CopyOnWriteArraySet<Any?>()
        this.state = AtomicReference(initial)
    }
    
    constructor(
        observers: NodeModifierChain,
        lock: KeyInputNode,
        offset: Int,
        state: MutableNodeList,
        observerMap: MutableNodeList,
        closed: Boolean,
    ) {
        this.observers = observers
        this.lock = lock
        this.offset = offset
        this.state = state
        this.observerMap = observerMap
        this.closed = closed
    }
    
    /**
     * Both indices are shifted by the same offset, so index 0 and index2 3 with offset 2 compare
     * old item 2 with new item 5; identical nodes or nodes that canReuse accepts count as the
     * same.
     */
    fun isSameItem(
        index: Int,
        index2: Int,
    ): Boolean {
        val oldList = (state as MutableNodeList).content
        val offset = this.offset
        val oldItem = oldList[index + offset] as LayoutNode
        val newItem = (observerMap as MutableNodeList).content[offset + index2] as LayoutNode
        val oldPackage = LayoutState.shared
        return oldItem == newItem || ComposableNodeHelper.canReuse(oldItem, newItem)
    }
    
    /**
     * A SettingsFlowAdapter held in the state yields a result with a null value and code 1 instead
     * of being wrapped as a value.
     */
    fun getCurrentResult(): ImmediateResult {
        val result = (state as AtomicReference<*>).get()
        if (result is SettingsFlowAdapter) {
            return ImmediateResult(null, 1)
        }
        return ImmediateResults.of(result)
    }
    
    /**
     * Unknown observers are ignored; a found wrapper has its closed flag set to false and leaves
     * both map and set under the lock, so the two never disagree.
     */
    override fun removeObserver(observer: Observer) {
        synchronized(lock) {
            @Suppress("UNCHECKED_CAST")
            val removed = (observerMap as HashMap<Any?, Any?>).remove(observer) as ObserverWrapper?
            if (removed != null) {
                removed.closed.set(false)
                @Suppress("UNCHECKED_CAST")
                (observers as CopyOnWriteArraySet<Any?>).remove(removed)
            }
        }
    }
    
    /**
     * Registering an observer twice replaces its old wrapper rather than adding a second one.
     */
    override fun addObserver(
        executor: Executor,
        observer: Observer,
    ) {
        val wrapper =
            synchronized(lock) {
                @Suppress("UNCHECKED_CAST")
                val map = observerMap as HashMap<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                val set = observers as CopyOnWriteArraySet<Any?>
                val oldWrapper = map.remove(observer) as ObserverWrapper?
                if (oldWrapper != null) {
                    oldWrapper.closed.set(false)
                    set.remove(oldWrapper)
                }
                // The new wrapper reads the shared state reference and delivers through the given
                // executor.
                ObserverWrapper(state as AtomicReference<*>, executor, observer).also {
                    map[observer] = it
                    set.add(it)
                }
            }
        // The first dispatch runs after the lock is released, so observer code run from it does
        // not hold the lock.
        wrapper.dispatch(0)
    }
    
    /**
     * Guards every change to the observer map and set.
     */
    var lock: Any

    var offset: Int

    var closed: Boolean

    /**
     * Maps each observer to its wrapper, or holds the new node list for isSameItem.
     */
    var observerMap: Any

    /**
     * Copy-on-write set of wrappers, so it can be iterated while observers are added or removed.
     */
    val observers: Any

    var state: Any
}
