/*
 * Creates a new DefaultDecoder for each create call. It passes the fetched result's data and the
 * request options, along with the callback and DecodeMode fixed when the factory was built. The
 * factory keeps no per-request state.
 */
package app.imagesource;

import app.callback.ImageCallback;
import app.coil.result.ImageRequest2;
import app.fetch.FetchRequest;

public final class ImageDecoderFactory implements DecoderFactory {
    public final DecodeMode decoderOptions;
    public final ImageCallback callback;

    public ImageDecoderFactory(ImageCallback imageCallback, DecodeMode decoderOptions) {
        this.callback = imageCallback;
        this.decoderOptions = decoderOptions;
    }

    @Override
    public Decoder create(FetchRequest result, ImageRequest2 options) {
        return new DefaultDecoder(result.data, options, this.callback, this.decoderOptions);
    }
}
