package log.queue;

import org.slf4j.helpers.g_2;

/**
 * A log call recorded by {@link QueueingLogger}.
 */
public final class LogEvent {

  /**
   * The log level.
   */
  public int level;

  /**
   * The {@link QueueingLogger#marker} value at recording time.
   */
  public g_2 marker;

  /**
   * The arguments of the log call.
   */
  public Object[] arguments;

}
