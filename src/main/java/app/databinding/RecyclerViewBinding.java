package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingComponent;
import binding.BindingUtils;

/**
 * Base for a layout that holds only a RecyclerView and observes no variables.
 */
public abstract class RecyclerViewBinding extends BindingUtils {

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerViewBinding(@NonNull BindingComponent component, @NonNull View root, RecyclerView recyclerView) {
    super(component, root, 0);
    this.recyclerView = recyclerView;
  }

}
