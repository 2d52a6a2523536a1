/*
 * Turns in-memory image data into a fetch result, and the kind code chooses how data is cast and
 * wrapped. Kind 0 treats data as a Bitmap, 1 as a byte array, 2 as a ByteBuffer, and any other
 * value as a Drawable. Bitmaps and drawables become a coil Image inside a SettingsFlowAdapter.
 * Byte arrays and ByteBuffers become an ImageSource inside a ReadSettingsContinuation for later
 * decoding. Every branch reports DataSource.MEMORY, and the request supplies the Resources,
 * FileSystem, size, scale and precision used.
 */
package app.fetch;

import app.coil.result.ImageRequest2;
import app.coil.result.ImageRequestConfigs;
import app.helpers.CommonUtils;
import app.imagesource.ByteBufferMetadata;
import app.imagesource.DataSource;
import app.imagesource.ImageSource;
import app.ui.size.PrecisionMode;
import app.viewmodel.ImageUtils;

import app.coroutines.Continuation2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.content.res.Resources;

import coil3.Image;

import java.nio.ByteBuffer;

import app.image.AppContextHolder;

import app.drawable.ImageDecodeDrawable;

import okio.Buffer;
import okio.FileSystem;
import okio.Okio;

public final class ImageFetcher implements Fetcher {
    /**
     * Must match the runtime type of data; a mismatch fails with ClassCastException inside fetch.
     */
    public final int kind;
    public final Object data;
    public final ImageRequest2 options;

    public ImageFetcher(Object obj, ImageRequest2 opts, int i) {
        this.kind = i;
        this.data = obj;
        this.options = opts;
    }

    @Override
    public final Object fetch(Continuation2 continuation) {
        boolean inexact = false;
        ImageRequest2 imageRequest2 = this.options;
        Object data = this.data;
        switch (this.kind) {
            case 0:
                Resources resources = imageRequest2.context.getResources();
                Bitmap bitmap = (Bitmap) data;
                Image image = AppContextHolder.asImage(new BitmapDrawable(resources, bitmap));
                DataSource dataSource = DataSource.MEMORY;
                return new SettingsFlowAdapter(image, false, dataSource);
            case 1:
                Buffer buffer = new Buffer();
                // Copies the whole array into an okio Buffer, and the ImageSource gets null
                // metadata.
                buffer.write((byte[]) data);
                FileSystem fileSystem = imageRequest2.fileSystem;
                return new ReadSettingsContinuation(new ImageSource(buffer, fileSystem, null), null, DataSource.MEMORY);
            case 2:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                // Streams the ByteBuffer through ByteBufferSource rather than copying it first,
                // and attaches ByteBufferMetadata built from the same buffer.
                return new ReadSettingsContinuation(new ImageSource(Okio.buffer(new ByteBufferSource(byteBuffer)), imageRequest2.fileSystem, new ByteBufferMetadata(byteBuffer)), null, DataSource.MEMORY);
            default:
                Bitmap.Config[] configArr = ImageUtils.BITMAP_CONFIGS;
                Drawable drawable = (Drawable) data;
                // Only VectorDrawable and ImageDecodeDrawable instances are rasterized. Other
                // drawables are wrapped as they are, and isVector is passed on with the result.
                boolean isVector = (drawable instanceof VectorDrawable) || (drawable instanceof ImageDecodeDrawable);
                if (isVector) {
                    // Vector drawables are rasterized to a bitmap up front
                    Bitmap.Config config = ImageRequestConfigs.bitmapConfig(imageRequest2);
                    PrecisionMode precisionMode = PrecisionMode.INEXACT;
                    if (imageRequest2.precision == precisionMode) {
                        // inexact is true only when the request's precision is INEXACT; any other
                        // precision keeps it false.
                        inexact = true;
                    }
                    // The bitmap is rendered at the request's size and scale in the request's
                    // bitmap config.
                    Bitmap bitmap2 = CommonUtils.toBitmap(drawable, config, imageRequest2.size, imageRequest2.scale, inexact);
                    Resources resources2 = imageRequest2.context.getResources();
                    drawable = new BitmapDrawable(resources2, bitmap2);
                }
                Image image2 = AppContextHolder.asImage(drawable);
                DataSource dataSource2 = DataSource.MEMORY;
                return new SettingsFlowAdapter(image2, isVector, dataSource2);
        }
    }
}
