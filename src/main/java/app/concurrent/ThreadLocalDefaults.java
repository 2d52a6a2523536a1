/*
 * Supplies per-thread default values, picked by type: a looper-bound object for 0, a Random for 1,
 * a ThreadState for 2, and for any other type a UiDispatcher combined with its frameClock.
 * ThreadLocal calls initialValue at most once per thread until remove(), so each thread builds and
 * keeps its own.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import compat.CursorUtil;

import java.util.Random;

import state.ThreadState;

import threading.RangeFactory;

import ui.UiDispatcher;

public final class ThreadLocalDefaults extends ThreadLocal {
    public final int type;

    public ThreadLocalDefaults(int type) {
        this.type = type;
    }

    @Override
    public final Object initialValue() {
        Object value = null;
        switch (type) {
            case 0:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    value = RangeFactory.forMainLooper();
                } else if (Looper.myLooper() != null) {
                    value = new DeleteContinuation(new Handler(Looper.myLooper()));
                }
                break;
            case 1:
                value = new Random();
                break;
            case 2:
                value = new ThreadState();
                break;
            default:
                {
                    Object mainDispatcher = UiDispatcher.mainDispatcher;
                    Choreographer choreographer = Choreographer.getInstance();
                    Looper looper = Looper.myLooper();
                    // The dispatcher case needs a Looper and throws IllegalStateException without
                    // one, unlike case 0.
                    if (looper == null) {
                        throw new IllegalStateException("no Looper on this thread");
                    }
                    UiDispatcher dispatcher = new UiDispatcher(choreographer, CursorUtil.createHandler(looper));
                    value = dispatcher.plus(dispatcher.frameClock);
                }
        }
        return value;
    }
}
