/*
 * Turns one index into a navigation step between the calculation settings screens. The stored
 * index picks a fixed action id, and invoking the object builds directions for that id and passes
 * them to the injected two-argument navigator. The chosen target does not depend on any other
 * state.
 */
package app.calculations.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.navigation.ActionOnlyNavDirections;

import kotlin.Unit;

import com.jalrezo.masterapp.R;

public final class CalculationNavigationAction implements Function0 {
    /**
     * Index of the navigation action to run. It is only compared against 0 to 6, and every other
     * value, negatives included, falls to the default branch.
     */
    public final int charPosition;
    /**
     * Called with the directions and a null second argument, so no extra options reach the
     * navigation call.
     */
    public final Function2 navigator;

    public CalculationNavigationAction(Function2 function2, int i) {
        this.charPosition = i;
        this.navigator = function2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices 0 to 2 leave the main calculations screen for the general, Easydens or Smartref
        // settings. Indices 3 and 4 start from the Easydens settings, 5 starts from the general
        // settings, and 6 starts from the Smartref settings. For example, index 4 builds the
        // action that goes from the Easydens settings to the temperature coefficient screen.
        switch (charPosition) {
            case 0:
                ActionOnlyNavDirections fragmentToGeneralCalculationsSettingsFragment = new ActionOnlyNavDirections(R.id.action_calculationsFragment_to_generalCalculationsSettingsFragment);
                this.navigator.invoke(fragmentToGeneralCalculationsSettingsFragment, null);
                return Unit.INSTANCE;
            case 1:
                ActionOnlyNavDirections fragmentToEasydensCalculationsSettingsFragment = new ActionOnlyNavDirections(R.id.action_calculationsFragment_to_easydensCalculationsSettingsFragment);
                this.navigator.invoke(fragmentToEasydensCalculationsSettingsFragment, null);
                return Unit.INSTANCE;
            case 2:
                ActionOnlyNavDirections fragmentToSmartrefCalculationsSettingsFragment = new ActionOnlyNavDirections(R.id.action_calculationsFragment_to_smartrefCalculationsSettingsFragment);
                this.navigator.invoke(fragmentToSmartrefCalculationsSettingsFragment, null);
                return Unit.INSTANCE;
            case 3:
                ActionOnlyNavDirections actionEasydensCalculationSettingsFragmentToAlchoholCalculationFragment = new ActionOnlyNavDirections(R.id.action_easydensCalculationSettingsFragment_to_alchoholCalculationFragment);
                this.navigator.invoke(actionEasydensCalculationSettingsFragmentToAlchoholCalculationFragment, null);
                return Unit.INSTANCE;
            case 4:
                ActionOnlyNavDirections actionEasydensCalculationSettingsFragmentToTemperatureCoefficientFragment = new ActionOnlyNavDirections(R.id.action_easydensCalculationSettingsFragment_to_temperatureCoefficientFragment);
                this.navigator.invoke(actionEasydensCalculationSettingsFragmentToTemperatureCoefficientFragment, null);
                return Unit.INSTANCE;
            case 5:
                ActionOnlyNavDirections actionGeneralCalculationSettingsFragmentToEnergyCalculationFragment = new ActionOnlyNavDirections(R.id.action_generalCalculationSettingsFragment_to_energyCalculationFragment);
                this.navigator.invoke(actionGeneralCalculationSettingsFragmentToEnergyCalculationFragment, null);
                return Unit.INSTANCE;
            case 6:
                ActionOnlyNavDirections actionSmartrefCalculationSettingsFragmentToZalraNexFragment = new ActionOnlyNavDirections(R.id.action_smartrefCalculationSettingsFragment_to_zalraNexFragment);
                this.navigator.invoke(actionSmartrefCalculationSettingsFragmentToZalraNexFragment, null);
                return Unit.INSTANCE;
            // Catches every index not matched above. An out-of-range value such as 9 still
            // navigates from the Smartref settings to the alcohol correction screen instead of
            // failing.
            default:
                ActionOnlyNavDirections actionSmartrefCalculationSettingsFragmentToAlcoholCorrectionFragment = new ActionOnlyNavDirections(R.id.action_smartrefCalculationSettingsFragment_to_alcoholCorrectionFragment);
                this.navigator.invoke(actionSmartrefCalculationSettingsFragmentToAlcoholCorrectionFragment, null);
                // Each branch returns Unit, so callers get no result beyond the side effect of
                // navigating.
                return Unit.INSTANCE;
        }
    }
}
