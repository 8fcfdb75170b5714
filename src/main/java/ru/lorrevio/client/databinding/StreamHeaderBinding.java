/*
 * Binds the stream_header layout: a ConstraintLayout root with seven required views. These are the
 * avatar and badge images, a name-with-age text, two IconTextView counters, and the actions and
 * gifts containers. inflate builds the tree and passes it to bind, which looks each view up in
 * field order and throws at the first absent one, so a returned binding never holds null.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.NameWithAgeTextView;
import ru.lorrevio.client.v2.view.stream.IconTextView;

/**
 * Header of a stream: the streamer avatar, name and age, viewer and diamond counters, actions and
 * gifts.
 */
public final class StreamHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final NameWithAgeTextView nameView;

  @NonNull
  public final IconTextView viewersCount;

  @NonNull
  public final IconTextView diamondsBalance;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final FrameLayout giftsLayout;

  /**
   * Stores the views with no check; bind is the path that ensures they match the layout.
   */
  public StreamHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView badge, @NonNull NameWithAgeTextView nameView,
      @NonNull IconTextView viewersCount, @NonNull IconTextView diamondsBalance,
      @NonNull LinearLayout actionsLayout, @NonNull FrameLayout giftsLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.nameView = nameView;
    this.viewersCount = viewersCount;
    this.diamondsBalance = diamondsBalance;
    this.actionsLayout = actionsLayout;
    this.giftsLayout = giftsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.stream_header, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamHeaderBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      // Every lookup sets id before searching, so the exception below always names the id that was
      // being looked up.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.name_view;
      // The assignment to NameWithAgeTextView casts the found view; another class under this id
      // throws ClassCastException.
      NameWithAgeTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.viewers_count;
      IconTextView viewersCount = ViewBindings.findChildViewById(rootView, id);
      if (viewersCount == null) {
        break missingId;
      }

      id = R.id.diamonds_balance;
      IconTextView diamondsBalance = ViewBindings.findChildViewById(rootView, id);
      if (diamondsBalance == null) {
        break missingId;
      }

      // actions_layout must be a LinearLayout, and gifts_layout below a FrameLayout, for these
      // assignments to succeed.
      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.gifts_layout;
      FrameLayout giftsLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftsLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast to ConstraintLayout.
      return new StreamHeaderBinding((ConstraintLayout) rootView, avatar, badge, nameView,
          viewersCount, diamondsBalance, actionsLayout, giftsLayout);
    }
    // Example: if badge is absent, id is R.id.badge and the lookups from name_view onward are
    // skipped; getResourceName gives that id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
