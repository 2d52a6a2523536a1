/*
 * Declares the composition local through which SaveableRegistry passes each key's ValueHolder to
 * its content, with DefaultSaver.LOCAL_DEFAULT as the default.
 */
package saveable;

import androidx.compose.runtime.z1_2;

public abstract class SaveableLocals {
    public static final z1_2 LocalSaveableRegistry;

    static {
        DefaultSaver $this$compositionLocalOf$iv = DefaultSaver.LOCAL_DEFAULT;
        LocalSaveableRegistry = new z1_2($this$compositionLocalOf$iv);
    }
}
