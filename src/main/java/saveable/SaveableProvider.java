/*
 * Contract for showing content under a key together with its saved state, and for discarding a
 * key's state.
 */
package saveable;

import androidx.compose.runtime.Composer;

import content.ComposableContent;

public interface SaveableProvider {
    void provideContent(Object key, ComposableContent content, Composer composer, int $changed);
    void release(Object key);
}
