/*
 * Holds the five collaborators an event dispatcher works with: an executor, g_2 backends, a d_2
 * scheduler, a U7.d_2 synchronizer and a V7.b_2 event store. The constructor only stores them.
 */
package app.dispatch3;

import M7.s_2;

import N7.g_2;

import T7.d_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class EventDispatcher implements Dispatcher {
    /**
     * LOGGER is named after s_2, not this class.
     */
    public static final Logger LOGGER = Logger.getLogger(s_2.class.getName());
    public final Executor executor;
    public final g_2 backends;
    public final d_2 scheduler;
    public final U7.d_2 synchronizer;
    public final V7.b_2 eventStore;

    public EventDispatcher(Executor executor, g_2 backends, d_2 scheduler, U7.d_2 synchronizer, V7.b_2 eventStore) {
        this.executor = executor;
        this.backends = backends;
        this.scheduler = scheduler;
        this.synchronizer = synchronizer;
        this.eventStore = eventStore;
    }
}
