/*
 * Iterator over the B_2 entries of holder.f read as a W_2. Its remove clears the entry's c field
 * and overwrites the array slot with s_2.c instead of shifting the other elements.
 */
package app.nav;

import Dd.y_2;

import M2.B_2;

import S.W_2;
import S.s_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import Vb.a_2;

public final class SlotIterator implements Iterator<B_2>, a_2 {
    public final y_2 holder;
    public boolean canRemove;
    public int index;

    public SlotIterator(y_2 holder) {
        super();
        this.holder = holder;
        // Starting at -1 makes the first call to next read position 0.
        this.index = -1;
    }

    @Override
    public boolean hasNext() {
        int i = this.index;

        // There is a next element while index + 1 is below the collection's f() count.
        return i + 1 < ((W_2) holder.f).f();
    }

    @Override
    public B_2 next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }

        // Each call to next allows exactly one later remove.
        this.canRemove = true;

        B_2 slot = (B_2) ((W_2) holder.f).g(++this.index);

        return slot;
    }

    @Override
    public void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("You must call next() before you can remove an element");
        }
        W_2 slots = (W_2) holder.f;
        B_2 slot = (B_2) slots.g(this.index);
        slot.c = null;
        int index = this.index;
        Object[] elements = slots.c;

        // The slot is overwritten, and slots.a set to true, only if it doesn't already hold s_2.c.
        if (elements[index] != s_2.c) {
            elements[index] = s_2.c;
            slots.a = true;
        }
        // Stepping back means the next call to next reads the same position again. For example,
        // after removing at position 3, index becomes 2 and the following next reads position 3.
        this.index -= 1;
        this.canRemove = false;
    }
}
