/*
 * Receiver of rendering output: callers set its target, mode, order and formatter, manage an
 * excluded set, and drive begin, finish, flush and close.
 */
package renderer;

import java.util.LinkedHashSet;
import java.util.Set;

public interface RenderSink {
  void setTarget(RenderTarget target);

  Set getExcluded();

  boolean isEnabled();

  void setExcluded(Set excluded);

  void begin();

  void finish();

  void reset();

  void setMode(RenderingFormat format);

  void onStart();

  void onEnd();

  void setOrder(LinkedHashSet order);

  void setFormatter(Formatter formatter);

  void flush();

  void close();
}
