/*
 * Returns the AddRecipeNavigation serializer by reading its lazily built shared value.
 */
package app.recipe.edit;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class AddRecipeNavigationSerializer {

	public final KSerializer serializer() {
		return (KSerializer) ((Lazy) AddRecipeNavigation.lazySerializer).getValue();
	}
}
