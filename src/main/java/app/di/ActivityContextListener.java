package app.di;

import com.jalrezo.masterapp.MainActivity;

import app.activity.ActivityContext;
import app.activitycontext.ContextAvailableListener;
import app.appcompat.CompatActivity;
import app.appcompat.CompatDelegate;
import app.settings3.SettingsRepository;

/**
 * Runs once the activity context exists; variant picks the work to do.
 */
public final class ActivityContextListener implements ContextAvailableListener {
    public final int variant;
    public final CompatActivity activity;

    public ActivityContextListener(CompatActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(ActivityContext context) {
        switch (this.variant) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // The injected flag keeps repeated context callbacks from fetching the repository
                // twice.
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    mainActivity.settingsRepository = (SettingsRepository) ((app.di.SingletonComponent) ((app.di.ComponentMarker) mainActivity.generatedComponent())).appModule.dataStoreRepositoryProvider.get();
                    return;
                }
                return;
            // Any other variant prepares the compat delegate, consumes its saved state, then
            // finishes setup, in that order.
            default:
                CompatActivity compatActivity = this.activity;
                CompatDelegate delegate = compatActivity.getDelegate();
                delegate.prepare();
                // The saved state must be taken after prepare and before finishSetup.
                compatActivity.getSavedStateRegistry().consumeRestoredState("androidx:appcompat");
                delegate.finishSetup();
                return;
        }
    }
}
