package app.recipe.edit;

import app.nav.NavControllerFinder;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Singleton navigation destination; all instances compare equal.
 */
@Serializable
public final class ChooseStyleGroup extends AddRecipeNavigation {

	/**
	 * Serializer built on first use by ProviderFunction kind 0; publication mode allows racing
	 * builds but keeps one result.
	 */
	public static final Object lazySerializer2 = NavControllerFinder.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFunction(0));
	public static final ChooseStyleGroup INSTANCE = new ChooseStyleGroup();

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ChooseStyleGroup)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Constant hash, since every instance is equal.
		return 37932424;
	}

	@Override
	public final String toString() {
		return "ChooseStyleGroup";
	}

	public final KSerializer serializer() {
		return (KSerializer) ((Lazy) lazySerializer2).getValue();
	}
}
