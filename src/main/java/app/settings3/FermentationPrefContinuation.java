/*
 * Suspended state for FermentationSettingCollector.emit. Besides result and label it keeps a
 * FermentationEnum, two FlowCollector references and a name, so those survive across a suspension
 * and are available when emit is re-entered with this object.
 */
package app.settings3;

import com.jalrezo.methods_library.fermentation.FermentationEnum;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FermentationPrefContinuation extends ContinuationImpl {
  public FermentationEnum fermentation;
  public Object result;
  public int label;
  public FlowCollector first;
  public FlowCollector second;
  public String name;
  public final FermentationSettingCollector collector;

  public FermentationPrefContinuation(
      FermentationSettingCollector collector, Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // high bit tells emit that this is a resumption
    label |= Integer.MIN_VALUE;
    // Resumes with a null value; the held fields carry the data instead.
    return collector.emit(null, this);
  }
}
