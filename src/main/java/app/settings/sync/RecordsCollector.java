/*
 * FlowCollector that turns each emitted value into a settings event and sends it to the
 * SettingsViewModel, with kind fixing the value type and event for the collector's whole lifetime.
 */
package app.settings.sync;

import com.jalrezo.masterapp.data.network.CloudEnvironment;
import com.jalrezo.masterapp.firebase.FirebaseEnvironment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class RecordsCollector implements FlowCollector {
    // Selects which event is built from the collected value.
    public final int kind;
    public final SettingsViewModel eventSink;

    public RecordsCollector(SettingsViewModel settingsViewModel, int i) {
        this.kind = i;
        this.eventSink = settingsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Kind 0 expects a CloudEnvironment, 1 a FirebaseEnvironment, 2 a premium flag, 3 a
        // detailed-measurement flag and any other kind a can-connect flag; a value of another type
        // throws ClassCastException. E.g. kind 7 with true sends UpdateCanConnectEvent(true).
        switch (this.kind) {
            case 0:
                CloudEnvironment cloudEnvironment = (CloudEnvironment) obj;
                this.eventSink.sendEvent(new UpdateCloudEnvironment(cloudEnvironment));
                break;
            case 1:
                FirebaseEnvironment firebaseEnvironment = (FirebaseEnvironment) obj;
                this.eventSink.sendEvent(new UpdateFirebaseEnvironment(firebaseEnvironment));
                break;
            case 2:
                this.eventSink.sendEvent(new UpdatePremiumEvent(((Boolean) obj).booleanValue()));
                break;
            case 3:
                this.eventSink.sendEvent(new UpdateDetailedMeasurementEvent(((Boolean) obj).booleanValue()));
                break;
            default:
                this.eventSink.sendEvent(new UpdateCanConnectEvent(((Boolean) obj).booleanValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
