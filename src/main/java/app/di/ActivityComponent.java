package app.di;

import app.componentmanagers.RetainedComponentEntryPoint;
import app.componentmanagers.RetainedComponentMarker;
import app.components.GeneratedComponentMarker;
import app.providers.CachedProvider;
import app.providers.InstanceProvider;

/**
 * Component for one activity, holding the app module and a cached helper provider.
 */
public final class ActivityComponent implements RetainedComponentMarker, RetainedComponentEntryPoint, GeneratedComponentMarker {
    public final ActivityComponent self;
    public final AppComponent appModule;
    public final InstanceProvider helperProvider;

    public ActivityComponent(AppComponent appModule) {
        this.self = this;
        this.appModule = appModule;
        // The cache makes every get after the first return the same holder instead of a new one.
        this.helperProvider = CachedProvider.of(
                new ProviderFactory()
        );
    }
}
