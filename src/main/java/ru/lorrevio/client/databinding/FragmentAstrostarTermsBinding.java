/*
 * Binds the fragment_astrostar_terms layout: a title, a description, an accept button and the
 * guidelines inside a ConstraintLayout, with no error or progress subtrees. inflate creates the
 * tree and hands it to bind. bind looks up each child in order and builds the object, or throws
 * naming the first ID it could not find.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentAstrostarTermsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button accept;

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

  @NonNull
  public final TextView title;

  /**
   * Assigns the fields once; since they are final, a binding always points at the views it was
   * built with.
   */
  public FragmentAstrostarTermsBinding(@NonNull RelativeLayout rootView, @NonNull Button accept,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView description,
      @NonNull Guideline lineBottom, @NonNull Guideline lineLeft, @NonNull Guideline lineRight,
      @NonNull Guideline lineTop, @NonNull TextView title) {
    this.rootView = rootView;
    this.accept = accept;
    this.contentContainer = contentContainer;
    this.description = description;
    this.lineBottom = lineBottom;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstrostarTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, since attachToRoot is false; when attachToParent is true
    // the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_astrostar_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstrostarTermsBinding bind(@NonNull View rootView) {
    int id;
    // accept is checked first, so if it is absent the exception names accept even when other views
    // are missing as well.
    missingId: {
      id = R.id.accept;
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a view that is not a
      // RelativeLayout.
      return new FragmentAstrostarTermsBinding((RelativeLayout) rootView, accept,
          contentContainer, description, lineBottom, lineLeft, lineRight, lineTop, title);
    }
    // The int ID left by the last lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
