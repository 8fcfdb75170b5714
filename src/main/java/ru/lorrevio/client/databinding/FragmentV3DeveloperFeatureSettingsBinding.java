/*
 * Binds the developer feature settings layout: a LinearLayout root with a ConstraintLayout content
 * area, four Guidelines, a RecyclerView list and a reset button. bind finds each of the seven
 * children by id, always searching from the root. It returns a binding only if all seven are
 * present; otherwise it throws, naming the first missing id in field order. inflate builds the
 * tree, attaches it if asked and calls bind.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentV3DeveloperFeatureSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * The four Guideline fields are required like any other view: removing one from the layout makes
   * bind throw, even if nothing else reads it.
   */
  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button resetButton;

  public FragmentV3DeveloperFeatureSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull Guideline lineBottom,
      @NonNull Guideline lineLeft, @NonNull Guideline lineRight, @NonNull Guideline lineTop,
      @NonNull RecyclerView list, @NonNull Button resetButton) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.lineBottom = lineBottom;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
    this.list = list;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3DeveloperFeatureSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root, not parent, for bind to
    // use.
    View root = inflater.inflate(R.layout.fragment_v3_developer_feature_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3DeveloperFeatureSettingsBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.content_root;
      // content_root is searched below the root rather than taken as the root itself, unlike
      // contentRoot in the contact-requests binding; here it must be a separate descendant.
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      // Guidelines are checked in the order bottom, left, right, top; with both line_left and
      // line_top missing, the message names line_left.
      id = R.id.line_bottom;
      Guideline lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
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

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      return new FragmentV3DeveloperFeatureSettingsBinding((LinearLayout) rootView, contentRoot,
          lineBottom, lineLeft, lineRight, lineTop, list, resetButton);
    }
    // getResourceName yields the package:type/entry form, so the message ends with id/ and the
    // entry name, for example id/reset_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
