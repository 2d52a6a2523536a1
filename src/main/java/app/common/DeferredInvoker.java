/*
 * Defers a build from source until invoked: kind 0 returns AuthDependencies.buildPrimary(source)
 * and any other kind returns buildSecondary(source), with no caching in this class.
 */
package app.common;

import kotlin.jvm.functions.Function0;

public final class DeferredInvoker implements Function0 {
    public final int kind;
    public final xd.b_2 source;

    public DeferredInvoker(xd.b_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AuthDependencies.buildPrimary(source);
            default:
                return AuthDependencies.buildSecondary(source);
        }
    }
}
