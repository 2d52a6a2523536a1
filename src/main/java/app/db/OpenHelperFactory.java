/*
 * Factory interface that builds an OpenHelper from a configuration passed in as a TypedHolder.
 */
package app.db;

import app.sensor.transport.TypedHolder;

public interface OpenHelperFactory {
    OpenHelper create(TypedHolder configuration);

}
