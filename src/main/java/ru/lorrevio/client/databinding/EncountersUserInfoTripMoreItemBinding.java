/*
 * Binds a layout whose root is a single TextView, exposed as both rootView and primaryText, which
 * are the same object. inflate builds the view and bind wraps it without any child lookup.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.R;

public final class EncountersUserInfoTripMoreItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView primaryText;

  public EncountersUserInfoTripMoreItemBinding(@NonNull TextView rootView,
      @NonNull TextView primaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EncountersUserInfoTripMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the view when asked to, and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.encounters_user_info_trip_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncountersUserInfoTripMoreItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the text view is the root; a root of any other type throws
    // ClassCastException.
    TextView view = (TextView) rootView;
    return new EncountersUserInfoTripMoreItemBinding((TextView) rootView, view);
  }
}
