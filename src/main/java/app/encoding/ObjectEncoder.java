/*
 * Marker subtype of Encoder that adds no methods and only separates object encoders by type.
 */
package app.encoding;

public interface ObjectEncoder extends Encoder {
}
