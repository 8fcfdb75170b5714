/*
 * Binds the onboarding layout to typed fields: images, texts, buttons, a custom ProgressButton and
 * progress bar, and the auth method row with its icon and text. inflate builds the tree and calls
 * bind, which walks the ids in field order and throws on the first required view it cannot find.
 * skip_button is the one view bind lets be absent. It is stored as null, so callers must check
 * skipButton before use, while every other field is guaranteed non-null.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.progress.MambaProgressBar;
import ru.lorrevio.client.ui.widget.progress.ProgressButton;

/**
 * Onboarding: logo and picture, the main sign-in method button, other methods, a promo button and
 * a note on recommended technologies. The skip button exists only in some layouts.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * Cast from the bound view, so the layout's top element must be a ConstraintLayout;
   * contentContainer is a separate inner ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView girl;

  @NonNull
  public final TextView promo;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Null when the inflated layout variant has no skip_button; this is the only nullable field, so
   * guard each use.
   */
  @Nullable
  public final TextView skipButton;

  @NonNull
  public final LinearLayout authMethodButton;

  @NonNull
  public final ImageView authMethodIcon;

  @NonNull
  public final TextView authMethodText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressButton promoButton;

  @NonNull
  public final TextView recommendedTechnologiesText;

  @NonNull
  public final MambaProgressBar progressAnim;

  /**
   * Accepts null for skipButton only; every other argument is annotated as non-null.
   */
  public FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull ImageView logo, @NonNull ImageView girl,
      @NonNull TextView promo, @NonNull ImageView menuButton, @NonNull ImageView closeButton,
      @Nullable TextView skipButton, @NonNull LinearLayout authMethodButton,
      @NonNull ImageView authMethodIcon, @NonNull TextView authMethodText,
      @NonNull Button nextButton, @NonNull ProgressButton promoButton,
      @NonNull TextView recommendedTechnologiesText, @NonNull MambaProgressBar progressAnim) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.logo = logo;
    this.girl = girl;
    this.promo = promo;
    this.menuButton = menuButton;
    this.closeButton = closeButton;
    this.skipButton = skipButton;
    this.authMethodButton = authMethodButton;
    this.authMethodIcon = authMethodIcon;
    this.authMethodText = authMethodText;
    this.nextButton = nextButton;
    this.promoButton = promoButton;
    this.recommendedTechnologiesText = recommendedTechnologiesText;
    this.progressAnim = progressAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // With attachToParent set, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    // Each lookup sets id first, so a break leaves the failing id for the message after the block.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.girl;
      ImageView girl = ViewBindings.findChildViewById(rootView, id);
      if (girl == null) {
        break missingId;
      }

      id = R.id.promo;
      TextView promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      // No null check follows, so a missing skip button neither breaks out nor throws, and id is
      // simply overwritten by the next assignment.
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      // Optional: a layout without it binds to null.

      id = R.id.auth_method_button;
      // The row is itself required; its icon and text are looked up only after it is found.
      LinearLayout authMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (authMethodButton == null) {
        break missingId;
      }

      id = R.id.auth_method_icon;
      // Icon and text are searched under authMethodButton, so they must stay inside that row;
      // placed elsewhere, they make bind throw even though they exist in the tree.
      ImageView authMethodIcon = ViewBindings.findChildViewById(authMethodButton, id);
      if (authMethodIcon == null) {
        break missingId;
      }

      id = R.id.auth_method_text;
      TextView authMethodText = ViewBindings.findChildViewById(authMethodButton, id);
      if (authMethodText == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.promo_button;
      ProgressButton promoButton = ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
        break missingId;
      }

      id = R.id.recommended_technologies_text;
      TextView recommendedTechnologiesText = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTechnologiesText == null) {
        break missingId;
      }

      id = R.id.progress_anim;
      MambaProgressBar progressAnim = ViewBindings.findChildViewById(rootView, id);
      if (progressAnim == null) {
        break missingId;
      }

      // Reached only after every required lookup succeeded; skipButton is passed as found,
      // possibly null.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, contentContainer, logo,
          girl, promo, menuButton, closeButton, skipButton, authMethodButton, authMethodIcon,
          authMethodText, nextButton, promoButton, recommendedTechnologiesText, progressAnim);
    }
    // For example, a layout lacking progress_anim leaves id at R.id.progress_anim, and the message
    // ends with package:id/progress_anim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
