/*
 * Binds the message_frame layout into one holder of its containers, nesting a MessageStatusBinding
 * for the status block. inflate creates the tree unattached and hands it to bind, which resolves
 * each view in turn, scoping some searches to a parent container found just before. It either
 * returns a binding with every field filled or throws naming the first id it could not find. All
 * fields are final and set once in the constructor.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Frame of a chat message: the header, the replied message and the message cloud, its time and
 * status, and the reactions under it.
 */
public final class MessageFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout headerMessageContainer;

  @NonNull
  public final LinearLayout flexboxContainer;

  @NonNull
  public final ConstraintLayout replyMessageContainer;

  @NonNull
  public final FrameLayout messageFrameContainer;

  /**
   * Held as a nested binding rather than a bare view, so callers reach the status children through
   * it.
   */
  @NonNull
  public final MessageStatusBinding statusContainer;

  @NonNull
  public final RecyclerView reactionsList;

  public MessageFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull FrameLayout headerMessageContainer,
      @NonNull LinearLayout flexboxContainer, @NonNull ConstraintLayout replyMessageContainer,
      @NonNull FrameLayout messageFrameContainer, @NonNull MessageStatusBinding statusContainer,
      @NonNull RecyclerView reactionsList) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.headerMessageContainer = headerMessageContainer;
    this.flexboxContainer = flexboxContainer;
    this.replyMessageContainer = replyMessageContainer;
    this.messageFrameContainer = messageFrameContainer;
    this.statusContainer = statusContainer;
    this.reactionsList = reactionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.message_frame, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFrameBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.header_message_container;
      // Searched only inside contentContainer, so this id must sit under that container; the same
      // holds for flexboxContainer below.
      FrameLayout headerMessageContainer = ViewBindings.findChildViewById(contentContainer, id);
      if (headerMessageContainer == null) {
        break missingId;
      }

      id = R.id.flexbox_container;
      LinearLayout flexboxContainer = ViewBindings.findChildViewById(contentContainer, id);
      if (flexboxContainer == null) {
        break missingId;
      }

      id = R.id.reply_message_container;
      // Scoped to flexboxContainer, the container found just above; the message frame lookup below
      // uses the same scope.
      ConstraintLayout replyMessageContainer = ViewBindings.findChildViewById(flexboxContainer, id);
      if (replyMessageContainer == null) {
        break missingId;
      }

      id = R.id.message_frame_container;
      FrameLayout messageFrameContainer = ViewBindings.findChildViewById(flexboxContainer, id);
      if (messageFrameContainer == null) {
        break missingId;
      }

      id = R.id.status_container;
      // The status block is looked up from the root as a plain View and then bound on its own.
      View statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }
      // MessageStatusBinding.bind checks the status block's own children and throws its own
      // missing-view exception, naming the child id rather than status_container.
      MessageStatusBinding binding_statusContainer = MessageStatusBinding.bind(statusContainer);

      // Found from the root again, only after the nested status binding has succeeded.
      id = R.id.reactions_list;
      RecyclerView reactionsList = ViewBindings.findChildViewById(rootView, id);
      if (reactionsList == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new MessageFrameBinding((ConstraintLayout) rootView, contentContainer,
          headerMessageContainer, flexboxContainer, replyMessageContainer, messageFrameContainer,
          binding_statusContainer, reactionsList);
    }
    // id still holds the last lookup attempted, which is the one that broke out; for example, a
    // missing reply container yields a message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
