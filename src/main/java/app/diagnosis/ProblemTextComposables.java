/*
 * Holds ComposableLambda wrappers with fixed keys around the bold diagnosis label and the
 * problems-found text singletons.
 */
package app.diagnosis;

public abstract class ProblemTextComposables {
    public static final C0.ComposableLambda problemTextLambda = new C0.ComposableLambda(DeviceDiagnosisLabel.INSTANCE, 95830646, false);
    public static final C0.ComposableLambda problemsFoundLambda = new C0.ComposableLambda(WeFoundProblemsText.INSTANCE, 1245662933, false);
}
