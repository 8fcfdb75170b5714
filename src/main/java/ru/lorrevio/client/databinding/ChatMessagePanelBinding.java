/*
 * Binds the chat message panel layout into nineteen typed fields. inflate builds the tree from
 * R.layout.chat_message_panel, and bind looks up eighteen views below the ConstraintLayout root,
 * one after another. The input row, the reject notice, the edit-message bar and the action buttons
 * all come from this one layout and share one binding. Any missing view stops the lookups and
 * makes bind throw, so a partly filled binding is never returned.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Chat message panel: the input with its send and action buttons, the edit-message bar, and the
 * notice shown instead of the input when writing is not allowed.
 */
public final class ChatMessagePanelBinding implements ViewBinding {
  /**
   * The layout root; it is not looked up but cast from the view given to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final LinearLayout rejectTextContainer;

  @NonNull
  public final TextView rejectText;

  @NonNull
  public final ImageView rejectTextIcon;

  @NonNull
  public final LinearLayout messageInputContainer;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ConstraintLayout editMessageContainer;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView editImage;

  /**
   * Held as a plain View, so any view type with this id satisfies the lookup, and callers get no
   * widget-specific methods from it.
   */
  @NonNull
  public final View primaryActionButton;

  /**
   * Also typed as a plain View, so the lookup accepts any view type with this id.
   */
  @NonNull
  public final View blockClickHandler;

  @NonNull
  public final ImageView addPhotoButton;

  @NonNull
  public final ImageView sendGiftButton;

  @NonNull
  public final ImageView stickerButton;

  @NonNull
  public final ImageView sharedContactButton;

  /**
   * bind calls this only after all eighteen lookups have succeeded, so every argument it passes is
   * non-null.
   */
  public ChatMessagePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainContainer, @NonNull LinearLayout rejectTextContainer,
      @NonNull TextView rejectText, @NonNull ImageView rejectTextIcon,
      @NonNull LinearLayout messageInputContainer, @NonNull EditText messageInput,
      @NonNull ImageView sendButton, @NonNull ImageView moreButton,
      @NonNull ConstraintLayout editMessageContainer, @NonNull ImageView actionIcon,
      @NonNull TextView title, @NonNull ImageView editImage, @NonNull View primaryActionButton,
      @NonNull View blockClickHandler, @NonNull ImageView addPhotoButton,
      @NonNull ImageView sendGiftButton, @NonNull ImageView stickerButton,
      @NonNull ImageView sharedContactButton) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.rejectTextContainer = rejectTextContainer;
    this.rejectText = rejectText;
    this.rejectTextIcon = rejectTextIcon;
    this.messageInputContainer = messageInputContainer;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.moreButton = moreButton;
    this.editMessageContainer = editMessageContainer;
    this.actionIcon = actionIcon;
    this.title = title;
    this.editImage = editImage;
    this.primaryActionButton = primaryActionButton;
    this.blockClickHandler = blockClickHandler;
    this.addPhotoButton = addPhotoButton;
    this.sendGiftButton = sendGiftButton;
    this.stickerButton = stickerButton;
    this.sharedContactButton = sharedContactButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessagePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.chat_message_panel, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessagePanelBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    // Every lookup searches the whole subtree below rootView. Nested views, such as message_input
    // inside message_input_container, are found without first fetching their container.
    missingId: {
      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.reject_text_container;
      LinearLayout rejectTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (rejectTextContainer == null) {
        break missingId;
      }

      // The reject notice's text and icon are searched from the root, not from
      // rejectTextContainer, so bind succeeds wherever they sit under the root.
      id = R.id.reject_text;
      TextView rejectText = ViewBindings.findChildViewById(rootView, id);
      if (rejectText == null) {
        break missingId;
      }

      id = R.id.reject_text_icon;
      ImageView rejectTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (rejectTextIcon == null) {
        break missingId;
      }

      id = R.id.message_input_container;
      LinearLayout messageInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageInputContainer == null) {
        break missingId;
      }

      id = R.id.message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.edit_message_container;
      ConstraintLayout editMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (editMessageContainer == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // title resolves to the first matching view the search reaches under the root. A second view
      // with this id elsewhere in the layout does not cause an error.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.primary_action_button;
      View primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      id = R.id.block_click_handler;
      View blockClickHandler = ViewBindings.findChildViewById(rootView, id);
      if (blockClickHandler == null) {
        break missingId;
      }

      id = R.id.add_photo_button;
      ImageView addPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.send_gift_button;
      ImageView sendGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftButton == null) {
        break missingId;
      }

      id = R.id.sticker_button;
      ImageView stickerButton = ViewBindings.findChildViewById(rootView, id);
      if (stickerButton == null) {
        break missingId;
      }

      id = R.id.shared_contact_button;
      ImageView sharedContactButton = ViewBindings.findChildViewById(rootView, id);
      if (sharedContactButton == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbours share
      // a type, such as the ImageView buttons, so a swap would still compile but bind the wrong
      // views.
      return new ChatMessagePanelBinding((ConstraintLayout) rootView, mainContainer,
          rejectTextContainer, rejectText, rejectTextIcon, messageInputContainer, messageInput,
          sendButton, moreButton, editMessageContainer, actionIcon, title, editImage,
          primaryActionButton, blockClickHandler, addPhotoButton, sendGiftButton, stickerButton,
          sharedContactButton);
    }
    // Reached only through break. For example, if send_button is absent, the lookups from
    // main_container through message_input have passed. id then holds R.id.send_button, and the
    // message ends with its id/send_button resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
