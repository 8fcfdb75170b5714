/*
 * Gives typed access to the rv_item_grid_message_reaction layout, a FrameLayout root with one text
 * view for the reaction value. inflate creates the layout and hands it to bind. bind finds the
 * text view by ID and either builds the binding or throws naming the missing ID.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class RvItemGridMessageReactionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same view object as rootView, passed twice by bind.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppCompatTextView reactionValue;

  public RvItemGridMessageReactionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull AppCompatTextView reactionValue) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.reactionValue = reactionValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemGridMessageReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only lends layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.rv_item_grid_message_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemGridMessageReactionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a FrameLayout, before any child lookup.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.reaction_value;
      AppCompatTextView reactionValue = ViewBindings.findChildViewById(rootView, id);
      if (reactionValue == null) {
        break missingId;
      }

      return new RvItemGridMessageReactionBinding((FrameLayout) rootView, rootLayout,
          reactionValue);
    }
    // Only one lookup can fail here, so the message always carries the package:type/entry name of
    // reaction_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
