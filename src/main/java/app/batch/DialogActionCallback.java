/*
 * Click callback that reads a state value and, depending on kind, passes a matching route object
 * with the held view model to M2.H_2.e. Kind 0 and the default build icon-chooser routes from a
 * String value. Kinds 1 and 2 choose between two singleton routes from a Boolean value.
 */
package app.batch;

import app.recipe.edit.ChooseIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActionCallback implements Function0 {

    /**
     * The int named force is stored as kind. The state holder must hold a String for kind 0 and
     * kinds above 2, and a Boolean for kinds 1 and 2, or the cast in invoke fails. The value is
     * read when invoke runs, not here.
     */
    public DialogActionCallback(M2.H_2 viewModel,
                         androidx.compose.runtime.a0_2 icon$delegate, int force) {
        this.kind = force;
        this.viewModel = viewModel;
        this.icon$delegate = icon$delegate;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ChooseIconDialog route = new ChooseIconDialog((String) icon$delegate.getValue());
                M2.H_2.e(this.viewModel, route);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean value = (Boolean) icon$delegate.getValue();
                M2.H_2 viewModel = this.viewModel;
                // Example: true yields ChooseRecipeDialog and false yields AccountDialog; kind 2
                // swaps the first choice for ChooseBatchApplicationType.
                if (value) {
                    M2.H_2.e(viewModel, ChooseRecipeDialog.INSTANCE);
                } else {
                    M2.H_2.e(viewModel, AccountDialog.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                boolean value = (Boolean) icon$delegate.getValue();
                M2.H_2 viewModel = this.viewModel;
                if (value) {
                    M2.H_2.e(viewModel, ChooseBatchApplicationType.INSTANCE);
                } else {
                    M2.H_2.e(viewModel, AccountDialog.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            default: {
                ChooseIcon route = new ChooseIcon((String) icon$delegate.getValue());
                M2.H_2.e(this.viewModel, route);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;

    public final M2.H_2 viewModel;

    public final androidx.compose.runtime.a0_2 icon$delegate;
}
