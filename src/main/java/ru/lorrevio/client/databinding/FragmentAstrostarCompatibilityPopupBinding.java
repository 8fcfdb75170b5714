/*
 * Holds typed references to the views of the fragment_astrostar_compatibility_popup layout, so
 * callers reach them without repeated lookups. inflate builds the view tree and hands its root to
 * bind. bind looks up each required child by ID in a fixed order, wraps the page_error and
 * page_progress subtrees in their own binding objects, and passes the results to the constructor.
 * A failed lookup stops bind at that point, and it throws with the name of that ID. The object
 * keeps no other state, and all its fields are final.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Implements ViewBinding, so code written against that interface can get the root through getRoot;
 * here getRoot is declared to return RelativeLayout instead of plain View.
 */
public final class FragmentAstrostarCompatibilityPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineTop;

  /**
   * Holds a nested binding rather than a View: bind finds the page_error view and wraps it, so
   * that subtree's children are reached through this object.
   */
  @NonNull
  public final PageErrorMaterialBinding pageError;

  @NonNull
  public final PageProgressAnimBinding pageProgress;

  @NonNull
  public final ImageView sign1;

  @NonNull
  public final ImageView sign1Border;

  @NonNull
  public final TextView sign1Title;

  @NonNull
  public final ImageView sign2;

  @NonNull
  public final ImageView sign2Border;

  @NonNull
  public final TextView sign2Title;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView user1;

  @NonNull
  public final ImageView user2;

  /**
   * Only assigns and does no lookups or checks, so a caller who skips bind must pass the matching
   * views itself.
   */
  public FragmentAstrostarCompatibilityPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView description,
      @NonNull Guideline lineBottom, @NonNull Guideline lineLeft, @NonNull Guideline lineRight,
      @NonNull Guideline lineTop, @NonNull PageErrorMaterialBinding pageError,
      @NonNull PageProgressAnimBinding pageProgress, @NonNull ImageView sign1,
      @NonNull ImageView sign1Border, @NonNull TextView sign1Title, @NonNull ImageView sign2,
      @NonNull ImageView sign2Border, @NonNull TextView sign2Title, @NonNull Button submit,
      @NonNull TextView title, @NonNull ImageView user1, @NonNull ImageView user2) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.description = description;
    this.lineBottom = lineBottom;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
    this.pageError = pageError;
    this.pageProgress = pageProgress;
    this.sign1 = sign1;
    this.sign1Border = sign1Border;
    this.sign1Title = sign1Title;
    this.sign2 = sign2;
    this.sign2Border = sign2Border;
    this.sign2Title = sign2Title;
    this.submit = submit;
    this.title = title;
    this.user1 = user1;
    this.user2 = user2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstrostarCompatibilityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent is used only to build layout
    // params for the root, and bind receives the layout root rather than parent. With
    // attachToParent true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_astrostar_compatibility_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstrostarCompatibilityPopupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the ID that failed, which the message below relies on.
    int id;
    // Lookups run in the order written and stop at the first null; e.g. with content_container
    // present and description absent, the break leaves id = R.id.description, and the exception
    // names description even if later views are missing too.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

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

      id = R.id.page_error;
      View pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }
      PageErrorMaterialBinding binding_pageError = PageErrorMaterialBinding.bind(pageError);

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.sign_1;
      ImageView sign1 = ViewBindings.findChildViewById(rootView, id);
      if (sign1 == null) {
        break missingId;
      }

      id = R.id.sign_1_border;
      ImageView sign1Border = ViewBindings.findChildViewById(rootView, id);
      if (sign1Border == null) {
        break missingId;
      }

      id = R.id.sign_1_title;
      TextView sign1Title = ViewBindings.findChildViewById(rootView, id);
      if (sign1Title == null) {
        break missingId;
      }

      id = R.id.sign_2;
      ImageView sign2 = ViewBindings.findChildViewById(rootView, id);
      if (sign2 == null) {
        break missingId;
      }

      id = R.id.sign_2_border;
      ImageView sign2Border = ViewBindings.findChildViewById(rootView, id);
      if (sign2Border == null) {
        break missingId;
      }

      id = R.id.sign_2_title;
      TextView sign2Title = ViewBindings.findChildViewById(rootView, id);
      if (sign2Title == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_1;
      ImageView user1 = ViewBindings.findChildViewById(rootView, id);
      if (user1 == null) {
        break missingId;
      }

      id = R.id.user_2;
      ImageView user2 = ViewBindings.findChildViewById(rootView, id);
      if (user2 == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the cast throws ClassCastException if
      // the view passed to bind is not a RelativeLayout.
      return new FragmentAstrostarCompatibilityPopupBinding((RelativeLayout) rootView,
          contentContainer, description, lineBottom, lineLeft, lineRight, lineTop,
          binding_pageError, binding_pageProgress, sign1, sign1Border, sign1Title, sign2,
          sign2Border, sign2Title, submit, title, user1, user2);
    }
    // getResourceName turns the int ID into its readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
