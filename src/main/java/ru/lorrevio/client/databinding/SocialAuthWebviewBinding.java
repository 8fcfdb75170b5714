/*
 * Binds the social_auth_webview layout: a FrameLayout root around a WebView with id webview_mamba.
 * inflate builds the tree unattached and calls bind. bind returns the binding only when the
 * WebView is found, and otherwise throws with the id's resource name.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Social sign-in page.
 */
public final class SocialAuthWebviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WebView webviewMamba;

  public SocialAuthWebviewBinding(@NonNull FrameLayout rootView, @NonNull WebView webviewMamba) {
    this.rootView = rootView;
    this.webviewMamba = webviewMamba;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialAuthWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.social_auth_webview, parent, false);
    // Attaching with a null parent fails at addView; without attaching, the caller must add
    // getRoot() itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialAuthWebviewBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.webview_mamba;
      // A view with this id that is not a WebView would fail the cast at this assignment with
      // ClassCastException.
      WebView webviewMamba = ViewBindings.findChildViewById(rootView, id);
      if (webviewMamba == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new SocialAuthWebviewBinding((FrameLayout) rootView, webviewMamba);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
