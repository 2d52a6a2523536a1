/*
 * Shared constants: a RelationMap built with 0 and a parameter-type array that holds only
 * Bundle.class.
 */
package app.ui.navigation;

import android.os.Bundle;

import app.structures.RelationMap;

public abstract class NavReflection {
    public static final RelationMap emptyArgs = new RelationMap(0);
    public static final Class[] bundleParamTypes = {Bundle.class};
}
