/*
 * Binds the fragment_photo_restriction layout, whose root is cast to a LinearLayout and whose five
 * required children are all TextViews, into final fields. inflate creates the tree without
 * attaching it, adds it to the parent only on request, and returns bind's result. bind looks the
 * children up in field order and builds the binding only when all five are present.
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

public final class FragmentPhotoRestrictionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnShowAll;

  @NonNull
  public final TextView btnShowOne;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  public FragmentPhotoRestrictionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnShowAll, @NonNull TextView btnShowOne,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnShowAll = btnShowAll;
    this.btnShowOne = btnShowOne;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoRestrictionBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id naming that view, and later lookups are skipped, so
    // only one missing id is reported even if several are absent.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_show_all;
      TextView btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.btn_show_one;
      TextView btnShowOne = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOne == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new FragmentPhotoRestrictionBinding((LinearLayout) rootView, btnCancel, btnShowAll,
          btnShowOne, description, title);
    }
    // getResourceName turns the int id back into its package:id/name form; for example, a missing
    // btn_show_one ends the message with id/btn_show_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
