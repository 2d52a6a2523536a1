/*
 * Restartable lambda that reruns LabeledColorInput with the text, style and view model captured at
 * construction. The caller's changed argument is ignored; the stored flags are used instead.
 */
package app.recipe.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.measurement.ProgressRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLabelContent implements Function2 {

	public final int kind;

	public final ProgressRange style;
	public final AddRecipeViewModel state;
	public final int flags;

	public ComposableLabelContent(String text, ProgressRange style, AddRecipeViewModel state, int flags, int kind) {
		this.kind = kind;
		this.text = text;
		this.style = style;
		this.state = state;
		this.flags = flags;
	}

	public final String text;

	@Override
	public final Object invoke(Object composer, Object changed) {

		// Every kind, including unknown values, makes the same call with the same arguments, so
		// kind does not change the output.
		switch (this.kind) {

			case 0:
				// Bit 0 is set on the captured mask before it passes through updateChangedFlags,
				// whatever the caller gave as changed.
				int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				RecipeEditComposables.LabeledColorInput(this.text, this.style, this.state, (Composer) composer, changedFlags);
				return Unit.INSTANCE;


			case 1:
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				RecipeEditComposables.LabeledColorInput(this.text, this.style, this.state, (Composer) composer, updatedFlags);
				return Unit.INSTANCE;


			case 2:
			default:
				updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				RecipeEditComposables.LabeledColorInput(this.text, this.style, this.state, (Composer) composer, updatedFlags);
				return Unit.INSTANCE;
		}
	}
}
