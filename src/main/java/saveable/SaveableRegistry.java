/*
 * Keeps saved state per key for composable content: savedValues holds values saved for each key,
 * and valueHolder maps each key to its live holder. provideContent creates or reuses a holder for
 * the key, exposes it to the content through LocalSaveableRegistry, and installs a disposable
 * effect whose cleanup writes the holder's values back into savedValues. release drops a key from
 * the live map if present, otherwise from the saved values.
 */
package saveable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.z1_2;

import content.ComposableContent;

import effects.DisposableEffectLambda;

import app.shared.TaggedHolder;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import maps.KeyMapDefaults;
import maps.MutableKeyMap;

public final class SaveableRegistry implements SaveableProvider {
    public static final TaggedHolder saver;
    public ValueHolder currentEntry;
    public final Map savedValues;
    public final MutableKeyMap valueHolder;
    /**
     * Checks that a key can be stored in a Bundle, and is also handed to every new holder.
     */
    public final BlacklistContinuation restoreValidator;

    public SaveableRegistry(Map savedValues) {
        this.savedValues = savedValues;
        long[] emptyGroup = KeyMapDefaults.EMPTY;
        this.valueHolder = new MutableKeyMap();
        this.restoreValidator = new BlacklistContinuation(this, 1);
    }

    // ========== SaveableProvider ==========

    @Override
    public final void provideContent(Object key, ComposableContent content, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.T(-1198538093);
        composerImpl.W(key);
        Object $this$getOrStart = composerImpl.H();
        W_2 empty = androidx.compose.runtime.k_2.a;
        // First composition for this key: validate it, then create a holder seeded with any values
        // saved earlier and remember it.
        if ($this$getOrStart == empty) {
            Object value_ = key;
            if (!(Boolean) this.restoreValidator.invoke(value_)) {
                // Keys must be Bundle-storable; otherwise provideContent fails the first time the
                // key is used.
                throw new IllegalArgumentException(("Type of the key " + value_ + " is not supported. On Android you can only use types which can be stored inside the Bundle.").toString());
            }
            // Null when nothing was saved for the key yet.
            Map existing = (Map) this.savedValues.get(key);
            z1_2 $this$provides$iv = SaveableLocals.LocalSaveableRegistry;
            BlacklistContinuation value_2 = this.restoreValidator;
            NumberHolder value_3 = new NumberHolder(existing, value_2);
            composerImpl.e0(value_3);
            $this$getOrStart = value_3;
        }
        ValueHolder valueHolder = (ValueHolder) $this$getOrStart;
        z1_2 $this$provides$iv2 = SaveableLocals.LocalSaveableRegistry;
        androidx.compose.runtime.b_2.a($this$provides$iv2.a(valueHolder), content, composerImpl, $changed & 112 | 8);
        Unit key1 = Unit.INSTANCE;
        // The effect is rebuilt when the registry, key or holder changes, or on first composition.
        boolean invalid$iv = (composerImpl.i(this) | composerImpl.i(key)) | composerImpl.i(valueHolder);
        Object it = composerImpl.H();
        if (invalid$iv || it == empty) {
            Object value = new DisposableEffectLambda(this, key, valueHolder, 1);
            composerImpl.e0(value);
            it = value;
        }
        androidx.compose.runtime.b_2.c(key1, (Function1) it, composerImpl);
        if (composerImpl.y && composerImpl.G.i == composerImpl.z) {
            composerImpl.z = -1;
            composerImpl.y = false;
        }
        composerImpl.p(false);
        composerImpl.p(false);
    }

    @Override
    public final void release(Object key) {
        // A key with a live holder loses only its live entry and keeps its saved values; the saved
        // values are removed only when no live holder existed.
        if (this.valueHolder.remove(key) != null) {
            return;
        }
        this.savedValues.remove(key);
    }

    // ========== static init ==========

    static {
        ComposableSingletons saveSingleton = ComposableSingletons.forRegistry;
        SettingsFlowAdapter restoreSingleton = SettingsFlowAdapter.forRegistry;
        TaggedHolder taggedHolder = SaverDefaults.DEFAULT;
        // Built like SaverDefaults.DEFAULT but with the registry's own singletons; reading DEFAULT
        // first makes SaverDefaults initialize before this.
        saver = new TaggedHolder(13, saveSingleton, restoreSingleton);
    }
}
