/*
 * Coroutine context element registered under the shared key c, carrying a ContextProvider and an
 * AtomicInteger counter that starts at zero. fold applies the function once to the initial value
 * and this element. get, minusKey and plus defer to ContextHelper, with this element as the
 * receiver.
 */
package androidx.room;

import app.chart.bridge.ChartBridge;
import coroutines.ContextProvider;
import coroutines.CoroutineContext;
import coroutines.CoroutineContextElement;
import coroutines.Key;
import functions.Function2;
import helpers.ContextHelper;
import java.util.concurrent.atomic.AtomicInteger;

public final class e0_2 implements CoroutineContextElement {
    /** Key under which this element is stored in a context. */
    public static final ChartBridge c = new ChartBridge(19);
    public final ContextProvider a;
    public final AtomicInteger b;

    public e0_2(ContextProvider a) {
        this.a = a;
        this.b = new AtomicInteger(0);
    }

    @Override
    public final Object fold(Object initial, Function2 function2) {
        return function2.invoke(initial, this);
    }

    @Override
    public final CoroutineContextElement get(Key key) {
        return ContextHelper.get(this, key);
    }

    @Override
    public final Key getKey() {
        return c;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return ContextHelper.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ContextHelper.plus(this, coroutineContext);
    }
}
