/*
 * Composable content for a fermentation section, run through invoke with a composer and a flags
 * int. When a fermentation type is set, it draws a labelled alcohol-calculation row whose value is
 * the short name of the chosen calculation method. When a temperature coefficient is set, it draws
 * a second row formatted with the app's decimalPlaces setting. Each row's click action is a
 * CalculationNavigationAction on the section. A new action is built only when g(section) returns
 * true or H() returns k_2.a; otherwise the object from H() is reused.
 */
package app.ui3;

import app.animation.visible.AppSettingsHolder;
import app.calculations.navigation.CalculationNavigationAction;
import app.format.NumberFormatter;
import alreno.StringResources;
import app.ui.widgets.FormComponentsKt;

import androidx.compose.runtime.W_2;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.methods_library.fermentation.FermentationEnum;

import Hb.B_2;
import Ub.a_2;
import Ub.n_2;

import kotlin.NoWhenBranchMatchedException;

public final class FermentationContent implements n_2 {
    /**
     * Each of these holders is read through getValue. The type and method yield a FermentationEnum
     * or null, and the coefficient yields a Float or null.
     */
    public final a0_2 $fermentationType;
    public final n_2 $this_FermentationSection;
    public final a0_2 $calculationMethod;
    public final a0_2 $temperatureCoefficient;

    public FermentationContent(a0_2 fermentationType, n_2 section, a0_2 calculationMethod, a0_2 temperatureCoefficient) {
        this.$fermentationType = fermentationType;
        this.$this_FermentationSection = section;
        this.$calculationMethod = calculationMethod;
        this.$temperatureCoefficient = temperatureCoefficient;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        // With flags 6 the low two bits are 2, so x() decides whether N() is called and nothing is
        // drawn. With flags 7 or 0 the content always draws.
        o_2 skippingComposer;
        // Skip the content when the composer reports nothing to recompose
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (o_2) composer).x()) {
            skippingComposer.N();
        } else {
            FermentationEnum fermentationEnum = (FermentationEnum) this.$fermentationType.getValue();
            o_2 composerImpl = (o_2) composer;
            composerImpl.T(986598305);
            W_2 empty = k_2.a;
            n_2 section = this.$this_FermentationSection;
            // A null fermentation type skips the calculation row entirely, including the spacer
            // that follows it.
            if (fermentationEnum != null) {
                String title = StringResources.getString(composerImpl, R.string.alcohol_calculation);
                FermentationEnum fermentationEnum2 = (FermentationEnum) this.$calculationMethod.getValue();
                Integer num;
                if (fermentationEnum2 != null) {
                    // BeerStandard and WineStandard both show the same standard label, and any
                    // constant not listed throws NoWhenBranchMatchedException.
                    switch (fermentationEnum2) {
                    case HubertHanghofer:
                        num = Integer.valueOf(R.string.hanghofer);
                        break;
                    case BeerStandard:
                        num = Integer.valueOf(R.string.standard);
                        break;
                    case BeerAlternative:
                        num = Integer.valueOf(R.string.alternative);
                        break;
                    case WineStandard:
                        num = Integer.valueOf(R.string.standard);
                        break;
                    case CjjBerry:
                        num = Integer.valueOf(R.string.cjj_berry_method_short);
                        break;
                    case HallEquation:
                        num = Integer.valueOf(R.string.hall_equation_short);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    num = null;
                }
                // If no method is chosen, the row still draws, but with null value text.
                String methodLabel = num == null ? null : StringResources.getString(composerImpl, num.intValue());
                composerImpl.T(1609441655);
                boolean changed = composerImpl.g(section);
                Object remembered = composerImpl.H();
                if (changed || remembered == empty) {
                    // This row's action is built with 3, while the coefficient row's action is
                    // built with 4.
                    remembered = new CalculationNavigationAction(section, 3);
                    composerImpl.e0(remembered);
                }
                a_2 onClick = (a_2) remembered;
                composerImpl.p(false);
                FormComponentsKt.LabeledField(title, methodLabel, onClick, composerImpl, 0, 0);
                FormComponentsKt.Spacer(0, 1, null, composerImpl);
            }
            // This p(false) runs whether or not the fermentation row was drawn, and it follows the
            // T(986598305) call made before the null check.
            composerImpl.p(false);
            Float f = (Float) this.$temperatureCoefficient.getValue();
            // A null coefficient skips its row, and unlike the first row, no spacer follows it.
            if (f != null) {
                float floatValue = f.floatValue();
                String coefficientTitle = StringResources.getString(composerImpl, R.string.temperature_coefficient);
                // The precision comes from the app-wide decimalPlaces setting, read on each
                // composition, not from a fixed digit count.
                String coefficientText = NumberFormatter.format(floatValue, AppSettingsHolder.getSettings(JalreZoApp.Companion).decimalPlaces, null, 30);
                composerImpl.T(1609455226);
                boolean changed2 = composerImpl.g(section);
                Object remembered2 = composerImpl.H();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new CalculationNavigationAction(section, 4);
                    composerImpl.e0(remembered2);
                }
                a_2 onClick2 = (a_2) remembered2;
                composerImpl.p(false);
                FormComponentsKt.LabeledField(coefficientTitle, coefficientText, onClick2, composerImpl, 0, 0);
            }
        }
        // B_2.a is returned on every path, including the skipped one.
        return B_2.a;
    }
}
