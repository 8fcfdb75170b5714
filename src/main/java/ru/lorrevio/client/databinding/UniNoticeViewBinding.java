/*
 * Wraps the uni_notice_view layout, a ConstraintLayout notice screen with a title, image,
 * scrollable description, terms text, button rows and two guidelines. inflate creates the layout,
 * optionally attaches it, and always delegates to bind. bind resolves nine required children in a
 * fixed order and throws NullPointerException on the first missing one. Callers get typed,
 * non-null references and never call findViewById themselves.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class UniNoticeViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Guidelines are bound as fields so that code can read or move their positions, even though they
   * draw nothing.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Bound to id notice_btns; field names and ids differ here, so search by the id when editing the
   * layout.
   */
  @NonNull
  public final LinearLayout noticeButtons;

  @NonNull
  public final LinearLayout noticeButtonsContainer;

  @NonNull
  public final TextView noticeDescription;

  /**
   * Held as a ScrollView so that long description text can scroll inside it; bind requires that
   * exact class.
   */
  @NonNull
  public final ScrollView noticeDescriptionContainer;

  @NonNull
  public final ImageView noticeImage;

  @NonNull
  public final TextView noticeTerms;

  @NonNull
  public final TextView noticeTitle;

  public UniNoticeViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Guideline guidelineBottom, @NonNull final Guideline guidelineTop,
      @NonNull final LinearLayout noticeButtons, @NonNull final LinearLayout noticeButtonsContainer,
      @NonNull final TextView noticeDescription,
      @NonNull final ScrollView noticeDescriptionContainer, @NonNull final ImageView noticeImage,
      @NonNull final TextView noticeTerms, @NonNull final TextView noticeTitle) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.noticeButtons = noticeButtons;
    this.noticeButtonsContainer = noticeButtonsContainer;
    this.noticeDescription = noticeDescription;
    this.noticeDescriptionContainer = noticeDescriptionContainer;
    this.noticeImage = noticeImage;
    this.noticeTerms = noticeTerms;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniNoticeViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching, so the addView below
    // is the only attach step, and bind receives the same root either way.
    final View root = inflater.inflate(R.layout.uni_notice_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniNoticeViewBinding bind(@NonNull final View rootView) {
    // Lookups follow the field order: guidelines first, then buttons, description, image, terms
    // and title. For example, if notice_image and notice_title are both absent, the exception
    // names notice_image.
    final Guideline guidelineBottom;
    final View id_guidelineBottom = ViewBindings.findChildViewById(rootView, R.id.guideline_bottom);
    if (id_guidelineBottom != null) {
      guidelineBottom = (Guideline) id_guidelineBottom;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.guideline_bottom)));
    }
    final Guideline guidelineTop;
    final View id_guidelineTop = ViewBindings.findChildViewById(rootView, R.id.guideline_top);
    if (id_guidelineTop != null) {
      guidelineTop = (Guideline) id_guidelineTop;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.guideline_top)));
    }
    final LinearLayout noticeButtons;
    // The error message comes from getResourceName on this id, so it shows the full resource name
    // rather than the field name.
    final View id_noticeButtons = ViewBindings.findChildViewById(rootView, R.id.notice_btns);
    if (id_noticeButtons != null) {
      noticeButtons = (LinearLayout) id_noticeButtons;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.notice_btns)));
    }
    final LinearLayout noticeButtonsContainer;
    final View id_noticeButtonsContainer = ViewBindings.findChildViewById(rootView, R.id.notice_btns_container);
    if (id_noticeButtonsContainer != null) {
      noticeButtonsContainer = (LinearLayout) id_noticeButtonsContainer;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.notice_btns_container)));
    }
    final TextView noticeDescription;
    final View id_noticeDescription = ViewBindings.findChildViewById(rootView, R.id.notice_description);
    if (id_noticeDescription != null) {
      noticeDescription = (TextView) id_noticeDescription;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.notice_description)));
    }
    final ScrollView noticeDescriptionContainer;
    final View id_noticeDescriptionContainer = ViewBindings.findChildViewById(rootView, R.id.notice_description_container);
    if (id_noticeDescriptionContainer != null) {
      noticeDescriptionContainer = (ScrollView) id_noticeDescriptionContainer;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.notice_description_container)));
    }
    final ImageView noticeImage;
    final View id_noticeImage = ViewBindings.findChildViewById(rootView, R.id.notice_image);
    if (id_noticeImage != null) {
      noticeImage = (ImageView) id_noticeImage;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.notice_image)));
    }
    final TextView noticeTerms;
    final View id_noticeTerms = ViewBindings.findChildViewById(rootView, R.id.notice_terms);
    if (id_noticeTerms != null) {
      noticeTerms = (TextView) id_noticeTerms;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.notice_terms)));
    }
    final TextView noticeTitle;
    final View id_noticeTitle = ViewBindings.findChildViewById(rootView, R.id.notice_title);
    if (id_noticeTitle != null) {
      noticeTitle = (TextView) id_noticeTitle;
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.notice_title)));
    }
    // The root is cast to ConstraintLayout only after all nine lookups succeed, so a wrong root
    // type is reported as ClassCastException and never as a missing view.
    return new UniNoticeViewBinding((ConstraintLayout) rootView, guidelineBottom, guidelineTop, noticeButtons, noticeButtonsContainer, noticeDescription, noticeDescriptionContainer, noticeImage, noticeTerms, noticeTitle);
  }
}
