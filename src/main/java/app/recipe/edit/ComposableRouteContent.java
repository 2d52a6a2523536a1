/*
 * Restartable lambda that reruns one recipe-edit section for a captured AddRecipeViewModel,
 * choosing the section by kind. Each branch passes the stored flagsBase with bit 0 set through
 * updateChangedFlags and ignores the caller's changed value, so the section recomposes with the
 * mask captured when the lambda was built.
 */
package app.recipe.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRouteContent implements Function2 {

	public final int flagsBase;
	/**
	 * Selects the section: 0 wine values, 1 and 2 measurement inputs, 3 and 4 colour range row, 5
	 * beer gravity, 6 gravity, 7 link and notes, 8 bitterness and ABV, anything else the
	 * fermentable values section.
	 */
	public final int kind;
	public final AddRecipeViewModel state;

	public ComposableRouteContent(AddRecipeViewModel state, int flagsBase, int kind) {
		this.kind = kind;
		this.state = state;
		this.flagsBase = flagsBase;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {

		int changedFlags;

		switch (this.kind) {

			case 0:
				changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsBase | 1);
				RecipeEditComposables.WineValuesCard(this.state, (Composer) composer, changedFlags);
				return Unit.INSTANCE;

			case 1:
				changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsBase | 1);
				RecipeEditComposables.MeasurementInputs(this.state, (Composer) composer, changedFlags);
				return Unit.INSTANCE;

			// Kind 2 reaches the same measurement inputs as kind 1, so both kinds render
			// identically.
			case 2:
				changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsBase | 1);
				RecipeEditComposables.MeasurementInputs(this.state, (Composer) composer, changedFlags);
				return Unit.INSTANCE;

			case 3:
				changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsBase | 1);
				RecipeEditComposables.ColorRangeRow(this.state, (Composer) composer, changedFlags);
				return Unit.INSTANCE;

			// Kind 4 renders the same colour range row as kind 3.
			case 4:
				changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsBase | 1);
				RecipeEditComposables.ColorRangeRow(this.state, (Composer) composer, changedFlags);
				return Unit.INSTANCE;

			case 5:
				changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsBase | 1);
				RecipeEditComposables.BeerGravityCard(this.state, (Composer) composer, changedFlags);
				return Unit.INSTANCE;

			case 6:
				changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsBase | 1);
				RecipeEditComposables.GravityCard(this.state, (Composer) composer, changedFlags);
				return Unit.INSTANCE;

			case 7:
				changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsBase | 1);
				RecipeEditComposables.RecipeLinkAndNotesCard(this.state, (Composer) composer, changedFlags);
				return Unit.INSTANCE;

			case 8:
				changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsBase | 1);
				RecipeEditComposables.BitternessAndAbvCard(this.state, (Composer) composer, changedFlags);
				return Unit.INSTANCE;

			// Any kind above 8, or a negative one, falls back to the fermentable values section.
			default:
				changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsBase | 1);
				RecipeEditComposables.FermentableValuesSection(this.state, (Composer) composer, changedFlags);
				return Unit.INSTANCE;
		}
	}
}
