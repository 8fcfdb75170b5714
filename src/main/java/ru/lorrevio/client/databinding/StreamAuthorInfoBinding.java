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
import ru.lorrevio.client.ui.widget.NameWithAgeTextView;
import ru.lorrevio.client.v2.view.stream.IconTextView;

/**
 * Streamer card: avatar, name and age, location, stream time, viewer and diamond counters and
 * actions.
 */
public final class StreamAuthorInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final NameWithAgeTextView nameAgeView;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView duration;

  @NonNull
  public final IconTextView itvViewersCount;

  @NonNull
  public final IconTextView itvDiamondsCount;

  @NonNull
  public final TextView actionViewProfile;

  @NonNull
  public final TextView actionComplaint;

  @NonNull
  public final TextView actionFavourite;

  public StreamAuthorInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull NameWithAgeTextView nameAgeView, @NonNull TextView location,
      @NonNull TextView duration, @NonNull IconTextView itvViewersCount,
      @NonNull IconTextView itvDiamondsCount, @NonNull TextView actionViewProfile,
      @NonNull TextView actionComplaint, @NonNull TextView actionFavourite) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameAgeView = nameAgeView;
    this.location = location;
    this.duration = duration;
    this.itvViewersCount = itvViewersCount;
    this.itvDiamondsCount = itvDiamondsCount;
    this.actionViewProfile = actionViewProfile;
    this.actionComplaint = actionComplaint;
    this.actionFavourite = actionFavourite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.stream_author_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamAuthorInfoBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name_age_view;
      NameWithAgeTextView nameAgeView = ViewBindings.findChildViewById(rootView, id);
      if (nameAgeView == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.itv_viewers_count;
      IconTextView itvViewersCount = ViewBindings.findChildViewById(rootView, id);
      if (itvViewersCount == null) {
        break missingId;
      }

      id = R.id.itv_diamonds_count;
      IconTextView itvDiamondsCount = ViewBindings.findChildViewById(rootView, id);
      if (itvDiamondsCount == null) {
        break missingId;
      }

      id = R.id.action_view_profile;
      TextView actionViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (actionViewProfile == null) {
        break missingId;
      }

      id = R.id.action_complaint;
      TextView actionComplaint = ViewBindings.findChildViewById(rootView, id);
      if (actionComplaint == null) {
        break missingId;
      }

      id = R.id.action_favourite;
      TextView actionFavourite = ViewBindings.findChildViewById(rootView, id);
      if (actionFavourite == null) {
        break missingId;
      }

      return new StreamAuthorInfoBinding((ConstraintLayout) rootView, avatar, nameAgeView, location,
          duration, itvViewersCount, itvDiamondsCount, actionViewProfile, actionComplaint,
          actionFavourite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
