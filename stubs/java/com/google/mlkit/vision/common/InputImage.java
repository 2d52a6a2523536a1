// Stand-in for ML Kit's InputImage: a camera frame handed to the stand-in barcode scanner. The
// stand-in decoder does not read pixels, so only the rotation is kept.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

public class InputImage {
    private final int rotationDegrees;

    private InputImage(int rotationDegrees) { this.rotationDegrees = rotationDegrees; }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) { return new InputImage(rotationDegrees); }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) { return new InputImage(rotationDegrees); }

    public int getRotationDegrees() { return rotationDegrees; }
}
