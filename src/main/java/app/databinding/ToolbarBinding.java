/*
 * Wraps a view whose root is an app bar layout and finds its toolbar child by id, throwing at bind
 * time if the layout lacks it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.jalrezo.masterapp.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarBinding(AppBarLayout appBarLayout, Toolbar toolbar) {
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View root) {
    // The root itself must be the AppBarLayout; any other type throws ClassCastException.
    AppBarLayout appBarLayout = (AppBarLayout) root;
    int toolbarId = R.id.toolbar;
    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, toolbarId);
    if (toolbar == null) {
      // The exception message names the missing id by its resource name, so the failing layout can
      // be traced.
      String toolbarName = root.getResources().getResourceName(toolbarId);
      throw new NullPointerException("Missing required view with ID: ".concat(toolbarName));
    }
    return new ToolbarBinding(appBarLayout, toolbar);
  }
}
