/*
 * Binds a ConstraintLayout that holds a contact icon and a contact title. bind looks up
 * contact_icon first and contact_title second, and throws NullPointerException with the resource
 * name of the first id it cannot find. If both are absent, the message names only contact_icon.
 * Each view that is found is cast to its AppCompat type.
 */
package ru.lorrevio.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class ToolbarSharedContactInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView contactIcon;

  @NonNull
  public final AppCompatTextView contactTitle;

  public ToolbarSharedContactInfoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView contactIcon, @NonNull final AppCompatTextView contactTitle) {
    this.rootView = rootView;
    this.contactIcon = contactIcon;
    this.contactTitle = contactTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSharedContactInfoBinding bind(@NonNull final View rootView) {
    final AppCompatImageView contactIcon;
    final View id_contactIcon = ViewBindings.findChildViewById(rootView, R.id.contact_icon);
    if (id_contactIcon != null) {
      contactIcon = (AppCompatImageView) id_contactIcon;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.contact_icon)));
    }
    final AppCompatTextView contactTitle;
    final View id_contactTitle = ViewBindings.findChildViewById(rootView, R.id.contact_title);
    if (id_contactTitle != null) {
      contactTitle = (AppCompatTextView) id_contactTitle;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.contact_title)));
    }
    // The root is cast to ConstraintLayout only after both children are found, so a root of the
    // wrong type raises ClassCastException only when the id checks pass.
    return new ToolbarSharedContactInfoBinding((ConstraintLayout) rootView, contactIcon, contactTitle);
  }
}
