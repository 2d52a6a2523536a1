/*
 * Holds a cursor string and a list of files exactly as given to the constructor; the list is kept
 * by reference, not copied.
 */
package app.support.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AttachmentGroup {
    public static final int DEFAULT_VALUE;
    public final String cursor;
    public final List files;

    static {
        DEFAULT_VALUE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public AttachmentGroup(String str, List list) {
        this.cursor = str;
        this.files = list;
    }
}
