/*
 * Click handler for the temperature-coefficient fragment, with its behaviour chosen by kind. Kind
 * 0 reloads the stored coefficient into the input and starts a save whose result is observed
 * against the fragment's view lifecycle owner. Any other kind asks the fragment to check premium
 * access.
 */
package app.ui3;

import app.animation.visible.AppSettingsHolder;
import app.format.NumberFormatter;
import app.onboarding.FunctionObserver;
import app.settings2.SaveFloatSettingAction;
import app.settings2.UnitSettingsViewModel;

import androidx.lifecycle.O_2;
import androidx.lifecycle.X_2;
import androidx.lifecycle.u0_2;

import android.view.View;

import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment;

public final class ClickListener
implements View.OnClickListener {

    /**
     * The value 0 selects the reload-and-save path, and any other value falls to the default
     * branch.
     */
    public final int kind;

    public final TemperatureCoefficientFragment fragment;

    public ClickListener(TemperatureCoefficientFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        TemperatureCoefficientFragment sectionF = this.fragment;
        switch (this.kind) {
            case 0: {
                Double coefficient = AppSettingsHolder.getSettings(JalreZoApp.Companion).temperatureCoefficient;
                // A missing stored coefficient puts null into the input instead of formatted text.
                String string = coefficient != null ? NumberFormatter.format(coefficient, 6, null, 30) : null;
                sectionF.getViewModel().coefficientInput.b(string);
                UnitSettingsViewModel viewModel = sectionF.getViewModel();
                // Passes the view model's io and a new SaveFloatSettingAction to u0_2.k, and the
                // returned X_2 is observed just below.
                X_2 result = u0_2.k(viewModel.getIo(), new SaveFloatSettingAction(viewModel, null), 2);
                O_2 viewLifecycleOwner = sectionF.getViewLifecycleOwner();
                TemperatureCoefficientCallback callback = new TemperatureCoefficientCallback(sectionF, 2);
                // The callback is wrapped in a FunctionObserver, so the fragment reacts once the
                // save result arrives, for as long as its view lifecycle owner allows.
                result.observe(viewLifecycleOwner, new FunctionObserver(callback, 12));
                return;
            }
            default: {
                sectionF.observePremiumAccess();
                return;
            }
        }
    }
}
