/*
 * Holds the state of a suspended syncRecordingDevices call on ProjectDataRepositoryImpl. A device
 * list, instrument measurements, three UUIDs, three DeviceType slots, loose values and four int
 * counters survive suspension in these fields. invokeSuspend stores the delivered value, flags the
 * label and calls syncRecordingDevices again with this frame, null for the other object arguments
 * and 0 for the numeric one.
 */
package app.data.repository;

import app.data.serializers.InstrumentMeasurementsList;
import com.jalrezo.masterapp.enums.DeviceType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

public final class DeviceProjectContinuation extends ContinuationImpl {
    public ProjectDataRepositoryImpl repository;
    public ProjectDataRepositoryImpl secondRepository;
    public Iterable deviceList;
    public Object first;
    public Object second;
    public InstrumentMeasurementsList instrumentMeasurements;
    public UUID firstId;
    public UUID secondId;
    public UUID thirdId;
    public DeviceType deviceType;
    public DeviceType currentDeviceType;
    public DeviceType nextDeviceType;
    public Continuation continuation;
    public Object value;
    public Object value2;
    public int label;
    public int indexA;
    public int indexB;
    public int indexC;
    public int indexD;
    public Object result;
    public final ProjectDataRepositoryImpl repositoryRef;

    /**
     * completion is the caller's continuation; it is handed to ContinuationImpl, which resumes it
     * once this call finishes.
     */
    public DeviceProjectContinuation(ProjectDataRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.syncRecordingDevices(null, null, 0, null, null, this);
    }
}
