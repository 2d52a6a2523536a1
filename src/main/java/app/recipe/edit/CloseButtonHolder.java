/*
 * Holds one shared RestartableLambda around the close-icon content, built once at class load.
 */
package app.recipe.edit;

import app.composition.RestartableLambda;

public abstract class CloseButtonHolder {
    public static final RestartableLambda closeButtonLambda = new RestartableLambda(CloseIconContent.instance, 931980404, false);
}
