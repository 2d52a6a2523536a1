/*
 * An Application base class that owns the Hilt application component manager and, on the first
 * onCreate, fills MasterApp's fields from the AppComponent. The manager's factory builds the
 * AppComponent over this application's context, and both onCreate and generatedComponent get the
 * component through the manager.
 */
package app.di;

import android.app.Application;

import com.jalrezo.masterapp.MasterApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectedApplication extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager;

    public InjectedApplication() {
        // The component is created lazily by the manager, on the first generatedComponent call.
        this.componentManager = new ApplicationComponentManager(
                () -> new AppComponent(new ApplicationContextModule(this)));
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    public void onCreate() {
        // The flag stops a second onCreate call from injecting again; all fields are set before
        // super.onCreate runs.
        if (!this.injected) {
            this.injected = true;
            // The cast assumes the running application is MasterApp; any other subclass throws
            // ClassCastException here.
            MasterApp masterApp = (MasterApp) this;
            AppComponent appComponent = (AppComponent) this.componentManager.generatedComponent();
            masterApp.json = appComponent.getJsonProvider().get();
            masterApp.syncService = appComponent.getSyncDaoProvider().get();
            masterApp.projectRepository = appComponent.getRecordDaoProvider().get();
            masterApp.projectDataRepository = appComponent.provideProfileRepository();
            masterApp.recordingLabelRepository = appComponent.provideRecordingLabelRepository();
            masterApp.recordingCustomValueRepository = appComponent.provideRecordingCustomValueDao();
            // The style repository is built here around the database's style DAO rather than taken
            // from a provider.
            masterApp.styleRepository = new app.data.repository.StyleRepository(appComponent.getAppDatabaseProvider().get().styleDao());
            masterApp.dataStoreRepository = appComponent.getDataStoreRepositoryProvider().get();
            masterApp.okHttpClient = appComponent.provideOkHttpClient();
        }

        super.onCreate();
    }
}
