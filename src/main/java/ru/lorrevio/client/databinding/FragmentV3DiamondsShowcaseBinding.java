/*
 * Binds the diamonds showcase layout, a FrameLayout root holding a title, description and image, a
 * products RecyclerView, a progress bar, an error text, an exchange button, a delimiter and two
 * Guidelines. bind resolves the ten children by id from the root, in field order, and throws
 * naming the first absent id. frameRoot is the root itself rather than a lookup, so rootView and
 * frameRoot hold the same FrameLayout. inflate builds the tree from fragment_v3_diamonds_showcase
 * and delegates to bind.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentV3DiamondsShowcaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as a plain View, so a view of any class carrying the id delimiter satisfies the lookup.
   */
  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView diamondsDescription;

  @NonNull
  public final ImageView diamondsImage;

  @NonNull
  public final TextView diamondsTitle;

  @NonNull
  public final TextView errorTv;

  /**
   * Read from the layout id exchange_btn, which differs from this field's name.
   */
  @NonNull
  public final Button exchangeButton;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final RecyclerView productsContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameters follow field order; frameRoot comes tenth, just before productsContainer, and must
   * be the same view passed as rootView to match what bind produces.
   */
  public FragmentV3DiamondsShowcaseBinding(@NonNull FrameLayout rootView, @NonNull View delimiter,
      @NonNull TextView diamondsDescription, @NonNull ImageView diamondsImage,
      @NonNull TextView diamondsTitle, @NonNull TextView errorTv, @NonNull Button exchangeButton,
      @NonNull Guideline lineLeft, @NonNull Guideline lineRight, @NonNull FrameLayout frameRoot,
      @NonNull RecyclerView productsContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.delimiter = delimiter;
    this.diamondsDescription = diamondsDescription;
    this.diamondsImage = diamondsImage;
    this.diamondsTitle = diamondsTitle;
    this.errorTv = errorTv;
    this.exchangeButton = exchangeButton;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.frameRoot = frameRoot;
    this.productsContainer = productsContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3DiamondsShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the inflated FrameLayout rather than parent; addView
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.fragment_v3_diamonds_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3DiamondsShowcaseBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.diamonds_description;
      TextView diamondsDescription = ViewBindings.findChildViewById(rootView, id);
      if (diamondsDescription == null) {
        break missingId;
      }

      id = R.id.diamonds_image;
      ImageView diamondsImage = ViewBindings.findChildViewById(rootView, id);
      if (diamondsImage == null) {
        break missingId;
      }

      id = R.id.diamonds_title;
      TextView diamondsTitle = ViewBindings.findChildViewById(rootView, id);
      if (diamondsTitle == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.exchange_btn;
      Button exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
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

      // This cast sits between the Guideline and products lookups, so a root that is not a
      // FrameLayout throws ClassCastException before products_container or progress_bar are
      // checked.
      FrameLayout frameRoot = (FrameLayout) rootView;

      id = R.id.products_container;
      RecyclerView productsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productsContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentV3DiamondsShowcaseBinding((FrameLayout) rootView, delimiter,
          diamondsDescription, diamondsImage, diamondsTitle, errorTv, exchangeButton, lineLeft,
          lineRight, frameRoot, productsContainer, progressBar);
    }
    // For example, with every other view present and progress_bar missing, id holds
    // R.id.progress_bar and the message ends in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
