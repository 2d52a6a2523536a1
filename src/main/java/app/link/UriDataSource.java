/*
 * Abstract source that produces a UriLoadResult, either from a default or from a given Uri.
 */
package app.link;

import android.net.Uri;

import app.helpers.UriLoadResult;

public abstract class UriDataSource {
    public abstract UriLoadResult loadDefault();

    public abstract UriLoadResult loadFromUri(Uri uri);
}
