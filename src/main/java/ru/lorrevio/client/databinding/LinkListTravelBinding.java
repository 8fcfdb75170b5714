/*
 * Holds a ConstraintLayout row with a TextView, name, and an ImageView, checkbox, for direct
 * access. inflate creates the row from R.layout.link_list_travel and passes it to bind. bind finds
 * both children by id and throws NullPointerException naming the first one missing. A binding is
 * built only when both views exist, so every field is set from the start.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Country row of the travel field: the country name and its check box.
 */
public final class LinkListTravelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView checkbox;

  public LinkListTravelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull ImageView checkbox) {
    this.rootView = rootView;
    this.name = name;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkListTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.link_list_travel, parent, false);
    // When attachToParent is true, parent must be non-null even though it is marked @Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkListTravelBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      // name is searched first, so when both views are absent the message reports R.id.name.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // The generic lookup casts to ImageView, so a view with this id of another type throws
      // ClassCastException.
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // A layout with a root type other than ConstraintLayout throws ClassCastException here.
      return new LinkListTravelBinding((ConstraintLayout) rootView, name, checkbox);
    }
    // getResourceName expands the stored id into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
