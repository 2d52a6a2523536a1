/*
 * Implements ModelFileManager for custom models; loading the class creates a GmsLogger tagged
 * CustomModelFileMover in its static initializer.
 */
package app.model;

import com.google.android.gms.common.internal.GmsLogger;

import java.io.File;

import app.modelfile.ModelFileManager;

public final class CustomModelFileMover implements ModelFileManager {

    static {
        new GmsLogger("CustomModelFileMover", "");
    }

    @Override
    public final File getModelFileDestination() {
        throw null;
    }

    @Override
    public final File moveAllFilesFromPrivateTempToPrivateDestination(File file) {
        throw null;
    }
}
