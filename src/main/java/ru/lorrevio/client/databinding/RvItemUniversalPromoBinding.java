/*
 * Gives typed access to the rv_item_universal_promo layout, a CardView root with a content block,
 * image, button, two guidelines, two spaces and title and description texts. inflate creates the
 * layout and hands it to bind. bind finds all nine children by ID in a fixed order and either
 * builds the binding or throws naming the first missing ID.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class RvItemUniversalPromoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout advertiseContentBlock;

  /**
   * Same view object as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button interactionButton;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView descriptionText;

  /**
   * Filled from the constructor's titleText parameter, which bind finds under the tv_title ID.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and several share a type: two Guidelines, two Spaces and two
   * TextViews. Reordering them would compile yet swap views, and bind passes them in its lookup
   * order.
   */
  public RvItemUniversalPromoBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout advertiseContentBlock, @NonNull CardView rootLayout,
      @NonNull ImageView image, @NonNull Button interactionButton, @NonNull Guideline lineLeft,
      @NonNull Guideline lineRight, @NonNull Space spaceBottom, @NonNull Space spaceTop,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.advertiseContentBlock = advertiseContentBlock;
    this.rootLayout = rootLayout;
    this.image = image;
    this.interactionButton = interactionButton;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.descriptionText = descriptionText;
    this.tvTitle = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemUniversalPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends layout params; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.rv_item_universal_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemUniversalPromoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // advertise_content_block is looked up before the root is cast to CardView, so its absence
      // is reported even if the root has another type; after that, a non-CardView root throws
      // ClassCastException.
      id = R.id.advertise_content_block;
      ConstraintLayout advertiseContentBlock = ViewBindings.findChildViewById(rootView, id);
      if (advertiseContentBlock == null) {
        break missingId;
      }

      CardView rootLayout = (CardView) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.interaction_button;
      Button interactionButton = ViewBindings.findChildViewById(rootView, id);
      if (interactionButton == null) {
        break missingId;
      }

      id = R.id.line_left;
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      // descriptionText comes from the tv_description ID; if every earlier view is present and
      // this one is not, the message names tv_description.
      id = R.id.tv_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RvItemUniversalPromoBinding((CardView) rootView, advertiseContentBlock, rootLayout,
          image, interactionButton, lineLeft, lineRight, spaceBottom, spaceTop, descriptionText,
          titleText);
    }
    // id still holds the last ID tried, and getResourceName turns it into package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
