package no.nordicsemi.android.kotlin.ble.client.mock;

public final class R {
   private R() {
   }
}
