/*
 * Binds the photo upload rules layout to typed fields for its close button and rules text. Inflate
 * builds the view tree, optionally attaches it to a parent, and hands the root to bind. Bind looks
 * up the close button first and then the text. The first absent child ends the work with an
 * exception naming its resource, so a binding that is returned always holds both views.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Photo upload rules screen: the rules text and a close button.
 */
public final class ActivityPhotoUploadRulesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView rulesText;

  public ActivityPhotoUploadRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView rulesText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.rulesText = rulesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoUploadRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ params have nothing to resolve against, and the view is
    // returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoUploadRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.activity_photo_upload_rules, parent, false);
    // attachToParent set with a null parent fails here with a NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoUploadRulesBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.close_button;
      // If the close button is missing, the rules text is never looked up, and the error names
      // close_button.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rules_text;
      TextView rulesText = ViewBindings.findChildViewById(rootView, id);
      if (rulesText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityPhotoUploadRulesBinding((ConstraintLayout) rootView, closeButton,
          rulesText);
    }
    // getResourceName turns the failed id into its full resource name for the message, for example
    // the name of rules_text when only the text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
