/*
 * Cleanup run when a Compose disposable effect leaves composition, with kind choosing one of four
 * teardown actions over the owner, key and value fields. Kind 0 writes a saveable holder's values
 * back into its registry, 1 reports a back-stack entry as disposed to a navigation host, 2
 * unregisters a key from an observer list and a dispatch function, and any other kind runs a
 * callback and detaches a lifecycle hook.
 */
package saveable;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

import app.onboarding.DispatchFunction;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import lifecyclehooks.LifecycleHook;

import maps.MutableKeyMap;

import navhost.EntryHostImpl;

import app.ui.navigation.BackStackEntry;
import navigation.EntryHost;

import observers.ObserverList;

public final class EffectDisposer implements DisposableEffectResult {
    public final int kind;
    public final Object owner;
    public final Object key;
    public final Object value;

    public EffectDisposer(Object owner, Object key, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void dispose() {
        Object obj = this.owner;
        Object obj2 = this.value;
        Object obj3 = this.key;
        switch (this.kind) {
            case 0: {
                SaveableRegistry saveableRegistry = (SaveableRegistry) obj;
                MutableKeyMap registries = saveableRegistry.valueHolder;
                Object removed = registries.remove(obj3);
                ValueHolder valueHolder = (ValueHolder) obj2;
                // Values are saved only when the entry removed for the key is this holder.
                if (removed == valueHolder) {
                    Map values = valueHolder.getValues();
                    // An empty map removes the key from savedValues instead of storing an empty
                    // entry, so a holder with no values clears anything saved earlier.
                    if (values.isEmpty()) {
                        saveableRegistry.savedValues.remove(obj3);
                        return;
                    } else {
                        saveableRegistry.savedValues.put(obj3, values);
                        return;
                    }
                }
                return;
            }
            case 1: {
                EntryHost host = (EntryHostImpl) obj;
                BackStackEntry entry = (BackStackEntry) obj3;
                // The entry state is told first, then the entry is dropped from the observer list.
                host.getEntryState().onDisposed(entry);
                ((ObserverList) obj2).remove(entry);
                return;
            }
            case 2: {
                ObserverList observerList = (ObserverList) obj;
                observerList.remove(obj3);
                ((DispatchFunction) obj2).keys.remove(obj3);
                return;
            }
            default:
                ((Function0) obj).invoke();
                ((LifecycleOwner) obj3).getLifecycle().b((LifecycleHook) obj2);
                return;
        }
    }
}
