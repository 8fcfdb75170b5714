/*
 * Binds a LinearLayout that holds a delimiter view and a Toolbar. bind resolves delimiter and then
 * toolbar by id, throwing NullPointerException with the resource name of the first id that is
 * missing. Only after both are found does it cast the root to LinearLayout. delimiter is kept as a
 * plain View, so any view class with that id is accepted.
 */
package ru.lorrevio.client.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class ToolbarWithDelimiterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View delimiter;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarWithDelimiterBinding(@NonNull final LinearLayout rootView,
      @NonNull final View delimiter, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.delimiter = delimiter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithDelimiterBinding bind(@NonNull final View rootView) {
    final View delimiter;
    final View id_delimiter = ViewBindings.findChildViewById(rootView, R.id.delimiter);
    if (id_delimiter != null) {
      delimiter = id_delimiter;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.delimiter)));
    }
    final Toolbar toolbar;
    final View id_toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (id_toolbar != null) {
      // A view with the toolbar id but a different class fails here with ClassCastException, not
      // with the missing-view message.
      toolbar = (Toolbar) id_toolbar;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }
    return new ToolbarWithDelimiterBinding((LinearLayout) rootView, delimiter, toolbar);
  }
}
