/*
 * Provider-backed factory whose get builds an EventDispatcher from five providers, calling each
 * provider once per get.
 */
package app.dispatch3;

import M7.t_2;

import N7.g_2;

import T7.d_2;

import java.util.concurrent.Executor;

public final class EventDispatcherFactory implements O7.b_2 {
    public final Gb.a_2 executorProvider;
    public final Gb.a_2 backendsProvider;
    public final t_2 schedulerProvider;
    public final Gb.a_2 synchronizerProvider;
    public final Gb.a_2 eventStoreProvider;

    public EventDispatcherFactory(Gb.a_2 executorProvider, Gb.a_2 backendsProvider, t_2 schedulerProvider, Gb.a_2 synchronizerProvider, Gb.a_2 eventStoreProvider) {
        this.executorProvider = executorProvider;
        this.backendsProvider = backendsProvider;
        this.schedulerProvider = schedulerProvider;
        this.synchronizerProvider = synchronizerProvider;
        this.eventStoreProvider = eventStoreProvider;
    }

    @Override
    public final Object get() {
        // Each call asks every provider anew and returns a fresh EventDispatcher; a provider
        // yielding another type makes its cast throw ClassCastException, and the argument order
        // must match the EventDispatcher constructor.
        return new EventDispatcher((Executor) executorProvider.get(), (g_2) backendsProvider.get(), (d_2) schedulerProvider.get(), (U7.d_2) synchronizerProvider.get(), (V7.b_2) eventStoreProvider.get());
    }
}
