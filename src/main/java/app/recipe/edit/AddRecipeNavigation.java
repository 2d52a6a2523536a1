package app.recipe.edit;

import app.batch.NavigationProvider;
import app.nav.NavControllerFinder;

import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class AddRecipeNavigation {
	/**
	 * Serializer built lazily on first request, tolerating concurrent initialization.
	 */
	public static final Object lazySerializer = NavControllerFinder.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationProvider(29));
	public static final AddRecipeNavigationSerializer Companion = new AddRecipeNavigationSerializer();
}
