/*
 * Holds typed references to the views of the e-mail change screen so a fragment can reach them
 * without repeated id lookups. inflate builds the tree from fragment_email_change_settings and
 * hands its root to bind. bind finds each required view, binds the included progress page through
 * its own binding class, and builds the holder. If any required view is absent, bind throws
 * instead of returning a partly filled object, so every field is set once construction succeeds.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.lorrevio.client.R;

/**
 * E-mail change: new address and current password fields with a save button.
 */
public final class FragmentEmailChangeSettingsBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so a layout with a different root type fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout passwordBlock;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button saveButton;

  /**
   * Binding of an included layout; its own children are resolved by PageProgressAnimBinding.bind,
   * not here.
   */
  @NonNull
  public final PageProgressAnimBinding pageProgress;

  /**
   * Stores the given views without checks; when called directly rather than through bind, the
   * NonNull annotations are the only guard.
   */
  public FragmentEmailChangeSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout pageContent, @NonNull TextView description,
      @NonNull TextInputLayout emailLayout, @NonNull EditText email,
      @NonNull LinearLayout passwordBlock, @NonNull TextInputLayout passwordLayout,
      @NonNull EditText password, @NonNull Button saveButton,
      @NonNull PageProgressAnimBinding pageProgress) {
    this.rootView = rootView;
    this.pageContent = pageContent;
    this.description = description;
    this.emailLayout = emailLayout;
    this.email = email;
    this.passwordBlock = passwordBlock;
    this.passwordLayout = passwordLayout;
    this.password = password;
    this.saveButton = saveButton;
    this.pageProgress = pageProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailChangeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_email_change_settings, parent, false);
    // With attachToParent true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailChangeSettingsBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id; reaching the
    // return inside means every view was found.
    missingId: {
      id = R.id.page_content;
      LinearLayout pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email;
      // Searched under emailLayout rather than rootView, so the field must stay a descendant of
      // that input layout, or bind throws here.
      EditText email = ViewBindings.findChildViewById(emailLayout, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.password_block;
      LinearLayout passwordBlock = ViewBindings.findChildViewById(rootView, id);
      if (passwordBlock == null) {
        break missingId;
      }

      id = R.id.password_layout;
      // The password chain is nested twice: passwordLayout is searched within passwordBlock, and
      // password within passwordLayout.
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(passwordBlock, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(passwordLayout, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      // The included binding may still throw for its own missing children after this id check has
      // passed.
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      return new FragmentEmailChangeSettingsBinding((FrameLayout) rootView, pageContent,
          description, emailLayout, email, passwordBlock, passwordLayout, password, saveButton,
          binding_pageProgress);
    }
    // Turns the int id into its full resource name, such as package:id/save_button when the save
    // button is absent, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
