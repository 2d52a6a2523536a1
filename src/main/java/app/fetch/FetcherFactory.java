/*
 * Builds a Fetcher from a data object, an ImageRequest2 and a coil ImageLoader.
 */
package app.fetch;

import app.coil.result.ImageRequest2;

import coil3.ImageLoader;

public interface FetcherFactory {
    Fetcher create(Object obj, ImageRequest2 imageRequest2, ImageLoader imageLoader);
}
