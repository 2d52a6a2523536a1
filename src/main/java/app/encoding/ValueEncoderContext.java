/*
 * Sink for one encoded value, taking a string or boolean and returning a context for chaining.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoderContext {
   ValueEncoderContext add(String value) throws IOException;

   ValueEncoderContext add(boolean value) throws IOException;
}
