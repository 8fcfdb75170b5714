/*
 * Wraps a view that is already a Toolbar as a view binding. bind casts the given view once and
 * stores that same instance as both rootToolbar and toolbar, so getRoot and the toolbar field
 * always point to one object.
 */
package ru.lorrevio.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootToolbar;

  @NonNull
  public final Toolbar toolbar;

  public ViewToolbarBinding(@NonNull Toolbar rootToolbar, @NonNull Toolbar toolbar) {
    this.rootToolbar = rootToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootToolbar;
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // A null view fails here with an exception naming the parameter. A view that is not a Toolbar
    // fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Toolbar toolbar = (Toolbar) rootView;

    return new ViewToolbarBinding((Toolbar) rootView, toolbar);
  }
}
