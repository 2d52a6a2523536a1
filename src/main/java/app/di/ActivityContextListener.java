/*
 * An OnContextAvailableListener whose variant picks one of two start-up jobs: variant 0 injects
 * MainActivity's settings repository from its activity component, and any other variant sets up
 * the activity's AppCompat delegate.
 */
package app.di;

import com.jalrezo.masterapp.MainActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import app.settings3.SettingsRepository;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final int variant;
    public final AppCompatActivity activity;

    public ActivityContextListener(AppCompatActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.variant) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // The injected flag makes the injection run once even if the listener fires again;
                // MainActivity's generatedComponent must be a SingletonComponent, or the cast
                // throws.
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    mainActivity.settingsRepository = (SettingsRepository) ((app.di.SingletonComponent) mainActivity.generatedComponent()).appModule.getDataStoreRepositoryProvider().get();
                    return;
                }
                return;
            default:
                AppCompatActivity compatActivity = this.activity;
                AppCompatDelegate delegate = compatActivity.getDelegate();
                delegate.installViewFactory();
                // consumeRestoredStateForKey hands out the saved bundle once and returns null on a
                // first start; the view factory is installed before the delegate's onCreate runs.
                delegate.onCreate(compatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
        }
    }
}
