/*
 * Abstract binding for a measurement panel. It holds a frame container, an included emoji icon
 * binding, two measurement line views, top and bottom labels, an included legend binding, and the
 * recording view model that subclasses bind. The constructor reserves 10 observable local fields
 * for subclasses to register, and it stores every view it receives except the first view argument.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.recording3.RecordingViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalrezo.masterapp.customviews.views.MeasurementLineView;

public abstract class MeasurementPanelBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EmojiIconBinding emojiIcon;

  @NonNull
  public final MeasurementLineView firstLine;

  @NonNull
  public final MeasurementLineView secondLine;

  @NonNull
  public final TextView topLabel;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final ToolResultBindingBase legend;

  public RecordingViewModel viewModel;

  public MeasurementPanelBinding(@NonNull DataBindingComponent component, @NonNull View root,
      View gradientView, FrameLayout container, EmojiIconBinding emojiIcon,
      MeasurementLineView firstLine, MeasurementLineView secondLine, TextView topLabel,
      TextView bottomLabel, ToolResultBindingBase legend) {
    super(component, root, 10);
    this.container = container;
    this.emojiIcon = emojiIcon;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.topLabel = topLabel;
    this.bottomLabel = bottomLabel;
    this.legend = legend;
  }
}
