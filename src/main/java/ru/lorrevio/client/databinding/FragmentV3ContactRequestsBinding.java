/*
 * Binds the contact-requests layout: a CardStackView, a cover view, an error page and a progress
 * page under a ConstraintLayout root. bind finds each child by id and wraps the error and progress
 * views in their own bindings. It throws on the first absent id. contentRoot is never looked up;
 * it is the root cast again, so rootView and contentRoot refer to the same object.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.widget.cardstackview.CardStackView;

public final class FragmentV3ContactRequestsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PageErrorMaterialBinding pageErrorV2;

  @NonNull
  public final PageProgressAnimBinding progressL;

  @NonNull
  public final View cardStackCover;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * Parameter order differs from field order: cardStackCover and cardStackView come second and
   * third here, before the two page bindings, so callers must follow this signature rather than
   * the field list.
   */
  public FragmentV3ContactRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardStackCover, @NonNull CardStackView cardStackView,
      @NonNull PageErrorMaterialBinding pageErrorV2, @NonNull PageProgressAnimBinding progressL,
      @NonNull ConstraintLayout contentRoot) {
    this.rootView = rootView;
    this.pageErrorV2 = pageErrorV2;
    this.progressL = progressL;
    this.cardStackCover = cardStackCover;
    this.cardStackView = cardStackView;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3ContactRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_v3_contact_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3ContactRequestsBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.card_stack_cover;
      View cardStackCover = ViewBindings.findChildViewById(rootView, id);
      if (cardStackCover == null) {
        break missingId;
      }

      id = R.id.card_stack_view;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.page_error_v2;
      View pageErrorV2 = ViewBindings.findChildViewById(rootView, id);
      if (pageErrorV2 == null) {
        break missingId;
      }
      PageErrorMaterialBinding binding_pageErrorV2 = PageErrorMaterialBinding.bind(pageErrorV2);

      id = R.id.progress_l;
      View progressL = ViewBindings.findChildViewById(rootView, id);
      if (progressL == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_progressL = PageProgressAnimBinding.bind(progressL);

      // contentRoot needs no lookup and cannot be missing; a root that is not a ConstraintLayout
      // throws ClassCastException here, only after all four id checks have passed.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      return new FragmentV3ContactRequestsBinding((ConstraintLayout) rootView, cardStackCover,
          cardStackView, binding_pageErrorV2, binding_progressL, contentRoot);
    }
    // For example, with card_stack_cover present and card_stack_view absent, id holds
    // R.id.card_stack_view and the message ends in id/card_stack_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
