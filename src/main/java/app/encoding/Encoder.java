/*
 * Base contract for writing a value into an encoding context; either step may fail with
 * IOException.
 */
package app.encoding;

import java.io.IOException;

public interface Encoder {
   void encode(Object value, Object context) throws IOException;
}
