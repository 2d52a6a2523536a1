package no.nordicsemi.android.kotlin.ble.core;

public final class R {
   private R() {
   }
}
