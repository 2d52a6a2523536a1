package no.nordicsemi.android.kotlin.ble.scanner;

public final class R {
   private R() {
   }
}
