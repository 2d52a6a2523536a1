package app.batch;

import app.compose.support.ViewModelStoreKey;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Stateless route for choosing the batch application type. Equality is by type only.
 */
@Serializable
public final class ChooseBatchApplicationType extends RecipeDialog {

    /**
     * The single instance opened from DialogActionCallback kind 2.
     */
    public static final ChooseBatchApplicationType INSTANCE = new ChooseBatchApplicationType();

    public static final Object serializerDelegate$delegate =
        y.c_2.z(LazyThreadSafetyMode.PUBLICATION,
            new ViewModelStoreKey(29));

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any instance of this type is equal to any other.
        if (!(other instanceof ChooseBatchApplicationType)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash, consistent with equals.
        return -1461038999;
    }

    /**
     * Returns the lazily created serializer. It is built on the first call only.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "ChooseBatchApplicationType";
    }
}
