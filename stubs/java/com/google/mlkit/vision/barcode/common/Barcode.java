// Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning is not served): the decoded
// value of one code seen by the stand-in scanner (see BarcodeScanning).
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_ALL_FORMATS = 0;
    private final String rawValue;

    public Barcode(String rawValue) { this.rawValue = rawValue; }

    public String getRawValue() { return rawValue; }

    public String getDisplayValue() { return rawValue; }

    public int getFormat() { return FORMAT_UNKNOWN; }
}
