/*
 * Binds a layout whose root is a ConstraintLayout holding one RecyclerView. inflate creates the
 * tree unattached, then bind looks up the list by id and wraps root and list in a holder with
 * final fields.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentDevSettingsSwitchOnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  public FragmentDevSettingsSwitchOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevSettingsSwitchOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; addView joins the root to parent afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dev_settings_switch_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevSettingsSwitchOnBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block with id still set to the list id makes the thrown message name
    // that resource.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast fails.
      return new FragmentDevSettingsSwitchOnBinding((ConstraintLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
