/*
 * Binds the fragment_v3_promo_code layout to final fields. inflate builds the tree unattached,
 * attaches it on request and passes it to bind. bind finds the four required children, one of them
 * inside another, and then builds the binding. A missing child stops bind with a
 * NullPointerException carrying its resource name, so no partly filled binding can exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.lorrevio.client.R;

/**
 * Promo code entry in the settings.
 */
public final class FragmentV3PromoCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout promoCodeLayout;

  /**
   * Lives inside promoCodeLayout, and bind searches only that subtree for it.
   */
  @NonNull
  public final EditText promoCodeInput;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Button submitButton;

  public FragmentV3PromoCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout promoCodeLayout, @NonNull EditText promoCodeInput,
      @NonNull Space spacer, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.promoCodeLayout = promoCodeLayout;
    this.promoCodeInput = promoCodeInput;
    this.spacer = spacer;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3PromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_promo_code, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3PromoCodeBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.promo_code_layout;
      // Searches below the root only. A view of another class throws ClassCastException here
      // rather than reaching the missing-id path.
      TextInputLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.promo_code_input;
      // Scoped to the TextInputLayout found above. An input moved outside it is reported missing
      // as promo_code_input, even if that id exists elsewhere in the tree.
      EditText promoCodeInput = ViewBindings.findChildViewById(promoCodeLayout, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another class fails only after all four
      // lookups have succeeded.
      return new FragmentV3PromoCodeBinding((LinearLayout) rootView, promoCodeLayout,
          promoCodeInput, spacer, submitButton);
    }
    // id holds the first failed lookup; for instance, with no spacer the message ends in
    // id/spacer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
