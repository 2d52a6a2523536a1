/*
 * Sink for the named fields of an object being encoded. Each add overload writes one value under a
 * RequestData descriptor and returns a context, which allows chained calls.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
   ObjectEncoderContext add(RequestData field, Object value) throws IOException;

   ObjectEncoderContext add(RequestData field, int value) throws IOException;

   ObjectEncoderContext add(RequestData field, long value) throws IOException;

   ObjectEncoderContext add(RequestData field, boolean value) throws IOException;

   ObjectEncoderContext add(RequestData field, double value) throws IOException;
}
