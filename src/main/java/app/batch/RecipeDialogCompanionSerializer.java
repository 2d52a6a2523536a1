/*
 * Supplies RecipeDialog's serializer by reading its lazy delegate, which is built on the first
 * call and reused afterwards.
 */
package app.batch;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class RecipeDialogCompanionSerializer {

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) RecipeDialog.serializerDelegate$delegate).getValue();
    }
}
