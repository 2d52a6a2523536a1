/*
 * Abstract base holding one recycler view for list bindings; it passes 0 observable local fields
 * to the data binding base, so it watches nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerViewBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerViewBinding(@NonNull DataBindingComponent component, @NonNull View root, RecyclerView recyclerView) {
    super(component, root, 0);
    this.recyclerView = recyclerView;
  }

}
