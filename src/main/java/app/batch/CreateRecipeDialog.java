/*
 * Singleton RecipeDialog route compared by type alone, so any CreateRecipeDialog equals INSTANCE
 * and hashes to one constant.
 */
package app.batch;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class CreateRecipeDialog extends RecipeDialog {

    public static final CreateRecipeDialog INSTANCE = new CreateRecipeDialog();

    // The serializer is created on first use.
    public static final Object serializerDelegate$delegate =
        y.c_2.z(LazyThreadSafetyMode.PUBLICATION,
            new NavigationProvider(1));

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreateRecipeDialog)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1519053620;
    }

    public final KSerializer serializer() {
        // Reads the delegate through the Lazy interface, so the delegate object must implement
        // Lazy or this cast throws ClassCastException.
        return (KSerializer) ((Lazy) serializerDelegate$delegate).getValue();
    }

    @Override
    public final String toString() {
        // Returns the bare type name with no fields, since the object carries no state.
        return "CreateRecipeDialog";
    }
}
