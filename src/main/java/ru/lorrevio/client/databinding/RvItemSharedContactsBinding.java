/*
 * Gives typed access to the rv_item_shared_contacts layout, a ConstraintLayout root holding two
 * image views and a title. inflate creates the layout and passes it to bind. bind looks up the
 * children in a fixed order and returns a filled binding, or throws naming the first ID it could
 * not find.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class RvItemSharedContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same view object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView functionIcon;

  @NonNull
  public final AppCompatImageView serviceIcon;

  @NonNull
  public final AppCompatTextView serviceTitle;

  /**
   * Parameters follow bind's lookup order, with functionIcon before rootLayout, not the field
   * order. functionIcon and serviceIcon share a type, so swapping them would compile and bind the
   * wrong icons.
   */
  public RvItemSharedContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView functionIcon, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView serviceIcon, @NonNull AppCompatTextView serviceTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.functionIcon = functionIcon;
    this.serviceIcon = serviceIcon;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemSharedContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_shared_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSharedContactsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // function_icon is checked before the root is cast, so a missing icon is reported even when
      // the root is not a ConstraintLayout; otherwise a wrong root type throws ClassCastException
      // at the cast.
      id = R.id.function_icon;
      AppCompatImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.service_icon;
      AppCompatImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.service_title;
      AppCompatTextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      return new RvItemSharedContactsBinding((ConstraintLayout) rootView, functionIcon, rootLayout,
          serviceIcon, serviceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
