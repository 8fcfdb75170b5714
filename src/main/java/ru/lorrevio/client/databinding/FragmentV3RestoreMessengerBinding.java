/*
 * Binds the fragment_v3_restore_messenger layout. inflate builds the tree unattached, attaches it
 * on request and calls bind. bind finds the content group, the info text and the send button, then
 * wraps the progress view in a nested binding. The first missing id aborts with a
 * NullPointerException naming it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Password restore through a messenger.
 */
public final class FragmentV3RestoreMessengerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group helper, bound like any other child through its id.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView messengerMethodInfoTv;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final PageProgressAnimBinding progress;

  public FragmentV3RestoreMessengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull TextView messengerMethodInfoTv,
      @NonNull Button sendButton, @NonNull PageProgressAnimBinding progress) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.messengerMethodInfoTv = messengerMethodInfoTv;
    this.sendButton = sendButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3RestoreMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_restore_messenger, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3RestoreMessengerBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.content_group;
      // Searches below the root only. A view of another class throws ClassCastException here
      // instead of reaching the missing-id path.
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.messenger_method_info_tv;
      TextView messengerMethodInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (messengerMethodInfoTv == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind runs last, after every other lookup has succeeded.
      PageProgressAnimBinding binding_progress = PageProgressAnimBinding.bind(progress);

      // The ConstraintLayout cast happens only here, once all lookups pass.
      return new FragmentV3RestoreMessengerBinding((ConstraintLayout) rootView, contentGroup,
          messengerMethodInfoTv, sendButton, binding_progress);
    }
    // id holds the first failed lookup; a missing send_button, for example, gives a message ending
    // in id/send_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
