/*
 * Source metadata holding a single string path given at construction.
 */
package app.imagesource;

import app.settings2.SourceMetadata;

public final class StringSource extends SourceMetadata {
    public final String path;

    public StringSource(String str) {
        this.path = str;
    }
}
