/*
 * A Compose lambda that draws a large round Next button. Its fourth argument is the result of
 * isNotNullOrEmpty on the current IngestionState's ingestionUrl. The click handler, a
 * NextClickLambda built from the view model and context, is remembered and rebuilt only when
 * either instance changes. Reading $uiState during composition ties recomposition of this lambda
 * to that state.
 */
package app.devices.add;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.ui.widgets.Buttons;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.extensions.StringExtensionsKt;
import alreno.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NextButtonLambda implements Function2 {
    public final IngestionViewModel $viewModel;
    public final Context $context;
    /**
     * Read on every draw pass, so a change to ingestionUrl updates the button on the next
     * composition.
     */
    public final MutableState<IngestionState> $uiState;

    public NextButtonLambda(IngestionViewModel ingestionViewModel, Context context, MutableState<IngestionState> mutableState) {
        this.$viewModel = ingestionViewModel;
        this.$context = context;
        this.$uiState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object i) {
        invoke((Composer) obj, ((Number) i).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The skip path is taken only when i & 3 is 2 and the composer is skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            String stringResource = StringResources.stringResource(composer, R.string.next);
            // The URL check runs before the replace group opens, so it is evaluated fresh on every
            // non-skipped pass.
            boolean isNotNullOrEmpty = StringExtensionsKt.isNotNullOrEmpty(((IngestionState) this.$uiState.getValue()).ingestionUrl);
            composer.startReplaceGroup(1935770825);
            // Bitwise OR keeps both changedInstance calls running each time, so each instance is
            // recorded even if the first already changed.
            boolean changedInstance = composer.changedInstance(this.$viewModel) | composer.changedInstance(this.$context);
            IngestionViewModel ingestionViewModel = this.$viewModel;
            Context context = this.$context;
            Object value = composer.rememberedValue();
            if (changedInstance || value == Composer.Companion.getEmpty()) {
                // The same handler object is reused while the view model and context instances
                // stay the same.
                value = new NextClickLambda(29, ingestionViewModel, context);
                composer.updateRememberedValue(value);
            }
            composer.endReplaceGroup();
            Buttons.LargeRoundButton(stringResource, null, 0.0f, isNotNullOrEmpty, (Function0) value, composer, 0, 6);
            return;
        }
        composer.skipToGroupEnd();
    }
}
