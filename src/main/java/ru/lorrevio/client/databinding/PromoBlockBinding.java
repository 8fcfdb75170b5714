package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Account events block of promos: a snapping list and the card of the selected promo. The card
 * views exist only in the layouts that show the card, so they may be null.
 */
public final class PromoBlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPromos;

  @Nullable
  public final View promoCard;

  @Nullable
  public final View featurePhotoContainer;

  @Nullable
  public final TextView promoDescription;

  @Nullable
  public final TextView featurePhotoDescription;

  @Nullable
  public final ImageView promoIcon;

  @Nullable
  public final TextView promoTitle;

  public PromoBlockBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPromos,
      @Nullable View promoCard, @Nullable View featurePhotoContainer,
      @Nullable TextView promoDescription, @Nullable TextView featurePhotoDescription,
      @Nullable ImageView promoIcon, @Nullable TextView promoTitle) {
    this.rootView = rootView;
    this.rvPromos = rvPromos;
    this.promoCard = promoCard;
    this.featurePhotoContainer = featurePhotoContainer;
    this.promoDescription = promoDescription;
    this.featurePhotoDescription = featurePhotoDescription;
    this.promoIcon = promoIcon;
    this.promoTitle = promoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.promo_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoBlockBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rv_promos;
      RecyclerView rvPromos = ViewBindings.findChildViewById(rootView, id);
      if (rvPromos == null) {
        break missingId;
      }

      id = R.id.promo_card;
      View promoCard = ViewBindings.findChildViewById(rootView, id);
      // Optional: a layout without it binds to null.

      id = R.id.feature_photo_container;
      View featurePhotoContainer = ViewBindings.findChildViewById(rootView, id);
      // Optional: a layout without it binds to null.

      id = R.id.promo_description;
      TextView promoDescription = ViewBindings.findChildViewById(rootView, id);
      // Optional: a layout without it binds to null.

      id = R.id.feature_photo_description;
      TextView featurePhotoDescription = ViewBindings.findChildViewById(rootView, id);
      // Optional: a layout without it binds to null.

      id = R.id.promo_icon;
      ImageView promoIcon = ViewBindings.findChildViewById(rootView, id);
      // Optional: a layout without it binds to null.

      id = R.id.promo_title;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      // Optional: a layout without it binds to null.

      return new PromoBlockBinding((ConstraintLayout) rootView, rvPromos, promoCard,
          featurePhotoContainer, promoDescription, featurePhotoDescription, promoIcon, promoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
