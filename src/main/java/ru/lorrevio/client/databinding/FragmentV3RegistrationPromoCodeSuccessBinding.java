/*
 * Binds the fragment_v3_registration_promo_code_success layout. inflate builds the tree
 * unattached, attaches it on request and calls bind. bind finds the description text and the done
 * button under the root, then builds the binding. If either is absent, it throws a
 * NullPointerException naming the missing id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Promo code accepted during registration.
 */
public final class FragmentV3RegistrationPromoCodeSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView successDescription;

  @NonNull
  public final Button doneButton;

  public FragmentV3RegistrationPromoCodeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView successDescription, @NonNull Button doneButton) {
    this.rootView = rootView;
    this.successDescription = successDescription;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3RegistrationPromoCodeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_registration_promo_code_success, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3RegistrationPromoCodeSuccessBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.success_description;
      // Both lookups search below the root only. A view of another class throws ClassCastException
      // at the assignment instead of reaching the missing-id path.
      TextView successDescription = ViewBindings.findChildViewById(rootView, id);
      if (successDescription == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups have succeeded.
      return new FragmentV3RegistrationPromoCodeSuccessBinding((ConstraintLayout) rootView,
          successDescription, doneButton);
    }
    // With no done_button, for example, id still holds R.id.done_button and the message ends in
    // id/done_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
