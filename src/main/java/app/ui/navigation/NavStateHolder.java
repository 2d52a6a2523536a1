/*
 * Holds one AddBatchSerializerCompanion, created together with the holder.
 */
package app.ui.navigation;

public final class NavStateHolder {
    public final AddBatchSerializerCompanion state = new AddBatchSerializerCompanion();
}
