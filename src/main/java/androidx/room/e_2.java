/*
 * Single accessor k that returns an OpenHelper from the implementing object.
 */
package androidx.room;

import app.db.OpenHelper;

public interface e_2 {
    OpenHelper k();
}
