/*
 * Binds a promo card: a CardView root with a description text, a button text, an
 * AppCompatImageView icon and a TimerWidget. inflate builds the card and calls bind, which
 * resolves description, first_button, icon and timerWidget in that order. bind throws on the first
 * one it cannot find, so every field of a returned binding is filled.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.widget.TimerWidget;

public final class FeaturedX3PromoMediumBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TimerWidget timerWidget;

  /**
   * Receives only views that bind has already found; the root is the card itself, not one of its
   * children.
   */
  public FeaturedX3PromoMediumBinding(@NonNull CardView rootView,
      @NonNull TextView description, @NonNull TextView firstButton,
      @NonNull AppCompatImageView icon, @NonNull TimerWidget timerWidget) {
    this.rootView = rootView;
    this.description = description;
    this.firstButton = firstButton;
    this.icon = icon;
    this.timerWidget = timerWidget;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedX3PromoMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.featured_x3_promo_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedX3PromoMediumBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.description;
      // R.id.description and R.id.first_button are also used by the banner binding. Each lookup
      // searches only inside its own root, so the same ids can appear in both layouts without
      // clashing.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.first_button;
      TextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.timerWidget;
      // The timer is looked up last. If only it is missing, the three earlier views have been
      // found, but the method still throws and no binding is created.
      TimerWidget timerWidget = ViewBindings.findChildViewById(rootView, id);
      if (timerWidget == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all four lookups.
      return new FeaturedX3PromoMediumBinding((CardView) rootView, description, firstButton, icon,
          timerWidget);
    }
    // getResourceName turns the id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
