/*
 * Stateless singleton route under AddBatchNavigation. Type-only equality makes every instance
 * equal to INSTANCE, and its serializer is an ObjectSerializer built lazily.
 */
package app.batch;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class ChooseRecipeDialog extends AddBatchNavigation {

    public static final ChooseRecipeDialog INSTANCE = new ChooseRecipeDialog();

    /**
     * In PUBLICATION mode, concurrent first reads may each build an ObjectSerializer, but only the
     * first result is stored. The serializer is keyed by the fully qualified serial name, returns
     * INSTANCE on decode and carries no annotations.
     */
    public static final Object serializerDelegate$delegate =
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ObjectSerializer("com.jalrezo.masterapp.projects.add.AddBatchNavigation.ChooseRecipeDialog", ChooseRecipeDialog.INSTANCE, new java.lang.annotation.Annotation[0]));

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChooseRecipeDialog)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 196931535;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "ChooseRecipeDialog";
    }
}
