/*
 * Binds the fragment_v3_registration_promo_code layout to final fields. inflate builds the tree
 * unattached, attaches it on request and passes it to bind. bind finds the title container, the
 * spacer, the input layout, the input inside it and the two buttons, in that order. The first id
 * it cannot find ends the call with a NullPointerException naming it, so a binding is only
 * returned with every field set.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.lorrevio.client.R;

/**
 * Promo code entry during registration.
 */
public final class FragmentV3RegistrationPromoCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final Space space;

  @NonNull
  public final TextInputLayout promoCodeLayout;

  /**
   * A descendant of promoCodeLayout; bind searches only that subtree for it.
   */
  @NonNull
  public final EditText promoCodeInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button skipButton;

  public FragmentV3RegistrationPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout titleContainer, @NonNull Space space,
      @NonNull TextInputLayout promoCodeLayout, @NonNull EditText promoCodeInput,
      @NonNull Button submitButton, @NonNull Button skipButton) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.space = space;
    this.promoCodeLayout = promoCodeLayout;
    this.promoCodeInput = promoCodeInput;
    this.submitButton = submitButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3RegistrationPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_registration_promo_code, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentV3RegistrationPromoCodeBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.space;
      // The Space is looked up and stored like any other child, so the layout must give it this
      // id.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.promo_code_layout;
      TextInputLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.promo_code_input;
      // Scoped to the TextInputLayout found above, so an input placed elsewhere is reported
      // missing as promo_code_input.
      EditText promoCodeInput = ViewBindings.findChildViewById(promoCodeLayout, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      // Looked up from the root, like submit_button, rather than from a shared container.
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after all six lookups succeed.
      return new FragmentV3RegistrationPromoCodeBinding((ConstraintLayout) rootView, titleContainer,
          space, promoCodeLayout, promoCodeInput, submitButton, skipButton);
    }
    // id holds the first failed lookup; for example, a missing skip_button gives a name ending in
    // id/skip_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
