/*
 * Binds the fragment_v3_registration_root layout to final fields. inflate builds the tree
 * unattached, attaches it on request and passes it to bind. bind looks up each id directly under
 * the root, in field order, from the toolbar down to the promo code container. It stops at the
 * first missing one with a NullPointerException naming it. When all are present, the
 * ConstraintLayout root and the found views go to the constructor.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * First registration step: gender choice, sign-in for those who have an account, and the user
 * agreement.
 */
public final class FragmentV3RegistrationRootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the appcompat Toolbar; bind assigns the view with id app_bar_layout here.
   */
  @NonNull
  public final Toolbar appBarLayout;

  @NonNull
  public final ImageView logoImageView;

  /**
   * The two gender buttons are separate fields found independently; bind looks up no container
   * holding them.
   */
  @NonNull
  public final RadioButton genderMale;

  @NonNull
  public final RadioButton genderFemale;

  @NonNull
  public final TextView tvHaveAccount;

  @NonNull
  public final ImageView fingerprintButton;

  @NonNull
  public final TextView otherAuthMethods;

  @NonNull
  public final TextView tvEulaAgreement;

  @NonNull
  public final FrameLayout promoCodeContainer;

  /**
   * Stores references unchecked, so a direct caller must pass views that match the layout, as bind
   * does.
   */
  public FragmentV3RegistrationRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar appBarLayout, @NonNull ImageView logoImageView,
      @NonNull RadioButton genderMale, @NonNull RadioButton genderFemale,
      @NonNull TextView tvHaveAccount, @NonNull ImageView fingerprintButton,
      @NonNull TextView otherAuthMethods, @NonNull TextView tvEulaAgreement,
      @NonNull FrameLayout promoCodeContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.logoImageView = logoImageView;
    this.genderMale = genderMale;
    this.genderFemale = genderFemale;
    this.tvHaveAccount = tvHaveAccount;
    this.fingerprintButton = fingerprintButton;
    this.otherAuthMethods = otherAuthMethods;
    this.tvEulaAgreement = tvEulaAgreement;
    this.promoCodeContainer = promoCodeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3RegistrationRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_registration_root, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws while the root already sits in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentV3RegistrationRootBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // A view of another class with this id throws ClassCastException at this assignment, not the
      // NullPointerException below.
      Toolbar appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.gender_male;
      RadioButton genderMale = ViewBindings.findChildViewById(rootView, id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.gender_female;
      // Checked after gender_male, so when both are missing only gender_male is reported.
      RadioButton genderFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.tv_have_account;
      TextView tvHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAccount == null) {
        break missingId;
      }

      id = R.id.fingerprint_button;
      ImageView fingerprintButton = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintButton == null) {
        break missingId;
      }

      id = R.id.other_auth_methods;
      TextView otherAuthMethods = ViewBindings.findChildViewById(rootView, id);
      if (otherAuthMethods == null) {
        break missingId;
      }

      id = R.id.tv_eula_agreement;
      TextView tvEulaAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvEulaAgreement == null) {
        break missingId;
      }

      id = R.id.promo_code_container;
      FrameLayout promoCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after every lookup has passed.
      return new FragmentV3RegistrationRootBinding((ConstraintLayout) rootView, appBarLayout,
          logoImageView, genderMale, genderFemale, tvHaveAccount, fingerprintButton,
          otherAuthMethods, tvEulaAgreement, promoCodeContainer);
    }
    // id holds the first failed lookup; for example, no tv_eula_agreement gives a message ending
    // in id/tv_eula_agreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
