/*
 * Connects the tips card layout to typed fields. inflate builds the layout and passes its root to
 * bind, which looks up the description, two buttons, image and title by ID and stores them with
 * the root. The root object fills both rootView and containerLayout. If a required child is
 * absent, bind throws NullPointerException naming the first missing ID in lookup order.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.encounters.widget.InterceptTouchConstraintLayout;

public final class V2EncountersTipsCardBinding implements ViewBinding {
  @NonNull
  public final InterceptTouchConstraintLayout rootView;

  @NonNull
  public final InterceptTouchConstraintLayout containerLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final TextView title;

  public V2EncountersTipsCardBinding(@NonNull InterceptTouchConstraintLayout rootView,
      @NonNull InterceptTouchConstraintLayout containerLayout, @NonNull TextView description,
      @NonNull TextView firstButton, @NonNull ImageView image, @NonNull TextView secondButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.description = description;
    this.firstButton = firstButton;
    this.image = image;
    this.secondButton = secondButton;
    this.title = title;
  }

  @Override
  @NonNull
  public InterceptTouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2EncountersTipsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the add stays
    // explicit; attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.v2_encounters_tips_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2EncountersTipsCardBinding bind(@NonNull View rootView) {
    // The root itself is cast here, so a root of another class fails with ClassCastException
    // before any child lookup.
    InterceptTouchConstraintLayout containerLayout = (InterceptTouchConstraintLayout) rootView;

    int id;
    // Each step sets id before searching, so a break leaves id holding the unfound ID; e.g. with
    // no image child the block exits with id equal to R.id.image.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.first_button;
      TextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.second_button;
      TextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new V2EncountersTipsCardBinding((InterceptTouchConstraintLayout) rootView,
          containerLayout, description, firstButton, image, secondButton, title);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
