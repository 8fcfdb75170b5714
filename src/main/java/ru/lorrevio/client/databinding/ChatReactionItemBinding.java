/*
 * Binds the reaction item layout, which has no child views with ids, so the binding only holds its
 * FrameLayout root.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.R;

/**
 * Reaction chip under a chat message.
 */
public final class ChatReactionItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ChatReactionItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.chat_reaction_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReactionItemBinding bind(@NonNull View rootView) {
    // No lookups are made, so bind cannot fail on a missing view. It throws ClassCastException
    // only if the root is not a FrameLayout.
    return new ChatReactionItemBinding((FrameLayout) rootView);
  }
}
