/*
 * Callback taking a ValueProvider, from which it may pull a value.
 */
package callback;

public interface ProviderConsumer {
   void accept(ValueProvider provider);
}
