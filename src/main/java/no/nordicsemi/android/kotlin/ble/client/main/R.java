package no.nordicsemi.android.kotlin.ble.client.main;

public final class R {
   private R() {
   }
}
