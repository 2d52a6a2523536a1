/*
 * Holds ComposableLambda wrappers with fixed keys around the diagnosis title and the
 * please_adjust_easydens text singletons.
 */
package app.diagnosis;

public abstract class DiagnosisTextComposables {
    public static final C0.ComposableLambda diagnosisTextLambda = new C0.ComposableLambda(DeviceDiagnosisTitle.INSTANCE, 404634732, false);
    public static final C0.ComposableLambda adjustEasydensLambda = new C0.ComposableLambda(PleaseAdjustEasydensText.INSTANCE, -1771281589, false);
}
