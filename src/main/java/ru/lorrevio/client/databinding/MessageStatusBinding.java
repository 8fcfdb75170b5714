/*
 * Binds the message_status layout: its LinearLayout root is exposed twice, as rootView and
 * statusInfoContainer, and the date text and status icon are found beneath it.
 * MessageFrameBinding.bind also calls this bind to fill the status block nested in a message
 * frame.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Time and delivery status of a chat message.
 */
public final class MessageStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout statusInfoContainer;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView statusIcon;

  public MessageStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout statusInfoContainer, @NonNull TextView dateText,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.statusInfoContainer = statusInfoContainer;
    this.dateText = dateText;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.message_status, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageStatusBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    // The cast inside cannot leave the block by break, only by ClassCastException if the root is
    // not a LinearLayout.
    missingId: {
      // The root itself is this view.
      LinearLayout statusInfoContainer = (LinearLayout) rootView;

      id = R.id.date_text;
      // Both lookups search under the root, so date_text and status_icon may sit at any depth
      // inside it.
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, as rootView and statusInfoContainer.
      return new MessageStatusBinding((LinearLayout) rootView, statusInfoContainer, dateText,
          statusIcon);
    }
    // Reached only via break, when date_text or status_icon is absent; id names whichever of them
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
