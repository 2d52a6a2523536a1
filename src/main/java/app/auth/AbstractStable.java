/*
 * Abstract base that adds no members; it only inherits StableMarker's $stable constant.
 */
package app.auth;

public abstract class AbstractStable extends StableMarker {
}
