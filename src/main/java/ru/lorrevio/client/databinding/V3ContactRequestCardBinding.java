/*
 * Binds the contact request card layout to typed fields for its card, photo carousel with page
 * indicator, overlays, like and nope buttons, badge, user info and request message views. inflate
 * creates the layout and passes its root to bind, which looks up sixteen child views by ID in a
 * fixed order and stores them alongside the root. The root object fills both rootView and
 * contentLayout. A missing child makes bind throw NullPointerException naming the first absent ID.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.view.widget.CarouselPhotoView;
import ru.lorrevio.client.v2.view.widget.indicator.AnimatedPageIndicator;
import ru.lorrevio.client.v3.ui.encounters.widget.user.UserInfoView;
import ru.lorrevio.client.v3.ui.widget.ReadMoreTextView;
import ru.lorrevio.client.v3.ui.widgets.ContactRequestBadge;

public final class V3ContactRequestCardBinding implements ViewBinding {
  /**
   * getRoot returns this; its ConstraintLayout type comes from the cast made in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final CardView card;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final ImageView leftOverlay;

  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final ImageButton nopeButton;

  @NonNull
  public final AnimatedPageIndicator pagesIndicator;

  @NonNull
  public final CarouselPhotoView photoCarousel;

  @NonNull
  public final ContactRequestBadge requestBadge;

  @NonNull
  public final ConstraintLayout requestMessageContainer;

  @NonNull
  public final ConstraintLayout requestMessageDataContainer;

  @NonNull
  public final AppCompatTextView requestMessageDate;

  @NonNull
  public final AppCompatImageView requestMessageImage;

  @NonNull
  public final ReadMoreTextView requestMessageText;

  @NonNull
  public final ImageView rightOverlay;

  @NonNull
  public final UserInfoView userInfo;

  /**
   * Stores the views exactly as given and does no checks; bind is the path that ensures each one
   * was found.
   */
  public V3ContactRequestCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull CardView card,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView expandButton,
      @NonNull ImageView leftOverlay, @NonNull ImageButton likeButton,
      @NonNull ImageButton nopeButton, @NonNull AnimatedPageIndicator pagesIndicator,
      @NonNull CarouselPhotoView photoCarousel, @NonNull ContactRequestBadge requestBadge,
      @NonNull ConstraintLayout requestMessageContainer,
      @NonNull ConstraintLayout requestMessageDataContainer,
      @NonNull AppCompatTextView requestMessageDate,
      @NonNull AppCompatImageView requestMessageImage,
      @NonNull ReadMoreTextView requestMessageText, @NonNull ImageView rightOverlay,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.card = card;
    this.contentLayout = contentLayout;
    this.expandButton = expandButton;
    this.leftOverlay = leftOverlay;
    this.likeButton = likeButton;
    this.nopeButton = nopeButton;
    this.pagesIndicator = pagesIndicator;
    this.photoCarousel = photoCarousel;
    this.requestBadge = requestBadge;
    this.requestMessageContainer = requestMessageContainer;
    this.requestMessageDataContainer = requestMessageDataContainer;
    this.requestMessageDate = requestMessageDate;
    this.requestMessageImage = requestMessageImage;
    this.requestMessageText = requestMessageText;
    this.rightOverlay = rightOverlay;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ContactRequestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the add stays
    // explicit; attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.v3_contact_request_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ContactRequestCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and each assigns id first, so a break leaves id at the first
    // missing view; e.g. if buttons_container is found but card is absent, id equals R.id.card.
    missingId: {
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // This cast comes after the buttons_container and card lookups, so a root that is not a
      // ConstraintLayout raises ClassCastException only once both were found; a missing one of
      // them is reported first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.expand_button;
      ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      ImageView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      // The layout ID here is like while the field is likeButton; the next lookup pairs nope with
      // nopeButton the same way.
      id = R.id.like;
      ImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.nope;
      ImageButton nopeButton = ViewBindings.findChildViewById(rootView, id);
      if (nopeButton == null) {
        break missingId;
      }

      id = R.id.pages_indicator;
      AnimatedPageIndicator pagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagesIndicator == null) {
        break missingId;
      }

      id = R.id.photo_carousel;
      CarouselPhotoView photoCarousel = ViewBindings.findChildViewById(rootView, id);
      if (photoCarousel == null) {
        break missingId;
      }

      id = R.id.request_badge;
      ContactRequestBadge requestBadge = ViewBindings.findChildViewById(rootView, id);
      if (requestBadge == null) {
        break missingId;
      }

      id = R.id.request_message_container;
      ConstraintLayout requestMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestMessageContainer == null) {
        break missingId;
      }

      id = R.id.request_message_data_container;
      ConstraintLayout requestMessageDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestMessageDataContainer == null) {
        break missingId;
      }

      id = R.id.request_message_date;
      AppCompatTextView requestMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (requestMessageDate == null) {
        break missingId;
      }

      id = R.id.request_message_image;
      AppCompatImageView requestMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (requestMessageImage == null) {
        break missingId;
      }

      id = R.id.request_message_text;
      ReadMoreTextView requestMessageText = ViewBindings.findChildViewById(rootView, id);
      if (requestMessageText == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      ImageView rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The root object is passed twice, as rootView and as contentLayout.
      return new V3ContactRequestCardBinding((ConstraintLayout) rootView, buttonsContainer, card,
          contentLayout, expandButton, leftOverlay, likeButton, nopeButton, pagesIndicator,
          photoCarousel, requestBadge, requestMessageContainer, requestMessageDataContainer,
          requestMessageDate, requestMessageImage, requestMessageText, rightOverlay, userInfo);
    }
    // Resolves the numeric ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
