package app.navigation2;

import H1.s_2;

import M2.o_2;

import android.util.Log;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.B_2;
import app.ui.l_2;

import com.jalrezo.masterapp.extensions.ExtensionObserver;

import h2.AppDatabase2;
import h2.AuthDependencies;

import java.util.List;

import pd.MutableStateFlow;

/**
 * One lifecycle observer class serves four unrelated jobs, chosen by kind, so both the casts and
 * the meaning of receiver and argument depend on that value.
 */
public final class FragmentLifecycleObserver implements LifecycleEventObserver {
    // Selects which of the merged observers runs.
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public FragmentLifecycleObserver(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * This constructor always builds kind 2, with the entry stored as argument and the observer as
     * receiver, which is the reverse of the three-argument order.
     */
    public FragmentLifecycleObserver(o_2 entry, ExtensionObserver observer) {
        this.kind = 2;
        this.argument = entry;
        this.receiver = observer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                {
                    FragmentNavigator navigator = (FragmentNavigator) this.receiver;
                    o_2 entry = (o_2) this.argument;
                    // A resume only completes the transition when the entry is still in the back
                    // stack state; after it has been removed, a resume changes nothing.
                    if (event == Lifecycle.Event.ON_RESUME && ((List) ((MutableStateFlow) navigator.b().e.a).getValue()).contains(entry)) {
                        if (FragmentNavigator.n()) {
                            Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + source + " view lifecycle reaching RESUMED");
                        }
                        navigator.b().c(entry);
                    }
                    // Destroy completes the transition even when the entry is absent, so an entry
                    // is never left waiting for a view lifecycle that has already ended.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        navigator.getClass();
                        if (FragmentNavigator.n()) {
                            Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + source + " view lifecycle reaching DESTROYED");
                        }
                        navigator.b().c(entry);
                    }
                    return;
                }
            case 1:
                // The dispatcher is fetched on create, and then d is called again with the stored
                // g so that the existing setting is applied to the new dispatcher.
                if (event == Lifecycle.Event.ON_CREATE) {
                    OnBackInvokedDispatcher dispatcher = s_2.a((l_2) this.argument);
                    B_2 backDispatcher = (B_2) this.receiver;
                    backDispatcher.e = dispatcher;
                    backDispatcher.d(backDispatcher.g);
                }
                return;
            case 2:
                // The extension observer is removed on destroy, so it does not stay registered
                // past the owner's lifecycle.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ((o_2) this.argument).Y.j.b((ExtensionObserver) this.receiver);
                }
                return;
            default:
                // The default branch covers every kind not listed above, kind 3 included, so any
                // other value is cast to AppDatabase2 and may throw.
                AppDatabase2 appDatabase2 = (AppDatabase2) this.receiver;
                appDatabase2.getClass();
                if (event == Lifecycle.Event.ON_DESTROY) {
                    appDatabase2.a((AuthDependencies) this.argument);
                }
                return;
        }
    }
}
