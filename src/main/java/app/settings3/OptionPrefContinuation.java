/*
 * Keeps the suspended state of SettingsMappingCollector.emit. result and label persist across the
 * pause, and invokeSuspend resumes by calling emit with this continuation.
 */
package app.settings3;

import app.ui.compose.SettingsMappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OptionPrefContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final SettingsMappingCollector collector;

  public OptionPrefContinuation(SettingsMappingCollector collector, Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // high bit tells emit that this is a resumption
    label |= Integer.MIN_VALUE;
    // The value is null on re-entry; this object carries what emit needs.
    return collector.emit(null, this);
  }
}
