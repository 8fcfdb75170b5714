/*
 * Binds the advanced_payment_webview_form layout, a ConstraintLayout root holding a user agreement
 * TextView and a WebView. inflate creates the tree and passes it to bind, which looks up both
 * children by id. bind either returns the binding or throws a NullPointerException naming the
 * first missing id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class AdvancedPaymentWebviewFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adpUserAgreement;

  @NonNull
  public final WebView adpWebview;

  public AdvancedPaymentWebviewFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView userAgreement, @NonNull final WebView webView) {
    this.rootView = rootView;
    // The constructor parameters userAgreement and webView are stored in the fields
    // adpUserAgreement and adpWebview.
    this.adpUserAgreement = userAgreement;
    this.adpWebview = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedPaymentWebviewFormBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the add below is done on parent.
    final View root = inflater.inflate(R.layout.advanced_payment_webview_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedPaymentWebviewFormBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    // The agreement text is searched before the WebView, so if both are absent only
    // adp_user_agreement is reported.
    missingId: {
      id = R.id.adp_user_agreement;
      final TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.adp_webview;
      final WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout for this cast.
      return new AdvancedPaymentWebviewFormBinding((ConstraintLayout) rootView, userAgreement,
          webView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
