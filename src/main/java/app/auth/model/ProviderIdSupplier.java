/*
 * Single-method contract for anything that can report a provider id string.
 */
package app.auth.model;

public interface ProviderIdSupplier {
    String getProviderId();
}
