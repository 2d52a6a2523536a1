/*
 * Identifies a resource image by package name, resource id and density, exposed through read-only
 * getters. No equals or hashCode is defined, so two keys holding the same values compare by
 * identity.
 */
package app.imagesource;

import app.settings2.SourceMetadata;

public final class ResourceKey extends SourceMetadata {
    private final int density;
    private final String packageName;
    private final int resId;

    public ResourceKey(String packageName, int resId, int density) {
        this.packageName = packageName;
        this.resId = resId;
        this.density = density;
    }

    public final int getDensity() {
        return this.density;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final int getResId() {
        return this.resId;
    }
}
