/*
 * ObservableFormatter with an empty refresh; type and mode pass straight through to the base
 * class.
 */
package app.chart.hittest;

public final class IndexHitTester extends ObservableFormatter {
    public IndexHitTester(Class type, int mode) {
        super(type, mode);
    }

    @Override
    public void refresh() {
    }
}
