/*
 * Singleton dialog route deriving from RecipeDialog. Equality depends only on the runtime type, so
 * every AccountDialog matches INSTANCE and they all share one fixed hash.
 */
package app.batch;

import app.compose.support.ViewModelStoreKey;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AccountDialog extends RecipeDialog {

    public static final AccountDialog INSTANCE = new AccountDialog();

    public static final Object serializerDelegate$delegate =
        y.c_2.z(LazyThreadSafetyMode.PUBLICATION,
            new ViewModelStoreKey(28));

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AccountDialog)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 388295923;
    }

    public final KSerializer serializer() {
        // The delegate is read as a Lazy, so its value is produced on the first call and the same
        // serializer is returned on later calls.
        return (KSerializer) ((Lazy) serializerDelegate$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "AccountDialog";
    }
}
