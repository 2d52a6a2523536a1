/*
 * Hilt's activity-retained component: it keeps the app-wide AppComponent, owns one retained
 * lifecycle object, and builds a new SingletonComponent, the per-activity component, for each
 * build call. The lifecycle comes from a memoized provider, so every call to
 * getActivityRetainedLifecycle returns the same instance for this component's life.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Component for one activity, kept across recreation: holds the app module and a cached helper
 * provider.
 */
public final class ActivityComponent implements ActivityRetainedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
    public final ActivityComponent self;
    public final AppComponent appModule;
    public final Provider<Object> helperProvider;

    public ActivityComponent(AppComponent appModule) {
        this.self = this;
        this.appModule = appModule;
        // DoubleCheck wraps ProviderFactory so that its get runs once; later gets return that
        // first RetainedLifecycleImpl instead of making a new one.
        this.helperProvider = DoubleCheck.provider(
                new ProviderFactory()
        );
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) helperProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // The activity handed to activity() is not kept; each build returns a new
                // SingletonComponent that shares this component and its app module.
                return new SingletonComponent(appModule, ActivityComponent.this);
            }
        };
    }
}
