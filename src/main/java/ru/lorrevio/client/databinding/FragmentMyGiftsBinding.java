/*
 * Binds the gifts screen layout: a RecyclerView plus two included pages, one for progress and one
 * for errors, each wrapped in its own binding. inflate feeds the new root to bind. bind throws
 * NullPointerException naming the first absent id rather than returning a partial binding.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Received gifts list with the progress and error pages.
 */
public final class FragmentMyGiftsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Only the list is a direct view reference; the progress and error pages are reached through the
   * fields of their nested bindings.
   */
  @NonNull
  public final RecyclerView giftsList;

  @NonNull
  public final PageProgressAnimBinding pageProgress;

  @NonNull
  public final PageErrorBinding pageError;

  public FragmentMyGiftsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView giftsList,
      @NonNull PageProgressAnimBinding pageProgress, @NonNull PageErrorBinding pageError) {
    this.rootView = rootView;
    this.giftsList = giftsList;
    this.pageProgress = pageProgress;
    this.pageError = pageError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_my_gifts, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGiftsBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.gifts_list;
      RecyclerView giftsList = ViewBindings.findChildViewById(rootView, id);
      if (giftsList == null) {
        break missingId;
      }

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      // Bound right after its view is found, so a missing view inside the progress page throws
      // before page_error is even checked.
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.page_error;
      View pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }
      PageErrorBinding binding_pageError = PageErrorBinding.bind(pageError);

      // Casting to FrameLayout fails with ClassCastException if the layout root has another type.
      return new FragmentMyGiftsBinding((FrameLayout) rootView, giftsList, binding_pageProgress,
          binding_pageError);
    }
    // Resolves the failing id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
