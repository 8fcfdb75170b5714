/*
 * Holds typed references to the verification_phone_by_code_fragment views under a ConstraintLayout
 * root. These are a nested header binding, a LinearLayout content container, several TextViews, an
 * EditText, a Button, an ImageView and a ProgressBar. inflate creates the tree unattached,
 * optionally adds it to the parent, then calls bind. bind resolves header_include first and wraps
 * it with VerificationHeaderBinding.bind, then resolves each remaining id in order. It constructs
 * the object only when all eleven lookups succeed.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Phone verification by code: the code field with a timer and the action button.
 */
public final class VerificationPhoneByCodeFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the root it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the header_include child; only the resulting binding is kept, not the
   * included root view itself.
   */
  @NonNull
  public final VerificationHeaderBinding headerInclude;

  /**
   * Must be a LinearLayout or subclass, since the lookup result is cast to that type on
   * assignment.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView additionalText;

  @NonNull
  public final TextView additionalTextPhone;

  /**
   * The lookup is an unchecked generic cast, so a non-EditText view under code_edit_text throws
   * ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Assigns each argument to the field of the same name; bind supplies them in exactly this
   * parameter order.
   */
  public VerificationPhoneByCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerificationHeaderBinding headerInclude, @NonNull LinearLayout contentView,
      @NonNull TextView titleText, @NonNull TextView descriptionText,
      @NonNull TextView additionalText, @NonNull TextView additionalTextPhone,
      @NonNull EditText codeEditText, @NonNull TextView timerText, @NonNull Button actionButton,
      @NonNull ImageView closeButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.contentView = contentView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.additionalText = additionalText;
    this.additionalTextPhone = additionalTextPhone;
    this.codeEditText = codeEditText;
    this.timerText = timerText;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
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
  public static VerificationPhoneByCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.verification_phone_by_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationPhoneByCodeFragmentBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.header_include;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Header bind runs before content_view is looked up, so it executes even if a later id turns
      // out to be missing.
      VerificationHeaderBinding binding_headerInclude = VerificationHeaderBinding.bind(headerInclude);

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.additional_text;
      TextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.additional_text_phone;
      TextView additionalTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (additionalTextPhone == null) {
        break missingId;
      }

      id = R.id.code_edit_text;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Last lookup; only after progress_bar is found does construction happen.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root class throws ClassCastException instead
      // of the missing-id exception.
      return new VerificationPhoneByCodeFragmentBinding((ConstraintLayout) rootView,
          binding_headerInclude, contentView, titleText, descriptionText, additionalText,
          additionalTextPhone, codeEditText, timerText, actionButton, closeButton, progressBar);
    }
    // Example: if everything up to timer_text exists but action_button does not, id holds
    // R.id.action_button and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
