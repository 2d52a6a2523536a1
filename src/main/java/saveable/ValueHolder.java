/*
 * Per-key store of saveable values: checks, lists, restores and registers value providers.
 */
package saveable;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface ValueHolder {
    boolean canSave(Object obj);

    Map getValues();

    Object consumeRestored(String str);

    RegistryEntry registerProvider(String str, Function0 provider);
}
