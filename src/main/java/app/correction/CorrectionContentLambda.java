/*
 * Recomposition lambda that calls one of two composables again with the arguments captured at
 * construction. The constructor used sets kind: the first stores inputs for FormulaSelectorContent
 * and the second stores inputs for showInfoDialog. invoke switches on kind and casts the shared
 * Object fields back to the types each target expects. Field names follow the first constructor.
 * In kind 1, text1 and text2 hold strings, colorRange and onResult hold g_2 lambdas, and zalveza
 * holds a q_2.
 */
package app.correction;

import C0.g_2;

import H0.q_2;
import H0.t_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;

import app.ui.widgets.InfoDialog;

import c0.b0_2;

import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CorrectionContentLambda implements Function2 {
    /**
     * A value of 0 selects FormulaSelectorContent and any other value selects showInfoDialog. It
     * always matches the constructor that set it, so the casts in invoke line up with the stored
     * types.
     */
    public final int kind;
    public final Object text1;
    public final Object zalveza;
    public final Object colorRange;
    public final Function onResult;
    public final Function0 onClick;
    /**
     * Changed flags captured at the original call. invoke ORs them with 1 before passing them
     * through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the final argument to either target.
     */
    public final int groupIndex;
    public final Object text2;

    public CorrectionContentLambda(t_2 text1, b0_2 text2, List colorRange, ZalvezaCorrection zalveza, Function1 onResult, Function0 onClick, int changedFlags, int groupIndex) {
        this.kind = 0;
        this.text1 = text1;
        this.text2 = text2;
        this.colorRange = colorRange;
        this.zalveza = zalveza;
        this.onResult = onResult;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.groupIndex = groupIndex;
    }

    /**
     * Parameter names here differ from the field names. text1 and text2 receive the two strings,
     * while colorRange, onResult and zalveza receive the g_2, g_2 and q_2 arguments.
     */
    public CorrectionContentLambda(String text1, String text2, Function0 onClick, g_2 colorRange, q_2 zalveza, g_2 onResult, int changedFlags, int groupIndex) {
        this.kind = 1;
        this.text1 = text1;
        this.text2 = text2;
        this.onClick = onClick;
        this.colorRange = colorRange;
        this.zalveza = zalveza;
        this.onResult = onResult;
        this.changedFlags = changedFlags;
        this.groupIndex = groupIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // For example, captured flags of 6 become 7 before the update call. The int passed
                // to invoke plays no part.
                int updateChangedFlags = w0_2.updateChangedFlags(this.changedFlags | 1);
                Function0 function0 = this.onClick;

                int i = this.groupIndex;

                Object formulas = this.text1;
                Object paddingValues = this.text2;
                List colorRange = (List) this.colorRange;
                ZalvezaCorrection zalveza = (ZalvezaCorrection) this.zalveza;
                Function1 onResult = (Function1) this.onResult;

                // Arguments are restored in FormulaSelectorContent's order, with text1 as the t_2
                // and text2 as the b0_2.
                CorrectionScreens.INSTANCE.FormulaSelectorContent((t_2) formulas, (b0_2) paddingValues, colorRange, zalveza, onResult, function0, composer, updateChangedFlags, i);

                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = w0_2.updateChangedFlags(this.changedFlags | 1);
                g_2 composableLambda = (g_2) this.colorRange;
                g_2 composableLambda2 = (g_2) this.onResult;
                int i2 = this.groupIndex;

                String txt = (String) this.text1;

                Function0 onClick = this.onClick;

                String title = (String) this.text2;

                // text1 is passed as the text and text2 as the title. The zalveza field carries
                // the q_2 argument in this branch.
                InfoDialog.showInfoDialog(txt, title, onClick, composableLambda, (q_2) this.zalveza, composableLambda2, composer2, updateChangedFlags2, i2);

                return Unit.INSTANCE;
        }
    }
}
