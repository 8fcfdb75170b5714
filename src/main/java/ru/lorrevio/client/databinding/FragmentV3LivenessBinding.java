/*
 * Binds a LinearLayout-rooted layout holding a WebView and two included pages, an error page and a
 * progress page. bind wraps page_error_v2 and page_progress in their own binding classes and keeps
 * the WebView directly. If any of the three ids is missing, a NullPointerException names the first
 * missing one.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentV3LivenessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built from the view with id page_error_v2; the id and the field name differ.
   */
  @NonNull
  public final PageErrorMaterialBinding pageError;

  @NonNull
  public final PageProgressAnimBinding pageProgress;

  @NonNull
  public final WebView webView;

  /**
   * Only stores the arguments; bind supplies the non-null values.
   */
  public FragmentV3LivenessBinding(@NonNull LinearLayout rootView,
      @NonNull PageErrorMaterialBinding pageError, @NonNull PageProgressAnimBinding pageProgress,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.pageError = pageError;
    this.pageProgress = pageProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3LivenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_v3_liveness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3LivenessBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.page_error_v2;
      View pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }
      // This runs after the null check, and the error page is looked up before the progress page,
      // so if both are missing, page_error_v2 is the one reported.
      PageErrorMaterialBinding binding_pageError = PageErrorMaterialBinding.bind(pageError);

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException instead of
      // the missing-view error.
      return new FragmentV3LivenessBinding((LinearLayout) rootView, binding_pageError,
          binding_pageProgress, webView);
    }
    // Reached only by a break; id still holds the failed lookup, such as R.id.web_view when the
    // WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
