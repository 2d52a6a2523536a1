/*
 * ArrayList that reports each structural change to registered observers through one shared
 * CollectionChangedArgs. Each mutator changes the list through the superclass, fills args with an
 * action code, index and items, then calls notifyObservers. A finally block clears args so the
 * next change starts empty. Observers run after the change has been applied and see a snapshot of
 * the observer list. Because args is reused and cleared, an observer must copy anything it needs
 * before returning.
 */
package app.observable;

import android.util.Log;

import app.drawable2.RangeUtil;
import app.functional.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class ObservableArrayList<T> extends ArrayList<T> {
    /**
     * Guarded by this object's monitor; addObserver, removeObserver and the snapshot in
     * notifyObservers all lock this.
     */
    private final ArrayList<CollectionChangedObserver> observers = new ArrayList<>();
    /**
     * One record reused for every change and cleared after each notification, so its contents are
     * valid only during an observer callback.
     */
    private final CollectionChangedArgs args = new CollectionChangedArgs();

    public ObservableArrayList() {
    }

    public ObservableArrayList(Collection<? extends T> collection) {
        super(collection);
    }

    public final void addObserver(CollectionChangedObserver collectionChangedObserver) {
        // Null observers are rejected before the observer list is touched.
        if (collectionChangedObserver == null) {
            throw new NullPointerException("observer == null");
        }
        synchronized (this) {
            RangeUtil.addUnique(this.observers, collectionChangedObserver);
        }
    }

    @Override
    public void add(int i, T t) {
        super.add(i, t);
        // The element is inserted before observers run, so they see the list already containing
        // it.
        notifyAdded(i, t);
    }

    public final void notifyAdded(int i, T t) {
        // Reports one Add (action 1) at index i; the finally block resets args even if
        // notification throws.
        try {
            CollectionChangedArgs collectionChangedArgs = this.args;
            collectionChangedArgs.action = 1;
            collectionChangedArgs.newIndex = i;
            collectionChangedArgs.newItems.add(t);
            notifyObservers(this.args);
        } finally {
            this.args.clear();
        }
    }

    @Override
    public boolean addAll(int i, Collection<? extends T> collection) {
        boolean zAddAll = super.addAll(i, collection);
        // Observers are told only when the superclass reports a change, so adding an empty
        // collection sends nothing.
        if (zAddAll) {
            notifyAddedAll(i, collection);
        }
        return zAddAll;
    }

    public final void notifyAddedAll(int i, Collection<? extends T> collection) {
        try {
            CollectionChangedArgs collectionChangedArgs = this.args;
            collectionChangedArgs.action = 1;
            collectionChangedArgs.newIndex = i;
            // For example, adding [x, y] at 2 reports newIndex 2 with newItems [x, y].
            collectionChangedArgs.newItems.addAll(collection);
            notifyObservers(this.args);
        } finally {
            this.args.clear();
        }
    }

    @Override
    public void clear() {
        try {
            CollectionChangedArgs collectionChangedArgs = this.args;
            collectionChangedArgs.action = 4;
            // Every element is captured before super.clear empties the list; in the other order,
            // oldItems would be empty. Clearing an empty list still sends Reset (action 4) with
            // empty oldItems.
            collectionChangedArgs.oldItems.addAll(this);
            super.clear();
            notifyObservers(this.args);
        } finally {
            this.args.clear();
        }
    }

    public final void notifyObservers(CollectionChangedArgs collectionChangedArgs) {
        int size;
        CollectionChangedObserver[] collectionChangedObserverArr;
        int i = 0;
        synchronized (this) {
            // Observers are copied under the lock, so callbacks run unlocked and may add or remove
            // observers without changing this pass.
            size = this.observers.size();
            CollectionChangedObserver[] collectionChangedObserverArr2 = new CollectionChangedObserver[size];
            this.observers.toArray(collectionChangedObserverArr2);
            collectionChangedObserverArr = collectionChangedObserverArr2;
        }
        while (i < size) {
            try {
                collectionChangedObserverArr[i].onCollectionChanged(this, collectionChangedArgs);
                i++;
            } catch (Exception e) {
                Log.e("Exception", null, e);
                return;
            }
        }
    }

    public final T removeAt(int i) {
        // Removes first and then reports Remove (action 2) with oldIndex i; an out-of-range i
        // throws from super.remove before any notification.
        T t = (T) super.remove(i);
        try {
            CollectionChangedArgs collectionChangedArgs = this.args;
            collectionChangedArgs.action = 2;
            collectionChangedArgs.oldIndex = i;
            collectionChangedArgs.oldItems.add(t);
            notifyObservers(this.args);
            return t;
        } finally {
            this.args.clear();
        }
    }

    @Override
    public T remove(int i) {
        // Routes removal by index through removeAt, so it is reported.
        return removeAt(i);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        // Walks from the last index down, checking each element against a HashSet of the argument,
        // and removes the first equal element via indexOf, one notification each. For example, [a,
        // b, a] with {a} removes index 0 and then index 1, leaving [b].
        HashSet hashSet = new HashSet(collection);
        int size = size() - 1;
        while (size >= 0) {
            T t = get(size);
            if (hashSet.contains(t)) {
                int iIndexOf = indexOf(t);
                if (iIndexOf >= 0) {
                    removeAt(iIndexOf);
                }
            }
            size--;
        }
        return true;
    }

    public final synchronized void removeObserver(CollectionChangedObserver collectionChangedObserver) {
        // Uses the same lock as addObserver and the notification snapshot.
        this.observers.remove(collectionChangedObserver);
    }

    @Override
    public void removeRange(int i, int i2) {
        try {
            CollectionChangedArgs collectionChangedArgs = this.args;
            collectionChangedArgs.action = 2;
            // For example, removeRange(1, 3) on [a, b, c, d] copies [b, c] into oldItems before
            // super.removeRange, then sends one Remove at oldIndex 1.
            collectionChangedArgs.oldIndex = i;
            ArrayList<Object> arrayList = collectionChangedArgs.oldItems;
            for (int i3 = i; i3 < i2; i3++) {
                arrayList.add(get(i3));
            }
            super.removeRange(i, i2);
            notifyObservers(this.args);
        } finally {
            this.args.clear();
        }
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        // Same downward walk as removeAll, but removes elements absent from the argument, one
        // Remove notification each.
        HashSet hashSet = new HashSet(collection);
        int size = size() - 1;
        while (size >= 0) {
            T t = get(size);
            if (!hashSet.contains(t)) {
                int iIndexOf = indexOf(t);
                if (iIndexOf >= 0) {
                    removeAt(iIndexOf);
                }
            }
            size--;
        }
        return true;
    }

    @Override
    public T set(int i, T t) {
        T t2 = (T) super.set(i, t);
        try {
            CollectionChangedArgs collectionChangedArgs = this.args;
            // Replace (action 3) carries the previous value in oldItems and the new one in
            // newItems; only oldIndex is set, so newIndex stays -1.
            collectionChangedArgs.action = 3;
            collectionChangedArgs.oldIndex = i;
            collectionChangedArgs.oldItems.add(t2);
            this.args.newItems.add(t);
            notifyObservers(this.args);
            return t2;
        } finally {
            this.args.clear();
        }
    }

    public boolean setAll(Collection<? extends T> collection) {
        // Replaces all contents as one Replace notification: oldItems holds every previous
        // element, newItems every current one, and both indexes are 0. super.clear and
        // super.addAll send no events of their own in between.
        try {
            CollectionChangedArgs collectionChangedArgs = this.args;
            collectionChangedArgs.action = 3;
            collectionChangedArgs.oldIndex = 0;
            collectionChangedArgs.oldItems.addAll(this);
            super.clear();
            boolean zAddAll = super.addAll(collection);
            this.args.newItems.addAll((Collection<? extends Object>) this);
            CollectionChangedArgs collectionChangedArgs2 = this.args;
            collectionChangedArgs2.newIndex = 0;
            notifyObservers(collectionChangedArgs2);
            return zAddAll;
        } finally {
            this.args.clear();
        }
    }

    @Override
    public boolean remove(Object obj) {
        // Removes only the first equal element; when none is found it returns false without
        // notifying.
        int iIndexOf = indexOf(obj);
        if (iIndexOf < 0) {
            return false;
        }
        removeAt(iIndexOf);
        return true;
    }

    public boolean setAll(List<? extends T> list, Predicate<? super T> predicate) {
        // Like setAll(Collection), but copies only the elements of list that pass predicate, in
        // list order, and returns true even when none pass.
        try {
            CollectionChangedArgs collectionChangedArgs = this.args;
            collectionChangedArgs.action = 3;
            collectionChangedArgs.oldIndex = 0;
            collectionChangedArgs.oldItems.addAll(this);
            super.clear();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                T t = list.get(i);
                if (predicate.test(t)) {
                    super.add(t);
                }
            }
            this.args.newItems.addAll((Collection<? extends Object>) this);
            CollectionChangedArgs collectionChangedArgs2 = this.args;
            collectionChangedArgs2.newIndex = 0;
            notifyObservers(collectionChangedArgs2);
            return true;
        } finally {
            this.args.clear();
        }
    }

    @Override
    public boolean add(T t) {
        // The old size is the appended element's index; for example, appending to a three-element
        // list reports newIndex 3.
        int size = size();
        super.add(t);
        notifyAdded(size, t);
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        // The reported newIndex is the size before appending.
        int size = size();
        boolean zAddAll = super.addAll(collection);
        if (zAddAll) {
            notifyAddedAll(size, collection);
        }
        return zAddAll;
    }
}
