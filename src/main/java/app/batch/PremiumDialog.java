/*
 * Singleton RecipeDialog route whose equality checks only the runtime type. Every PremiumDialog
 * has the same constant hash and the printed name PremiumDialog.
 */
package app.batch;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class PremiumDialog extends RecipeDialog {

    public static final PremiumDialog INSTANCE = new PremiumDialog();

    // The serializer is created on first use.
    public static final Object serializerDelegate$delegate =
        y.c_2.z(LazyThreadSafetyMode.PUBLICATION,
            new NavigationProvider(2));

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PremiumDialog)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 924379549;
    }

    public final KSerializer serializer() {
        // The delegate is read through the Lazy interface, so it must implement Lazy; later calls
        // get the same serializer back from getValue.
        return (KSerializer) ((Lazy) serializerDelegate$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "PremiumDialog";
    }
}
