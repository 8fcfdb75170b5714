/*
 * Binds the fragment_progress_shade layout, a FrameLayout root whose only required child,
 * progress_l, is wrapped in a PageProgressAnimBinding. inflate inflates the tree, optionally
 * attaches it, and returns bind(root). bind either returns a complete binding or throws naming
 * progress_l.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentProgressShadeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PageProgressAnimBinding progressL;

  public FragmentProgressShadeBinding(@NonNull FrameLayout rootView,
      @NonNull PageProgressAnimBinding progressL) {
    this.rootView = rootView;
    this.progressL = progressL;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentProgressShadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_progress_shade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressShadeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_l;
      // Looked up as a plain View because the nested binding, not this class, gives typed access
      // to its contents.
      View progressL = ViewBindings.findChildViewById(rootView, id);
      if (progressL == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_progressL = PageProgressAnimBinding.bind(progressL);

      return new FragmentProgressShadeBinding((FrameLayout) rootView, binding_progressL);
    }
    // Reached only via the break, with id equal to R.id.progress_l.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
