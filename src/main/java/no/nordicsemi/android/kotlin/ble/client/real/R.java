package no.nordicsemi.android.kotlin.ble.client.real;

public final class R {
   private R() {
   }
}
