/*
 * Builds a Decoder for one fetched result and its request options.
 */
package app.imagesource;

import app.coil.result.ImageRequest2;
import app.fetch.FetchRequest;

public interface DecoderFactory {
    Decoder create(FetchRequest result, ImageRequest2 options);
}
