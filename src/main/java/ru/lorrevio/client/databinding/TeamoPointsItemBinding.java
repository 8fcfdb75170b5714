/*
 * Gives typed access to the teamo_points_item layout, a ConstraintLayout root with a background
 * image, three guidelines and three texts. inflate creates the layout and hands it to bind. bind
 * finds the seven children by ID in a fixed order and returns a filled binding, or throws naming
 * the first ID it could not find.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class TeamoPointsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the background_img ID.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView pointsValue;

  /**
   * Set from the constructor's titleText parameter, which bind finds under the title ID.
   */
  @NonNull
  public final TextView title;

  /**
   * Three Guidelines and three TextViews are passed by position, so reordering same-typed
   * arguments would compile but mislabel the views; bind passes them in lookup order.
   */
  public TeamoPointsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage,
      @NonNull Guideline lineLeft, @NonNull Guideline lineRight, @NonNull Guideline lineTop,
      @NonNull TextView pointsText, @NonNull TextView pointsValue, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
    this.pointsText = pointsText;
    this.pointsValue = pointsValue;
    this.title = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamoPointsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.teamo_points_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamoPointsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // background_img is checked first. The root is cast to ConstraintLayout only after every
      // lookup succeeds, so a missing child is reported before a wrong root type would throw
      // ClassCastException.
      id = R.id.background_img;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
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

      id = R.id.line_top;
      Guideline lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.points_text;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.points_value;
      TextView pointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TeamoPointsItemBinding((ConstraintLayout) rootView, backgroundImage,
          lineLeft, lineRight, lineTop, pointsText, pointsValue, titleText);
    }
    // If background_img and the three guidelines are found but points_text is not, id stays at
    // points_text and the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
