/*
 * Abstract serializable base of AccountDialog, CreateRecipeDialog and PremiumDialog. Its Companion
 * reads the shared lazy delegate to supply the base serializer.
 */
package app.batch;

import app.compose.support.ViewModelStoreKey;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class RecipeDialog {

    public static final RecipeDialogCompanionSerializer Companion = new RecipeDialogCompanionSerializer();

    // The serializer is created on first use.
    public static final Object serializerDelegate$delegate =
        y.c_2.z(LazyThreadSafetyMode.PUBLICATION, new ViewModelStoreKey(27));

}
