/*
 * Binds the fragment_v3_registration layout to final fields. inflate creates the tree unattached,
 * attaches it when asked, and then hands it to bind. bind checks each id in field order. Three of
 * them are searched inside an earlier found view instead of under the root, and the progress view
 * is wrapped in its own nested binding. The first missing id aborts with a NullPointerException;
 * otherwise the ScrollView root and all references go to the constructor.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.progress.ProgressButton;

/**
 * Registration by e-mail with the count of partners found, the social sign-in buttons and a promo.
 */
public final class FragmentV3RegistrationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView partnersFoundText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final EditText emailInput;

  /**
   * A LinearLayout, not a Button. submitIcon and submitText must sit inside it, because bind
   * searches only its subtree for them.
   */
  @NonNull
  public final LinearLayout submitButton;

  @NonNull
  public final ImageView submitIcon;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView socialText;

  @NonNull
  public final LinearLayout socialButtonsContainer;

  @NonNull
  public final TextView otherRegistrationButton;

  @NonNull
  public final FrameLayout promoContainer;

  @NonNull
  public final ProgressButton skipButton;

  /**
   * Nested binding over the view with id progress; its inner views are reached through it.
   */
  @NonNull
  public final PageProgressAnimBinding progress;

  /**
   * Stores references unchecked, so a direct caller must pass views that match the layout, as bind
   * does.
   */
  public FragmentV3RegistrationBinding(@NonNull ScrollView rootView,
      @NonNull TextView partnersFoundText, @NonNull TextInputLayout emailInputLayout,
      @NonNull EditText emailInput, @NonNull LinearLayout submitButton,
      @NonNull ImageView submitIcon, @NonNull TextView submitText, @NonNull TextView socialText,
      @NonNull LinearLayout socialButtonsContainer, @NonNull TextView otherRegistrationButton,
      @NonNull FrameLayout promoContainer, @NonNull ProgressButton skipButton,
      @NonNull PageProgressAnimBinding progress) {
    this.rootView = rootView;
    this.partnersFoundText = partnersFoundText;
    this.emailInputLayout = emailInputLayout;
    this.emailInput = emailInput;
    this.submitButton = submitButton;
    this.submitIcon = submitIcon;
    this.submitText = submitText;
    this.socialText = socialText;
    this.socialButtonsContainer = socialButtonsContainer;
    this.otherRegistrationButton = otherRegistrationButton;
    this.promoContainer = promoContainer;
    this.skipButton = skipButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3RegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_registration, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws while the root already sits in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentV3RegistrationBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.partners_found_text;
      TextView partnersFoundText = ViewBindings.findChildViewById(rootView, id);
      if (partnersFoundText == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.email_input;
      // Searched inside emailInputLayout only, so the edit field must be its descendant. If it is
      // absent there, the error names email_input.
      EditText emailInput = ViewBindings.findChildViewById(emailInputLayout, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      LinearLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_icon;
      // This lookup and the next use submitButton as the search root. With no icon under it, the
      // message ends in id/submit_icon even if such a view exists elsewhere in the tree.
      ImageView submitIcon = ViewBindings.findChildViewById(submitButton, id);
      if (submitIcon == null) {
        break missingId;
      }

      id = R.id.submit_text;
      TextView submitText = ViewBindings.findChildViewById(submitButton, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.social_text;
      TextView socialText = ViewBindings.findChildViewById(rootView, id);
      if (socialText == null) {
        break missingId;
      }

      id = R.id.social_buttons_container;
      LinearLayout socialButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialButtonsContainer == null) {
        break missingId;
      }

      id = R.id.other_registration_button;
      TextView otherRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (otherRegistrationButton == null) {
        break missingId;
      }

      id = R.id.promo_container;
      FrameLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = R.id.skip_button;
      ProgressButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.progress;
      // Taken as a plain View because only its nested binding is stored.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind runs last, after every other lookup has already succeeded.
      PageProgressAnimBinding binding_progress = PageProgressAnimBinding.bind(progress);

      // The ScrollView cast happens only here, so a root of another class fails after all lookups
      // pass.
      return new FragmentV3RegistrationBinding((ScrollView) rootView, partnersFoundText,
          emailInputLayout, emailInput, submitButton, submitIcon, submitText, socialText,
          socialButtonsContainer, otherRegistrationButton, promoContainer, skipButton,
          binding_progress);
    }
    // Only the first missing id is reported; the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
