/*
 * Binds the fragment_rate_start layout: two ProgressButtons, btn_dislike and btn_like, and a
 * TextView title under a LinearLayout root. inflate inflates the tree unattached, attaches it on
 * request, and returns bind(root). bind resolves the three ids in field order and constructs the
 * binding only after all three are found.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.progress.ProgressButton;

public final class FragmentRateStartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressButton btnDislike;

  @NonNull
  public final ProgressButton btnLike;

  @NonNull
  public final TextView title;

  /**
   * Takes already resolved views and stores them in final fields; the binding never looks anything
   * up again after construction.
   */
  public FragmentRateStartBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton btnDislike, @NonNull ProgressButton btnLike,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rate_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateStartBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the block is left with id still set to that view; for example, a
    // missing title, after both buttons are found, reports id/title.
    missingId: {
      id = R.id.btn_dislike;
      ProgressButton btnDislike = ViewBindings.findChildViewById(rootView, id);
      if (btnDislike == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ProgressButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a root of another type throws ClassCastException here.
      return new FragmentRateStartBinding((LinearLayout) rootView, btnDislike, btnLike, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
