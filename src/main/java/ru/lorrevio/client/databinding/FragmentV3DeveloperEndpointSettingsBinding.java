/*
 * Binds the developer endpoint settings layout, a LinearLayout root holding an endpoint block with
 * its description text and a www block with its value text. inflate creates the tree and passes it
 * to bind. bind resolves all four children by id, searching from the root, and throws on the first
 * one that is missing.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentV3DeveloperEndpointSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout endpoint;

  @NonNull
  public final TextView endpointDescription;

  @NonNull
  public final LinearLayout wwwBlock;

  @NonNull
  public final TextView wwwValue;

  public FragmentV3DeveloperEndpointSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout endpoint, @NonNull TextView endpointDescription,
      @NonNull LinearLayout wwwBlock, @NonNull TextView wwwValue) {
    this.rootView = rootView;
    this.endpoint = endpoint;
    this.endpointDescription = endpointDescription;
    this.wwwBlock = wwwBlock;
    this.wwwValue = wwwValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3DeveloperEndpointSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root rather than parent, which bind
    // requires; attaching, when requested, is done afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_v3_developer_endpoint_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3DeveloperEndpointSettingsBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.endpoint;
      // All four lookups search from the root, so the text views are found even if they sit inside
      // the blocks; the order only decides which id the error names when several are missing.
      LinearLayout endpoint = ViewBindings.findChildViewById(rootView, id);
      if (endpoint == null) {
        break missingId;
      }

      id = R.id.endpoint_description;
      TextView endpointDescription = ViewBindings.findChildViewById(rootView, id);
      if (endpointDescription == null) {
        break missingId;
      }

      id = R.id.www_block;
      LinearLayout wwwBlock = ViewBindings.findChildViewById(rootView, id);
      if (wwwBlock == null) {
        break missingId;
      }

      id = R.id.www_value;
      TextView wwwValue = ViewBindings.findChildViewById(rootView, id);
      if (wwwValue == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has succeeded, so a wrongly typed root
      // surfaces as ClassCastException, not as the missing-view error.
      return new FragmentV3DeveloperEndpointSettingsBinding((LinearLayout) rootView, endpoint,
          endpointDescription, wwwBlock, wwwValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
