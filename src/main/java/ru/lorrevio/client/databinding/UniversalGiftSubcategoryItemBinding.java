/*
 * Wraps the universal_gift_subcategory_item layout, a ConstraintLayout with a background card, a
 * container for gift views and a name text. inflate creates the layout, attaches it only on
 * request, and delegates to bind. bind resolves background_card, gifts_container and name in that
 * order, throwing NullPointerException with the resource name of the first missing id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class UniversalGiftSubcategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backgroundCard;

  /**
   * Held as a LinearLayoutCompat so that callers can add child views into it; bind requires that
   * exact class by cast.
   */
  @NonNull
  public final LinearLayoutCompat giftsContainer;

  @NonNull
  public final TextView name;

  public UniversalGiftSubcategoryItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout backgroundCard,
      @NonNull final LinearLayoutCompat giftsContainer, @NonNull final TextView name) {
    this.rootView = rootView;
    this.backgroundCard = backgroundCard;
    this.giftsContainer = giftsContainer;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalGiftSubcategoryItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent argument only supplies layout params here; the root joins the parent solely
    // through the addView below.
    final View root = inflater.inflate(R.layout.universal_gift_subcategory_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalGiftSubcategoryItemBinding bind(@NonNull final View rootView) {
    // Each lookup throws at once on a miss, so with background_card and name both absent the
    // message names background_card.
    final FrameLayout backgroundCard;
    final View id_backgroundCard = ViewBindings.findChildViewById(rootView, R.id.background_card);
    if (id_backgroundCard != null) {
      backgroundCard = (FrameLayout) id_backgroundCard;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.background_card)));
    }
    final LinearLayoutCompat giftsContainer;
    final View id_giftsContainer = ViewBindings.findChildViewById(rootView, R.id.gifts_container);
    if (id_giftsContainer != null) {
      giftsContainer = (LinearLayoutCompat) id_giftsContainer;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.gifts_container)));
    }
    final TextView name;
    // The generic id name is matched under this root only, so an identical id elsewhere in the
    // screen does not interfere.
    final View id_name = ViewBindings.findChildViewById(rootView, R.id.name);
    if (id_name != null) {
      name = (TextView) id_name;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name)));
    }
    // The root is cast to ConstraintLayout after all lookups; a wrong root class surfaces as
    // ClassCastException.
    return new UniversalGiftSubcategoryItemBinding((ConstraintLayout) rootView, backgroundCard, giftsContainer, name);
  }
}
