/*
 * Wraps the root of the ecc_item_empty layout; the binding exposes only that root, because bind
 * looks up no child views.
 */
package edna.chatcenter.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import edna.chatcenter.ui.R;

public final class EccItemEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EccItemEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EccItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EccItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ecc_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EccItemEmptyBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException whose message is just rootView, instead
    // of the missing-view message the other bindings use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole bind step is this cast, which throws ClassCastException when the root is not a
    // FrameLayout.
    return new EccItemEmptyBinding((FrameLayout) rootView);
  }
}
