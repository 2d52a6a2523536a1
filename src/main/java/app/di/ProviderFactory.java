package app.di;

import app.hiltsupport.RetainedLifecycleHolder;
import app.providers.InstanceProvider;

/**
 * Makes a new retained lifecycle holder on every get call.
 */
public final class ProviderFactory implements InstanceProvider {
    public Object get() {
        return new RetainedLifecycleHolder();
    }
}
