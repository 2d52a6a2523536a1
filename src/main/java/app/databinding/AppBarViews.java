/*
 * Holds two app bar layouts and a toolbar in final fields set once by the constructor; it finds no
 * views itself and does no checking.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarViews {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppBarLayout topAppBar;

  @NonNull
  public final Toolbar toolbar;

  public AppBarViews(AppBarLayout appBarLayout, AppBarLayout topAppBar, Toolbar toolbar) {
    this.appBar = appBarLayout;
    this.topAppBar = topAppBar;
    this.toolbar = toolbar;
  }
}
