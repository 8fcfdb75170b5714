/*
 * Builds a typed holder over the sign-in layout's views. inflate creates the tree, optionally
 * attaches it and delegates to bind. bind fetches five children beneath a LinearLayout root and
 * stores them alongside the root. A missing child stops binding with a NullPointerException that
 * names it.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Social sign-in: the title bar, the row of sign-in methods, the terms texts and a progress.
 */
public final class FragmentSocialAuthorizationBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; the bind path fills it by casting the bound view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout authMethodsContainer;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final TextView termsTextView2;

  @NonNull
  public final ProgressBar progress;

  public FragmentSocialAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout authMethodsContainer,
      @NonNull TextView termsTextView, @NonNull TextView termsTextView2,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.authMethodsContainer = authMethodsContainer;
    this.termsTextView = termsTextView;
    this.termsTextView2 = termsTextView2;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_social_authorization, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialAuthorizationBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    // The success return sits inside this block, so control falls past it only after a break.
    missingId: {
      id = R.id.layout_title;
      // Passing id instead of the constant keeps the searched id and the reported id in step.
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.auth_methods_container;
      LinearLayout authMethodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (authMethodsContainer == null) {
        break missingId;
      }

      id = R.id.terms_text_view;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      // A separate id from terms_text_view; both texts are required.
      id = R.id.terms_text_view2;
      TextView termsTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView2 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise a ClassCastException
      // is thrown.
      return new FragmentSocialAuthorizationBinding((LinearLayout) rootView, layoutTitle,
          authMethodsContainer, termsTextView, termsTextView2, progress);
    }
    // Example: without the progress view, id still equals R.id.progress from its last assignment,
    // so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
