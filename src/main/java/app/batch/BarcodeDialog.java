/*
 * Navigation target under AddBatchNavigation holding one flag, shouldCheckForExisting. The flag
 * defaults to true and is the only input to equality, hashing and the printed form.
 */
package app.batch;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class BarcodeDialog extends AddBatchNavigation {

    public static final BarcodeDialogCompanion Companion = new BarcodeDialogCompanion();

    public final boolean shouldCheckForExisting;

    @Override
    public final String toString() {
        return "BarcodeDialog(shouldCheckForExisting=" + shouldCheckForExisting + ")";
    }

    public BarcodeDialog() {
        this.shouldCheckForExisting = true;
    }

    // Used by the generated serializer; bit 0 of seen marks the field as present.
    public BarcodeDialog(int seen, boolean shouldCheckForExisting) {
        // Example: seen 1 has bit 0 set, so the decoded flag is kept. Seen 0 reports a missing
        // field against the serializer descriptor, where 1 is the mask of required bits.
        if ((seen & 0x0001) != 0) {
            this.shouldCheckForExisting = shouldCheckForExisting;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, BarcodeDialogSerializer.INSTANCE.getDescriptor());
            // The throw ends this branch, so the final field never has to be assigned on this
            // path.
            throw null;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(shouldCheckForExisting);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BarcodeDialog)) return false;
        BarcodeDialog that = (BarcodeDialog) other;
        return shouldCheckForExisting == that.shouldCheckForExisting;
    }
}
