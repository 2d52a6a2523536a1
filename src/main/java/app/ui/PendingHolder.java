/*
 * Mutable pair of a data value and an E0_2 owner, both null until set.
 */
package app.ui;

import androidx.lifecycle.E0_2;

public final class PendingHolder {
    public Object data;
    public E0_2 owner;
}
