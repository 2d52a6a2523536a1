/*
 * Source metadata that stores the AssetFileDescriptor it is constructed with, and no other state.
 */
package app.imagesource;

import android.content.res.AssetFileDescriptor;

import app.settings2.SourceMetadata;

public final class AssetFileSource extends SourceMetadata {
    public final AssetFileDescriptor descriptor;

    public AssetFileSource(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
