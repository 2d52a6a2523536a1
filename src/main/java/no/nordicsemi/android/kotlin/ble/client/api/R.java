package no.nordicsemi.android.kotlin.ble.client.api;

public final class R {
   private R() {
   }
}
