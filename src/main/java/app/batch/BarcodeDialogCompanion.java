/*
 * Returns the BarcodeDialogSerializer singleton as BarcodeDialog's serializer.
 */
package app.batch;

import kotlinx.serialization.KSerializer;

public final class BarcodeDialogCompanion {

    public final KSerializer serializer() {
        return BarcodeDialogSerializer.INSTANCE;
    }
}
