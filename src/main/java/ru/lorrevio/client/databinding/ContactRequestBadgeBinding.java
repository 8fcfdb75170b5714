/*
 * Binds a LinearLayoutCompat root with one required child, an AppCompatImageView under the id
 * streamer_online_icon. inflate inflates R.layout.contact_request_badge without attaching it, adds
 * it to the parent on request, and passes the root to bind. bind finds the icon or throws, naming
 * its id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class ContactRequestBadgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView streamerOnlineIcon;

  public ContactRequestBadgeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView streamerOnlineIcon) {
    this.rootView = rootView;
    this.streamerOnlineIcon = streamerOnlineIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactRequestBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving the root unattached lets the inflater give the root layout
    // params from parent.
    View root = inflater.inflate(R.layout.contact_request_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactRequestBadgeBinding bind(@NonNull View rootView) {
    // With a single lookup, the labeled block has one exit to the error path, so id there always
    // holds streamer_online_icon.
    int id;
    missingId: {
      id = R.id.streamer_online_icon;
      AppCompatImageView streamerOnlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (streamerOnlineIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new ContactRequestBadgeBinding((LinearLayoutCompat) rootView, streamerOnlineIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
