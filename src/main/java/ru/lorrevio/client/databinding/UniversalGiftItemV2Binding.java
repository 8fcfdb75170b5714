/*
 * Wraps the universal_gift_item_v2 layout, a LinearLayout holding a RoundedCornersLayout
 * container, a gift image, a hidden-name text, a progress bar and a price text. inflate creates
 * the layout unattached, adds it to the parent on request, and hands the root to bind. bind
 * resolves the five children by id in field order. It throws NullPointerException with the
 * resource name of the first one missing, and otherwise returns a binding whose references are all
 * non-null.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.widgets.RoundedCornersLayout;

public final class UniversalGiftItemV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Must be the project's RoundedCornersLayout class, because bind casts the found view to it.
   */
  @NonNull
  public final RoundedCornersLayout giftContainer;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView hiddenName;

  /**
   * Bound to id progress_bar, which UniversalPhotoItemBinding also uses within its own layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound to id txt_price, not price, so the layout id and the field name differ.
   */
  @NonNull
  public final TextView price;

  public UniversalGiftItemV2Binding(@NonNull final LinearLayout rootView,
      @NonNull final RoundedCornersLayout giftContainer, @NonNull final ImageView giftImage,
      @NonNull final TextView hiddenName, @NonNull final ProgressBar progressBar,
      @NonNull final TextView price) {
    this.rootView = rootView;
    this.giftContainer = giftContainer;
    this.giftImage = giftImage;
    this.hiddenName = hiddenName;
    this.progressBar = progressBar;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalGiftItemV2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToParent false keeps the root detached, so a caller that later adds it,
    // for example a list adapter, does not attach it twice.
    final View root = inflater.inflate(R.layout.universal_gift_item_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalGiftItemV2Binding bind(@NonNull final View rootView) {
    // Lookup order decides the error. If gift_image and txt_price are both absent, only gift_image
    // is reported, because the method throws on the first miss.
    final RoundedCornersLayout giftContainer;
    final View id_giftContainer = ViewBindings.findChildViewById(rootView, R.id.gift_container);
    if (id_giftContainer != null) {
      giftContainer = (RoundedCornersLayout) id_giftContainer;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.gift_container)));
    }
    final ImageView giftImage;
    final View id_giftImage = ViewBindings.findChildViewById(rootView, R.id.gift_image);
    if (id_giftImage != null) {
      giftImage = (ImageView) id_giftImage;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.gift_image)));
    }
    final TextView hiddenName;
    final View id_hiddenName = ViewBindings.findChildViewById(rootView, R.id.hidden_name);
    if (id_hiddenName != null) {
      hiddenName = (TextView) id_hiddenName;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hidden_name)));
    }
    final ProgressBar progressBar;
    final View id_progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (id_progressBar != null) {
      progressBar = (ProgressBar) id_progressBar;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_bar)));
    }
    final TextView price;
    final View id_price = ViewBindings.findChildViewById(rootView, R.id.txt_price);
    if (id_price != null) {
      price = (TextView) id_price;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txt_price)));
    }
    // The root is cast to LinearLayout last, so a root of another class fails with
    // ClassCastException only after every child is found.
    return new UniversalGiftItemV2Binding((LinearLayout) rootView, giftContainer, giftImage, hiddenName, progressBar, price);
  }
}
