package app.data.sync;

/**
 * Implemented by types that expose a name string for API use.
 */
public interface ApiNamed {

    String getApiName();
}
