/*
 * Holds ComposableLambda wrappers with fixed keys around the diagnosis subtitle and no-problems
 * text singletons.
 */
package app.diagnosis;

public abstract class ResultComposables {
    public static final C0.ComposableLambda resultLambda = new C0.ComposableLambda(DeviceDiagnosisSubtitle.INSTANCE, 463726784, false);
    public static final C0.ComposableLambda noProblemsLambda = new C0.ComposableLambda(PerfectNoProblemsText.INSTANCE, -210340001, false);
}
