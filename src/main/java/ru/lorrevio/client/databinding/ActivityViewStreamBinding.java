/*
 * Binds the stream viewer layout to typed fields. inflate builds the view tree from
 * R.layout.activity_view_stream and passes its root to bind. bind looks up the pager and the
 * included progress layout and wraps them in one holder with final fields. The root must be a
 * FrameLayout and both views must exist below it, or bind throws.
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
import androidx.viewpager2.widget.ViewPager2;

import ru.lorrevio.client.R;

/**
 * Stream viewer activity: a pager of streams over the page progress.
 */
public final class ActivityViewStreamBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final PageProgressAnimBinding progressL;

  public ActivityViewStreamBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 pager,
      @NonNull PageProgressAnimBinding progressL) {
    this.rootView = rootView;
    this.pager = pager;
    this.progressL = progressL;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes a null parent and no attach flag, so the root gets no layout params from a
   * parent and is never attached.
   */
  @NonNull
  public static ActivityViewStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.activity_view_stream, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly;
    // the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewStreamBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_l;
      View progressL = ViewBindings.findChildViewById(rootView, id);
      if (progressL == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding, so its children are reached through
      // progressL rather than directly.
      PageProgressAnimBinding binding_progressL = PageProgressAnimBinding.bind(progressL);

      return new ActivityViewStreamBinding((FrameLayout) rootView, pager, binding_progressL);
    }
    // Only a break leads here, and id then holds the first id that was not found. Its full
    // resource name goes into the message, ending in id/pager when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
