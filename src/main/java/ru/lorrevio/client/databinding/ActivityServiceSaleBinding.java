/*
 * Binds a layout whose FrameLayout root holds an action overlay, an error text, a fragment
 * container and an included progress layout. inflate builds the views and calls bind. bind finds
 * each child by id in a fixed order and binds the included progress view through
 * PageProgressAnimBinding. It builds the binding only when all four children are found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class ActivityServiceSaleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityActionOverlay;

  @NonNull
  public final TextView activityErrorText;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it for both
   * parameters.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Holds the binding that PageProgressAnimBinding.bind built from the view with id page_progress,
   * not that view itself.
   */
  @NonNull
  public final PageProgressAnimBinding pageProgress;

  public ActivityServiceSaleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityActionOverlay, @NonNull TextView activityErrorText,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout container,
      @NonNull PageProgressAnimBinding pageProgress) {
    this.rootView = rootView;
    this.activityActionOverlay = activityActionOverlay;
    this.activityErrorText = activityErrorText;
    this.fragmentContainer = fragmentContainer;
    this.container = container;
    this.pageProgress = pageProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and the view is added to it afterwards only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceSaleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null. For example, if activity_error_tv is
    // missing, the overlay has already been found, id still holds R.id.activity_error_tv, and
    // fragment_container and page_progress are never checked.
    missingId: {
      id = R.id.activity_action_overlay;
      FrameLayout activityActionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (activityActionOverlay == null) {
        break missingId;
      }

      id = R.id.activity_error_tv;
      TextView activityErrorText = ViewBindings.findChildViewById(rootView, id);
      if (activityErrorText == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root itself is the container, so it is cast instead of being searched for. A root that
      // is not a FrameLayout throws ClassCastException at this point.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      // The included view is found first and only then bound, so a missing page_progress is
      // reported by id the same way as the other children.
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      return new ActivityServiceSaleBinding(container, activityActionOverlay,
          activityErrorText, fragmentContainer, container, binding_pageProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
