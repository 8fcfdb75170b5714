/*
 * Binds the fragment_v3_shared_contact layout to final fields. inflate builds the tree unattached,
 * attaches it on request and hands it to bind. bind looks up each id under the root in field
 * order, and wraps the toolbar view in its own nested binding partway through. It stops at the
 * first missing id with a NullPointerException that names the id. When all are found, the
 * ConstraintLayout root and the references go to the constructor.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.phone.PhoneInputWidget;

public final class FragmentV3SharedContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final FrameLayout loadingOverlay;

  /**
   * Nested binding over the view with id toolbar; the toolbar's inner views are reached through
   * it.
   */
  @NonNull
  public final ToolbarSharedContactBinding toolbar;

  @NonNull
  public final AppCompatButton updateAndSendButton;

  @NonNull
  public final AppCompatEditText userNameEditText;

  /**
   * Typed as PhoneInputWidget; bind assigns the view with id user_phone_edit_text here.
   */
  @NonNull
  public final PhoneInputWidget userPhoneEditText;

  /**
   * Stores references unchecked, so a direct caller must pass views that match the layout, as bind
   * does.
   */
  public FragmentV3SharedContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull LinearLayoutCompat contentContainer,
      @NonNull FrameLayout loadingOverlay, @NonNull ToolbarSharedContactBinding toolbar,
      @NonNull AppCompatButton updateAndSendButton, @NonNull AppCompatEditText userNameEditText,
      @NonNull PhoneInputWidget userPhoneEditText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentContainer = contentContainer;
    this.loadingOverlay = loadingOverlay;
    this.toolbar = toolbar;
    this.updateAndSendButton = updateAndSendButton;
    this.userNameEditText = userNameEditText;
    this.userPhoneEditText = userPhoneEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3SharedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only supplies layout params. With attach set
    // to true, LayoutInflater would return the parent instead of the new root.
    View root = inflater.inflate(R.layout.fragment_v3_shared_contact, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws while the root already sits in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentV3SharedContactBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // Searches below the root only. A view of another class throws ClassCastException at the
      // assignment instead of reaching the missing-id path.
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayoutCompat contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View, since only the nested binding built next is kept.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the last three ids are checked, so its own lookups run first.
      ToolbarSharedContactBinding binding_toolbar = ToolbarSharedContactBinding.bind(toolbar);

      id = R.id.update_and_send_button;
      AppCompatButton updateAndSendButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAndSendButton == null) {
        break missingId;
      }

      id = R.id.user_name_edit_text;
      AppCompatEditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.user_phone_edit_text;
      PhoneInputWidget userPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneEditText == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after all seven lookups have succeeded.
      return new FragmentV3SharedContactBinding((ConstraintLayout) rootView, cancelButton,
          contentContainer, loadingOverlay, binding_toolbar, updateAndSendButton, userNameEditText,
          userPhoneEditText);
    }
    // id holds the first failed lookup; a missing loading_overlay, for example, gives a message
    // ending in id/loading_overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
