/*
 * Makes a new RetainedLifecycleImpl on every get; ActivityComponent memoizes it through
 * DoubleCheck.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

public final class ProviderFactory implements Provider<Object> {
    public Object get() {
        return new RetainedLifecycleImpl();
    }
}
