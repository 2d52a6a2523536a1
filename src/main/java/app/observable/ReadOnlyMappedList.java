/*
 * List that mirrors an ObservableArrayList source through a mapper and is changed only by that
 * source. setSource maps the whole source in and registers this list as its observer. Later source
 * changes arrive in onCollectionChanged and are replayed here through the superclass methods,
 * which also notify this list's own observers. Every public mutator throws
 * UnsupportedOperationException.
 */
package app.observable;

import app.drawable2.RangeUtil;
import app.functional.Mapper;
import app.functional.Predicate;
import app.text.MessageFormatter;

import com.ixvevio.charting.modifiers.behaviors.h;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ReadOnlyMappedList<TIn, TOut> extends ObservableArrayList<TOut> implements CollectionChangedObserver {
    public final h mapper;

    /**
     * Changing this directly bypasses the observer bookkeeping done in setSource.
     */
    public ObservableArrayList<TIn> source;

    public ReadOnlyMappedList(Mapper<TIn, TOut> mapper) {
        this.mapper = (h) mapper;
    }

    @Override
    public void add(int i, TOut tout) {
        // Direct edits would break the item-for-item match with the source, so each mutator
        // throws.
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean addAll(int i, Collection<? extends TOut> collection) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("This collection is read only");
    }

    public final void setSource(ObservableArrayList<TIn> observableArrayList) {
        ObservableArrayList<TIn> observableArrayList2 = this.source;
        // Setting the same source again does nothing, so items and the registration are not
        // duplicated.
        if (observableArrayList2 == observableArrayList) {
            return;
        }
        if (observableArrayList2 != null) {
            observableArrayList2.removeObserver(this);
            // Detaches from the old source and empties this list through super.clear, since the
            // overridden clear throws; this sends Reset to this list's observers.
            super.clear();
        }
        this.source = observableArrayList;
        if (observableArrayList != null) {
            // The source's current items are mapped in as one Add before observing begins, so
            // later changes apply on top of this snapshot. A null source leaves the list empty and
            // unobserved.
            ArrayList arrayListMapList = RangeUtil.mapList(observableArrayList, (Mapper) this.mapper);
            super.addAll(arrayListMapList);
            this.source.addObserver(this);
        }
    }

    @Override
    public void onCollectionChanged(ObservableArrayList observableArrayList, CollectionChangedArgs collectionChangedArgs) {
        // The action is converted by MessageFormatter.actionIndex. Index 0 inserts the mapped new
        // items, 1 removes a range, 2 replaces one item, 3 clears, and any other index is ignored.
        int iActionIndex = MessageFormatter.actionIndex(collectionChangedArgs.action);
        if (iActionIndex != 0) {
            if (iActionIndex != 1) {
                if (iActionIndex != 2) {
                    if (iActionIndex == 3) {
                        super.clear();
                        return;
                    }
                    return;
                } else {
                    // Only the first new item is mapped and written at the source's oldIndex.
                    super.set(collectionChangedArgs.oldIndex, (TOut) ((Mapper) this.mapper).func(collectionChangedArgs.newItems.get(0)));
                    return;
                }
            }
            int i = collectionChangedArgs.oldIndex;
            // Removes as many items as the source removed, starting at its oldIndex; for example,
            // oldIndex 2 with three oldItems removes 2 up to 5.
            super.removeRange(i, collectionChangedArgs.oldItems.size() + i);
            return;
        }
        // Mapped items are inserted at the source's newIndex, keeping positions aligned with the
        // source.
        super.addAll(collectionChangedArgs.newIndex, RangeUtil.mapList(collectionChangedArgs.newItems, (Mapper) this.mapper));
    }

    @Override
    public TOut remove(int i) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public void removeRange(int i, int i2) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public TOut set(int i, TOut tout) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean setAll(Collection<? extends TOut> collection) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean add(TOut tout) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean addAll(Collection<? extends TOut> collection) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean setAll(List<? extends TOut> list, Predicate<? super TOut> predicate) {
        throw new UnsupportedOperationException("This collection is read only");
    }
}
