/*
 * Marker subtype of Encoder that adds no methods and only separates single-value encoders by type.
 */
package app.encoding;

public interface ValueEncoder extends Encoder {
}
