/*
 * Gives typed access to the teamo_score_item layout, a ConstraintLayout root with a background
 * frame, three guidelines and four text views. inflate creates the layout and hands it to bind.
 * bind finds the eight children by ID in order and returns a filled binding, or throws naming the
 * first missing ID.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class TeamoScoreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the frame_bg ID.
   */
  @NonNull
  public final FrameLayout frameBg;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final TextView scoreDescription;

  @NonNull
  public final TextView scoreName;

  @NonNull
  public final TextView scorePoints;

  @NonNull
  public final TextView scoreText;

  /**
   * Four TextViews and three Guidelines go in by position, so swapping same-typed arguments
   * compiles yet binds the wrong views; bind passes them in lookup order.
   */
  public TeamoScoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameBg,
      @NonNull Guideline lineLeft, @NonNull Guideline lineRight, @NonNull Guideline lineTop,
      @NonNull TextView scoreDescription, @NonNull TextView scoreName,
      @NonNull TextView scorePoints, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.frameBg = frameBg;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
    this.scoreDescription = scoreDescription;
    this.scoreName = scoreName;
    this.scorePoints = scorePoints;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamoScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends layout params; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.teamo_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamoScoreItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Only child lookups happen inside the block. The root is cast to ConstraintLayout in the
      // return, so a wrong root type surfaces as ClassCastException only once all eight children
      // are found.
      id = R.id.frame_bg;
      FrameLayout frameBg = ViewBindings.findChildViewById(rootView, id);
      if (frameBg == null) {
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

      id = R.id.score_description;
      TextView scoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (scoreDescription == null) {
        break missingId;
      }

      id = R.id.score_name;
      TextView scoreName = ViewBindings.findChildViewById(rootView, id);
      if (scoreName == null) {
        break missingId;
      }

      id = R.id.score_points;
      TextView scorePoints = ViewBindings.findChildViewById(rootView, id);
      if (scorePoints == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      return new TeamoScoreItemBinding((ConstraintLayout) rootView, frameBg, lineLeft,
          lineRight, lineTop, scoreDescription, scoreName, scorePoints, scoreText);
    }
    // id is left at the failing lookup: with frame_bg and the guidelines present but
    // score_description missing, the message names score_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
