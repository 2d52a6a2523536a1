// Stand-in for ML Kit's BarcodeScanning entry point. The camera and the barcode decoder are a
// device: this stand-in "sees" the code that a test or the start command puts in front of it with
// showBarcode(value) and reports it for every frame processed until it is cleared with
// showBarcode(null); with nothing shown a frame decodes to an empty list.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import java.util.Collections;
import java.util.List;

public final class BarcodeScanning {
    private static volatile String shown;

    private BarcodeScanning() {}

    /** Stand-in only: the code held in front of the camera (null: none). */
    public static void showBarcode(String value) { shown = value; }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner() {
            @Override
            public Task<List<Barcode>> process(InputImage image) {
                String value = shown;
                List<Barcode> found = value == null ? Collections.<Barcode>emptyList() : Collections.singletonList(new Barcode(value));
                return Tasks.forResult(found);
            }

            @Override
            public void close() {}
        };
    }
}
