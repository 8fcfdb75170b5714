/*
 * Binds the photo_card layout to typed fields, mixing platform views with the app's carousel, page
 * indicator, user info and read-more text widgets. inflate builds the tree and hands it to bind,
 * which exposes the root twice and then resolves the other views in field order. Card children are
 * searched only under card, and request message children only under requestMessageContainer. The
 * first id that cannot be found ends the search with a NullPointerException carrying its resource
 * name; with all present, every field of the returned holder is non-null.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.view.widget.CarouselPhotoView;
import ru.lorrevio.client.v2.view.widget.indicator.AnimatedPageIndicator;
import ru.lorrevio.client.v3.ui.encounters.widget.user.UserInfoView;
import ru.lorrevio.client.v3.ui.widget.ReadMoreTextView;

/**
 * Encounters photo card: the photo carousel with its page bars, the user info, the contact request
 * message, and the back, nope, like, write and gift buttons.
 */
public final class PhotoCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * Parent used by bind for the carousel, page indicator, feature label and geo tooltip lookups.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final CarouselPhotoView carousel;

  @NonNull
  public final AnimatedPageIndicator pagesIndicator;

  @NonNull
  public final TextView featureLabel;

  @NonNull
  public final LinearLayout geoTooltip;

  @NonNull
  public final UserInfoView userInfo;

  @NonNull
  public final ImageView expandArrow;

  /**
   * Parent used by bind for the request message text, date and image lookups.
   */
  @NonNull
  public final ConstraintLayout requestMessageContainer;

  @NonNull
  public final ReadMoreTextView requestMessageText;

  @NonNull
  public final TextView requestMessageDate;

  @NonNull
  public final ImageView requestMessageImage;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView nope;

  @NonNull
  public final ImageView like;

  @NonNull
  public final ImageView write;

  @NonNull
  public final ImageView gift;

  public PhotoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull CardView card,
      @NonNull CarouselPhotoView carousel, @NonNull AnimatedPageIndicator pagesIndicator,
      @NonNull TextView featureLabel, @NonNull LinearLayout geoTooltip,
      @NonNull UserInfoView userInfo, @NonNull ImageView expandArrow,
      @NonNull ConstraintLayout requestMessageContainer,
      @NonNull ReadMoreTextView requestMessageText, @NonNull TextView requestMessageDate,
      @NonNull ImageView requestMessageImage, @NonNull ImageView back, @NonNull ImageView nope,
      @NonNull ImageView like, @NonNull ImageView write, @NonNull ImageView gift) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.card = card;
    this.carousel = carousel;
    this.pagesIndicator = pagesIndicator;
    this.featureLabel = featureLabel;
    this.geoTooltip = geoTooltip;
    this.userInfo = userInfo;
    this.expandArrow = expandArrow;
    this.requestMessageContainer = requestMessageContainer;
    this.requestMessageText = requestMessageText;
    this.requestMessageDate = requestMessageDate;
    this.requestMessageImage = requestMessageImage;
    this.back = back;
    this.nope = nope;
    this.like = like;
    this.write = write;
    this.gift = gift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.photo_card, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCardBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      // The root itself is this view.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.carousel;
      // The four lookups from here search only inside card; a carousel id placed outside the card
      // would be reported missing.
      CarouselPhotoView carousel = ViewBindings.findChildViewById(card, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.pages_indicator;
      AnimatedPageIndicator pagesIndicator = ViewBindings.findChildViewById(card, id);
      if (pagesIndicator == null) {
        break missingId;
      }

      id = R.id.feature_label;
      TextView featureLabel = ViewBindings.findChildViewById(card, id);
      if (featureLabel == null) {
        break missingId;
      }

      id = R.id.geo_tooltip;
      LinearLayout geoTooltip = ViewBindings.findChildViewById(card, id);
      if (geoTooltip == null) {
        break missingId;
      }

      id = R.id.user_info;
      // From here lookups go back to the root, so user_info and expand_arrow may be anywhere
      // beneath it.
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.expand_arrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.request_message_container;
      // The container is found from the root and then serves as the scope for its three children.
      ConstraintLayout requestMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestMessageContainer == null) {
        break missingId;
      }

      id = R.id.request_message_text;
      // Searched under requestMessageContainer, found just above, so a break here reports this
      // child's id, not the container's.
      ReadMoreTextView requestMessageText = ViewBindings.findChildViewById(requestMessageContainer, id);
      if (requestMessageText == null) {
        break missingId;
      }

      id = R.id.request_message_date;
      TextView requestMessageDate = ViewBindings.findChildViewById(requestMessageContainer, id);
      if (requestMessageDate == null) {
        break missingId;
      }

      id = R.id.request_message_image;
      ImageView requestMessageImage = ViewBindings.findChildViewById(requestMessageContainer, id);
      if (requestMessageImage == null) {
        break missingId;
      }

      id = R.id.back;
      // The five action buttons are each found from the root, independent of card and the request
      // container.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.nope;
      ImageView nope = ViewBindings.findChildViewById(rootView, id);
      if (nope == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.write;
      ImageView write = ViewBindings.findChildViewById(rootView, id);
      if (write == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; constraintRoot, already cast the same way, is
      // passed as well.
      return new PhotoCardBinding((ConstraintLayout) rootView, constraintRoot, card, carousel,
          pagesIndicator, featureLabel, geoTooltip, userInfo, expandArrow, requestMessageContainer,
          requestMessageText, requestMessageDate, requestMessageImage, back, nope, like, write,
          gift);
    }
    // id holds the lookup that failed; for example, a layout without gift passes every earlier
    // check and throws with gift's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its name before it is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
