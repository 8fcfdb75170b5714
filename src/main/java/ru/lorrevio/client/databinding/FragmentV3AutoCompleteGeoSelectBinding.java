/*
 * Binds a place-search layout: a LinearLayout root with a search row holding a text field, a
 * description text and a results list. inflate builds and optionally attaches the tree before bind
 * resolves the four children. Unlike the other lookups, the text field is searched only inside the
 * search row, so the layout must nest it there. A missing view throws a NullPointerException
 * naming it.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Place search: a search field with a hint below it and the list of found places.
 */
public final class FragmentV3AutoCompleteGeoSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final EditText findPlace;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentV3AutoCompleteGeoSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchView, @NonNull EditText findPlace, @NonNull TextView description,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.findPlace = findPlace;
    this.description = description;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3AutoCompleteGeoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_auto_complete_geo_select, parent, false);
    // A true flag needs a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3AutoCompleteGeoSelectBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    // Lookups that fail break out to the throw below; success returns from inside.
    missingId: {
      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.find_place;
      // Searched beneath searchView rather than the root, so a find_place placed elsewhere in the
      // layout counts as missing.
      EditText findPlace = ViewBindings.findChildViewById(searchView, id);
      if (findPlace == null) {
        break missingId;
      }

      id = R.id.description;
      // Back to the root for the remaining lookups.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentV3AutoCompleteGeoSelectBinding((LinearLayout) rootView, searchView,
          findPlace, description, recyclerView);
    }
    // Example: with find_place outside the search row, id equals R.id.find_place here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
