/*
 * Holds the album layout's views under a LinearLayout root so fragment code can reach them
 * directly. inflate creates the tree, attaches it when asked and defers to bind. bind finds the
 * photo list, the included progress animation and the photo block, in that order. The progress
 * view is wrapped in a nested binding, and the first missing child raises a NullPointerException
 * that names it.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Album screen: the photo grid in its block, or the page progress while loading.
 */
public final class FragmentV3AlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Wrapper from PageProgressAnimBinding.bind over the page_progress_anim view.
   */
  @NonNull
  public final PageProgressAnimBinding pageProgressAnim;

  @NonNull
  public final FrameLayout photoBlock;

  public FragmentV3AlbumBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull PageProgressAnimBinding pageProgressAnim, @NonNull FrameLayout photoBlock) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.pageProgressAnim = pageProgressAnim;
    this.photoBlock = photoBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3AlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_album, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this line runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3AlbumBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    // Only a break reaches the code after this block; success returns from within.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.page_progress_anim;
      View pageProgressAnim = ViewBindings.findChildViewById(rootView, id);
      if (pageProgressAnim == null) {
        break missingId;
      }
      // Built before photo_block is looked up.
      PageProgressAnimBinding binding_pageProgressAnim = PageProgressAnimBinding.bind(pageProgressAnim);

      id = R.id.photo_block;
      FrameLayout photoBlock = ViewBindings.findChildViewById(rootView, id);
      if (photoBlock == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other type throws ClassCastException.
      return new FragmentV3AlbumBinding((LinearLayout) rootView, recyclerView,
          binding_pageProgressAnim, photoBlock);
    }
    // Example: with only photo_block missing, the message names photo_block, since id was last set
    // to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
