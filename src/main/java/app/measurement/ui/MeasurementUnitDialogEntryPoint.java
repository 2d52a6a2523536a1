package app.measurement.ui;

// Generated component type of MeasurementUnitDialogFragment.
public interface MeasurementUnitDialogEntryPoint {
}
