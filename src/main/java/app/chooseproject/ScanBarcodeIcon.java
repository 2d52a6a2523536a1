package app.chooseproject;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import functions.Function2;

import icons.IconWidgets;

import lang.Unit;

import app.settings2.DrawableResources;
import alreno.StringResources;

/**
 * Draws the barcode scan icon, labelled with the scanned barcode field title for accessibility;
 * skips when nothing changed.
 */
public final class ScanBarcodeIcon implements Function2 {
    public static final ScanBarcodeIcon INSTANCE = new ScanBarcodeIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        l_2 composer = (l_2) obj;
        o_2 composerImpl;
        if ((3 & ((Number) obj2).intValue()) == 2 && (composerImpl = (o_2) composer).x()) {
            composerImpl.N();
            unit = Unit.INSTANCE;
        } else {
            IconWidgets.icon(DrawableResources.getPainter(R.drawable.icv_scan_barcode, composer, 6),
                    StringResources.getString(composer, R.string.scanned_barcode_textfield_title), null, 0L, composer, 0,
                    12);
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
