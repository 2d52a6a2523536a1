package app.di;

import app.dispatch.ClickHandler;

import android.app.Application;

import com.jalrezo.masterapp.MasterApp;

import app.bytes.ByteCursor;
import app.componentmanagers.AppComponentHolder;
import app.components.GeneratedComponentProvider;
import app.data.dao.SyncableDao;
import app.settings3.SettingsRepository;
import app.data.sync.SyncService;

/**
 * Base application that fills the app's fields from its generated component before normal startup.
 */
public abstract class InjectedApplication extends Application implements GeneratedComponentProvider {
    public boolean injected = false;
    public final AppComponentHolder componentManager;

    public InjectedApplication() {
        // The component is created lazily by the holder; 17 picks the handler's behaviour.
        this.componentManager = new AppComponentHolder(new ClickHandler(this, 17));
    }

    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    public void onCreate() {
        // Guards against a second onCreate injecting again.
        if (!this.injected) {
            this.injected = true;
            AppComponentMarker marker = (AppComponentMarker) this.componentManager.generatedComponent();
            MasterApp masterApp = (MasterApp) this;
            AppComponent appComponent = (AppComponent) marker;
            masterApp.syncService = (SyncService) appComponent.syncDaoProvider.get();
            masterApp.syncableDao = (SyncableDao) appComponent.recordDaoProvider.get();
            masterApp.settingsStore = appComponent.provideProfileRepository();
            masterApp.userSession = appComponent.provideRestoreRepository();
            masterApp.loginManager = appComponent.provideAuthRepository();
            masterApp.repository = appComponent.provideTransactionRepository();
            masterApp.networkMonitor = (SettingsRepository) appComponent.dataStoreRepositoryProvider.get();
            masterApp.json = (ByteCursor) appComponent.jsonProvider.get();
            masterApp.httpClient = appComponent.provideOkHttpClient();
            // Getting the image loader creates it now; the local itself is not used afterwards.
            com.squareup.picasso.t_2 imageLoader = (com.squareup.picasso.t_2) appComponent.cacheDaoProvider.get();
        }

        // The superclass runs only after every field is set, so startup code finds them filled.
        super.onCreate();
    }
}
