/*
 * Binds the no-cards error layout to typed fields: inflate builds it and passes the root to bind,
 * which finds the description, image and title by ID. The root also serves as containerLayout, and
 * a missing child makes bind throw NullPointerException naming the first absent ID.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.encounters.widget.InterceptTouchConstraintLayout;

public final class V3ErrorNoCardsErrorBinding implements ViewBinding {
  @NonNull
  public final InterceptTouchConstraintLayout rootView;

  @NonNull
  public final InterceptTouchConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  public V3ErrorNoCardsErrorBinding(@NonNull InterceptTouchConstraintLayout rootView,
      @NonNull InterceptTouchConstraintLayout containerLayout,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public InterceptTouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ErrorNoCardsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.v3_error_no_cards_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ErrorNoCardsErrorBinding bind(@NonNull View rootView) {
    // Casting the root before any lookup means a root of another class fails with
    // ClassCastException even when every child exists.
    InterceptTouchConstraintLayout containerLayout = (InterceptTouchConstraintLayout) rootView;

    int id;
    // Each step records its ID before searching, so on a break id names the missing view; e.g.
    // with description and image present but title absent, id is R.id.title.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new V3ErrorNoCardsErrorBinding((InterceptTouchConstraintLayout) rootView,
          containerLayout, description, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
