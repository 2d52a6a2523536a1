/*
 * Logger that turns each call into a LogEvent holding a level, the current marker and the call's
 * arguments, then appends it to eventQueue. Every level check returns true, so no call is filtered
 * out. Message and format strings are not stored, and a trailing Throwable is dropped from the
 * arguments instead of being recorded.
 */
package log.queue;

import Md.GattStatus;

import Nd.ByteData;

import java.io.Serializable;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.helpers.g_2;

/**
 * Logger that records each call as a {@link LogEvent} in {@link #eventQueue}.
 */
public final class QueueingLogger implements ke.b_2, Serializable {

  public String loggerName;

  /**
   * Copied by reference into each event when it is recorded; reassigning it later leaves already
   * queued events unchanged.
   */
  public g_2 marker;

  /**
   * Queue receiving the recorded events.
   */
  public LinkedBlockingQueue eventQueue;

  @Override
  public void a(Object payload, String message) {
    enqueueEvent(3, new Object[]{payload});
  }

  @Override
  public boolean b() {
    return true;
  }

  @Override
  public boolean c() {
    return true;
  }

  @Override
  public void d(String format, Object arg1, GattStatus arg2) {
    logWithArgs(1, format, arg1, arg2);
  }

  @Override
  public void e(Object payload, String message) {
    enqueueEvent(5, new Object[]{payload});
  }

  @Override
  public boolean f() {
    return true;
  }

  @Override
  public boolean g() {
    return true;
  }

  @Override
  public String getName() {
    return loggerName;
  }

  @Override
  public boolean h() {
    return true;
  }

  @Override
  public void i() {
    // Records level 5 with null arguments, so consumers must accept a null array.
    enqueueEvent(5, null);
  }

  @Override
  public void j(Object... args) {
    Throwable lastThrowable = null;
    // A null args array throws NullPointerException here; an empty array is enqueued unchanged.
    if (args.length != 0) {
      Object o = args[args.length - 1];
      if (o instanceof Throwable) {
        lastThrowable = (Throwable) o;
      }
    }

    if (lastThrowable != null) {
      // Strip last element
      if (args.length == 0) {
        throw new IllegalStateException("non-sensical empty or null argument array");
      }

      // Copies all but the last element: three arguments ending in a Throwable become a
      // two-element array, and a lone Throwable becomes an empty array.
      int trimmedLen = args.length - 1;
      Object[] trimmedArgs = new Object[trimmedLen];
      if (trimmedLen > 0) {
        System.arraycopy(args, 0, trimmedArgs, 0, trimmedLen);
      }
      enqueueEvent(5, trimmedArgs);
    } else {
      enqueueEvent(5, args);
    }
  }

  @Override
  public void k(Object payload, String message) {
    enqueueEvent(1, new Object[]{payload});
  }

  @Override
  public void l(String format, Serializable arg1, Object arg2) {
    logWithArgs(5, format, arg1, arg2);
  }

  @Override
  public void m(String msg) {
    enqueueEvent(3, null);
  }

  @Override
  public void o(Object characteristic, ByteData data) {
    // The format text goes to logWithArgs but is not stored in the event.
    logWithArgs(3, "Characteristic value read (uuid: {}), value: {}", characteristic, data);
  }

  /**
   * Records the first argument alone when the second one is a throwable, otherwise both.
   */
  public final void logWithArgs(int slf4jLevel, String msg, Object obj1,
                                      Object obj2) {
    // For example, (x, exception) records [x], while (x, y) records [x, y].
    if (obj2 instanceof Throwable) {
      enqueueEvent(slf4jLevel, new Object[]{obj1});
    } else {
      enqueueEvent(slf4jLevel, new Object[]{obj1, obj2});
    }
  }

  /**
   * Creates a log event holding the level, arguments and marker, and adds it to the event queue.
   */
  public final void enqueueEvent(int level, Object[] arguments) {
    LogEvent event = new LogEvent();
    System.currentTimeMillis();
    event.level = level;
    event.marker = marker;
    Thread.currentThread().getName();
    event.arguments = arguments;

    // eventQueue must be set before any logging call, because every recording path ends in this
    // add.
    eventQueue.add(event);
  }

}
