/*
 * Holds two ComposableLambda wrappers with fixed keys around the diagnosis heading and information
 * text singletons.
 */
package app.diagnosis;

public abstract class DiagnosisInfoComposables {
    public static final C0.ComposableLambda infoLambda = new C0.ComposableLambda(DeviceDiagnosisHeading.INSTANCE, 1831340140, false);
    public static final C0.ComposableLambda informationTextLambda = new C0.ComposableLambda(DeviceDiagnosisInformationText.INSTANCE, 794223563, false);
}
