/*
 * Binds one trip row: a LinearLayout root holding country and date TextViews and a flag ImageView.
 * inflate creates the row from its layout and passes it to bind. bind resolves country, date and
 * flag in that order and throws naming the first id it cannot find.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class EncountersUserInfoTripItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView flag;

  public EncountersUserInfoTripItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView country, @NonNull TextView date, @NonNull ImageView flag) {
    this.rootView = rootView;
    this.country = country;
    this.date = date;
    this.flag = flag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncountersUserInfoTripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.encounters_user_info_trip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncountersUserInfoTripItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.country;
      // Lookups search only the root's descendants. If the root is not a ViewGroup, every lookup
      // returns null, so country, the first id checked, is the one reported.
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      // The root cast comes after all lookups succeed; a root of any type other than LinearLayout
      // throws ClassCastException.
      return new EncountersUserInfoTripItemBinding((LinearLayout) rootView, country, date, flag);
    }
    // The numeric id is turned into its resource name so that the message identifies which of the
    // three children is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
