/*
 * Binds a layout whose LinearLayout root holds one RecyclerView with id variants_list. inflate
 * builds it unattached and calls bind, which finds the list and returns the pair, or throws
 * NullPointerException naming variants_list.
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

public final class FragmentListSettingsVariantsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView variantsList;

  public FragmentListSettingsVariantsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView variantsList) {
    this.rootView = rootView;
    this.variantsList = variantsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListSettingsVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false; addView joins the root to parent afterwards, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_settings_variants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListSettingsVariantsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.variants_list;
      // findChildViewById searches the root's children, so a root view carrying this id would not
      // count.
      RecyclerView variantsList = ViewBindings.findChildViewById(rootView, id);
      if (variantsList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentListSettingsVariantsBinding((LinearLayout) rootView, variantsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
