/*
 * Binds the fragment_profile_sharing layout: a FrameLayout root holding an included progress view
 * and a RecyclerView. inflate builds and optionally attaches the tree, then delegates to bind.
 * bind first wraps page_progress in a PageProgressAnimBinding and then finds profile_sharing_list
 * before constructing. A missing child aborts with a NullPointerException naming its id.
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

public final class FragmentProfileSharingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding for the included page_progress view rather than the view itself.
   */
  @NonNull
  public final PageProgressAnimBinding pageProgress;

  @NonNull
  public final RecyclerView profileSharingList;

  public FragmentProfileSharingBinding(@NonNull FrameLayout rootView,
      @NonNull PageProgressAnimBinding pageProgress, @NonNull RecyclerView profileSharingList) {
    this.rootView = rootView;
    this.pageProgress = pageProgress;
    this.profileSharingList = profileSharingList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSharingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      // The nested binding is built before profile_sharing_list is checked, so it is created even
      // when bind then throws for a missing list.
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.profile_sharing_list;
      RecyclerView profileSharingList = ViewBindings.findChildViewById(rootView, id);
      if (profileSharingList == null) {
        break missingId;
      }

      // Casting assumes the layout root is a FrameLayout; another root type throws
      // ClassCastException.
      return new FragmentProfileSharingBinding((FrameLayout) rootView, binding_pageProgress,
          profileSharingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
