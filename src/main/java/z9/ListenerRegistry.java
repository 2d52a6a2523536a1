/*
 * A single shared instance holds one listener list. The copy-on-write list lets callers iterate
 * over it while entries are being added or removed.
 */
package z9;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public static final ListenerRegistry INSTANCE = new ListenerRegistry();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
}
