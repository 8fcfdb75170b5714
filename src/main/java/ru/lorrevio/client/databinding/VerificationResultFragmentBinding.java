/*
 * Binds the verification_result_fragment layout: a ConstraintLayout root holding a TextView and a
 * Button. inflate creates the tree unattached, optionally adds it to the parent, then calls bind.
 * bind resolves message_text before continue_button and constructs the object only when both
 * exist.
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
 * Result of a verification.
 */
public final class VerificationResultFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button continueButton;

  public VerificationResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A non-null parent is required when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static VerificationResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.verification_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationResultFragmentBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.message_text;
      // The generic lookup casts without checking, so a non-TextView under this id throws
      // ClassCastException instead of the missing-id exception.
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root class throws ClassCastException.
      return new VerificationResultFragmentBinding((ConstraintLayout) rootView, messageText,
          continueButton);
    }
    // Example: if message_text is found but continue_button is not, id holds R.id.continue_button
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
