/*
 * Serializable singleton navigation target under AddRecipeNavigation, serialized by an
 * ObjectSerializer bound to INSTANCE. Equality, hashing and text are fixed so any instance behaves
 * exactly like INSTANCE.
 */
package app.recipe.edit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class ChooseStyleGroup extends AddRecipeNavigation {

	/**
	 * Serializer built on first use (ProviderFunction kind 0's object serializer); publication mode
	 * allows racing builds but keeps one result.
	 */
	public static final Object lazySerializer2 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("com.jalrezo.masterapp.recipes.add.AddRecipeNavigation.ChooseStyleGroup", ChooseStyleGroup.INSTANCE, new java.lang.annotation.Annotation[0]));
	public static final ChooseStyleGroup INSTANCE = new ChooseStyleGroup();

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Any ChooseStyleGroup counts as equal, since the type holds no state.
		if (!(obj instanceof ChooseStyleGroup)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// A constant hash keeps all equal instances hashing alike.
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
