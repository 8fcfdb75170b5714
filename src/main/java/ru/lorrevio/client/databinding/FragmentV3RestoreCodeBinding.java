/*
 * Binds the fragment_v3_restore_code layout. inflate builds the tree unattached, attaches it on
 * request and calls bind. bind finds the code input and the resend button under the root, then
 * wraps progress_view_container in a nested binding. The first missing id stops it with a
 * NullPointerException naming that id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.widgets.RealCodeView;

/**
 * Password restore by code: the code input and a resend button.
 */
public final class FragmentV3RestoreCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RealCodeView restorePasswordCodeInput;

  @NonNull
  public final TextView resendButton;

  /**
   * Nested binding over the view with id progress_view_container; its inner views are reached
   * through it.
   */
  @NonNull
  public final ProgressViewContainerBinding progressViewContainer;

  public FragmentV3RestoreCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RealCodeView restorePasswordCodeInput, @NonNull TextView resendButton,
      @NonNull ProgressViewContainerBinding progressViewContainer) {
    this.rootView = rootView;
    this.restorePasswordCodeInput = restorePasswordCodeInput;
    this.resendButton = resendButton;
    this.progressViewContainer = progressViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3RestoreCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_restore_code, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3RestoreCodeBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.restore_password_code_input;
      // Typed as RealCodeView, so a view of another class with this id throws ClassCastException
      // at the assignment.
      RealCodeView restorePasswordCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (restorePasswordCodeInput == null) {
        break missingId;
      }

      id = R.id.resend_button;
      TextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.progress_view_container;
      View progressViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressViewContainer == null) {
        break missingId;
      }
      // The nested bind runs last, once both other lookups have succeeded.
      ProgressViewContainerBinding binding_progressViewContainer = ProgressViewContainerBinding.bind(progressViewContainer);

      // The LinearLayout cast happens only here, after all lookups pass.
      return new FragmentV3RestoreCodeBinding((LinearLayout) rootView, restorePasswordCodeInput,
          resendButton, binding_progressViewContainer);
    }
    // id holds the first failed lookup; a missing resend_button, for example, gives a message
    // ending in id/resend_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
