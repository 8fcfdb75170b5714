/*
 * Binds a layout whose LinearLayout root holds a RecyclerView with id settings_list. inflate
 * creates the views unattached and then calls bind, which wraps root and list or throws
 * NullPointerException when the list is absent.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentDeveloperSettingsUniversalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView settingsList;

  public FragmentDeveloperSettingsUniversalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView settingsList) {
    this.rootView = rootView;
    this.settingsList = settingsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperSettingsUniversalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so parent may be null only when it is
    // false.
    View root = inflater.inflate(R.layout.fragment_developer_settings_universal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperSettingsUniversalBinding bind(@NonNull View rootView) {
    int id;
    // If the list is missing, the block is left with id still set, and the exception below names
    // settings_list.
    missingId: {
      id = R.id.settings_list;
      RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDeveloperSettingsUniversalBinding((LinearLayout) rootView, settingsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
