/*
 * An ArrayList whose lookup and removal methods only match PreferencesRepository elements. For any
 * other argument, including null, contains, indexOf, lastIndexOf and remove(Object) return false
 * or -1 without scanning the list. Methods such as add are inherited unchanged.
 */
package app.collect;

import app.data.PreferencesRepository;

import java.util.ArrayList;

public final class SafeTypedList extends ArrayList implements TypedList {

    /**
     * The capacity goes to ArrayList as its initial size.
     */
    public SafeTypedList(int capacity) {
        super(capacity);
    }

    @Override
    public final boolean contains(Object element) { return !(element instanceof PreferencesRepository) ? false : super.contains((PreferencesRepository) element); }

    @Override
    public final int indexOf(Object element) { return !(element instanceof PreferencesRepository) ? -1 : super.indexOf((PreferencesRepository) element); }

    @Override
    public final int lastIndexOf(Object element) { return !(element instanceof PreferencesRepository) ? -1 : super.lastIndexOf((PreferencesRepository) element); }

    @Override
    public final boolean remove(Object element) { return !(element instanceof PreferencesRepository) ? false : super.remove((PreferencesRepository) element); }
}
