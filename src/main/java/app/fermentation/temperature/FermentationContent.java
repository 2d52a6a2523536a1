/*
 * Captures every argument of WineStandardFormulaList and replays them when invoked with a
 * composer, so the same call can run again later. All fields are final and set once in the
 * constructor. invoke reads them unchanged and passes the stored changed value on with its lowest
 * bit set.
 */
package app.fermentation.temperature;

import Hb.B_2;

import Ub.n_2;

import androidx.compose.runtime.w0_2;

import com.jalrezo.methods_library.fermentation.FermentationEnum;

import java.util.List;

public final class FermentationContent implements n_2 {
    public final List formulas;
    public final FermentationEnum fermentation;
    public final Ub.k_2 onFermentationSelected;
    public final String text;
    public final boolean enabled;
    public final Ub.k_2 onTextChanged;
    public final Ub.a_2 primaryAction;
    public final Ub.a_2 secondaryAction;
    public final Ub.a_2 tertiaryAction;

    /**
     * Bit flags from the original call. invoke passes changed | 1 onward, so 6 becomes 7 and 7
     * stays 7.
     */
    public final int changed;

    public FermentationContent(List list, FermentationEnum fermentationEnum, Ub.k_2 function1, String str, boolean z, Ub.k_2 function12, Ub.a_2 function0, Ub.a_2 function02, Ub.a_2 function03, int i) {
        this.formulas = list;
        this.fermentation = fermentationEnum;
        this.onFermentationSelected = function1;
        this.text = str;
        this.enabled = z;
        this.onTextChanged = function12;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.tertiaryAction = function03;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer is the first argument. The second must be a non-null Integer, because its
        // getClass call below throws on null; its value is not used.
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Integer) obj2).getClass();
        FermentationEnum fermentationEnum = this.fermentation;
        WineStandardFermentationScreenKt.WineStandardFormulaList(this.formulas, fermentationEnum, this.onFermentationSelected, this.text, this.enabled, this.onTextChanged, this.primaryAction, this.secondaryAction, this.tertiaryAction, composer, w0_2.updateChangedFlags(this.changed | 1));
        return B_2.a;
    }
}
