/*
 * Holds one ComposableLambda that wraps AvatarSavingContent.INSTANCE, built once when the class is
 * first initialised.
 */
package app.avatar;

import app.compose.ComposableLambda;

public abstract class ComposableHolder {

    public static final ComposableLambda composable;
    static {
        AvatarSavingContent avatarSavingContent = AvatarSavingContent.INSTANCE;
        composable = new ComposableLambda(avatarSavingContent, 108455182, false);
    }

}
