/*
 * Binds the stream_author_info layout: a LinearLayout root and nine required child views for the
 * avatar, location, name with age, duration, two icon counters and three text actions. Both
 * inflate overloads build the tree and go through bind, which looks each view up in field order
 * and stops at the first one that is absent. Any missing view makes bind throw, so a returned
 * binding has every field set.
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
import ru.lorrevio.client.ui.widget.NameWithAgeTextView;
import ru.lorrevio.client.v2.view.stream.IconTextView;

/**
 * The stream author sheet: avatar, name and age, location, stream duration, viewers and diamonds
 * counters and the profile, complaint and favourite actions.
 */
public final class StreamAuthorInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView location;

  @NonNull
  public final NameWithAgeTextView nameAgeView;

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

  /**
   * Stores the views as given, with no check, so direct callers must pass the matching views
   * themselves.
   */
  public StreamAuthorInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar,
      @NonNull TextView location,
      @NonNull NameWithAgeTextView nameAgeView,
      @NonNull TextView duration,
      @NonNull IconTextView itvViewersCount,
      @NonNull IconTextView itvDiamondsCount,
      @NonNull TextView actionViewProfile,
      @NonNull TextView actionComplaint,
      @NonNull TextView actionFavourite) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.location = location;
    this.nameAgeView = nameAgeView;
    this.duration = duration;
    this.itvViewersCount = itvViewersCount;
    this.itvDiamondsCount = itvDiamondsCount;
    this.actionViewProfile = actionViewProfile;
    this.actionComplaint = actionComplaint;
    this.actionFavourite = actionFavourite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent the root's layout_ attributes
   * produce no layout params, so the container that later adds getRoot() decides them.
   */
  @NonNull
  public static StreamAuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.stream_author_info, parent, false);
    // A null parent with attachToParent true fails here; the one-argument overload avoids this by
    // passing false.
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
      // Each step first stores the id, so after a break the message below names the view that
      // failed.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The assignment to NameWithAgeTextView casts the found view; a view of another class under
      // this id throws ClassCastException.
      id = R.id.name_age_view;
      NameWithAgeTextView nameAgeView = ViewBindings.findChildViewById(rootView, id);
      if (nameAgeView == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // The viewers and diamonds counters share the IconTextView type, so only their ids tell them
      // apart.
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

      // Reached only after all nine lookups succeed; the root cast requires the layout root to be
      // a LinearLayout.
      return new StreamAuthorInfoBinding((LinearLayout) rootView, avatar, location, nameAgeView, duration, itvViewersCount, itvDiamondsCount, actionViewProfile, actionComplaint, actionFavourite);
    }
    // Example: if avatar, location and name_age_view are found but duration is absent, id is left
    // at R.id.duration and the message ends with that resource's name; the later views are not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
