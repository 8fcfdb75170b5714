/*
 * Wraps the call video layout, whose root is a DraggableMediaLayout, in an object that holds
 * direct references to the small-video stub container and the large and small render containers.
 * inflate builds the layout from resources and hands it to bind. bind looks up each child once by
 * id and either returns the filled binding or throws, naming the first id it could not find. The
 * root fills both rootView and mediaLayout, so those two fields hold the same object.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.call.widgets.DraggableMediaLayout;

public final class FragmentV3CallVideoViewsBinding implements ViewBinding {
  @NonNull
  public final DraggableMediaLayout rootView;

  /**
   * Same instance as rootView: bind casts the root once and passes that one view for both
   * parameters.
   */
  @NonNull
  public final DraggableMediaLayout mediaLayout;

  @NonNull
  public final FrameLayout videoContainerSmallStub;

  @NonNull
  public final ConstraintLayout videoRenderLarge;

  @NonNull
  public final ConstraintLayout videoRenderSmall;

  public FragmentV3CallVideoViewsBinding(@NonNull DraggableMediaLayout rootView,
      @NonNull DraggableMediaLayout mediaLayout, @NonNull FrameLayout videoContainerSmallStub,
      @NonNull ConstraintLayout videoRenderLarge, @NonNull ConstraintLayout videoRenderSmall) {
    this.rootView = rootView;
    this.mediaLayout = mediaLayout;
    this.videoContainerSmallStub = videoContainerSmallStub;
    this.videoRenderLarge = videoRenderLarge;
    this.videoRenderSmall = videoRenderSmall;
  }

  @Override
  @NonNull
  public DraggableMediaLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3CallVideoViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than parent, which is
    // what bind needs; parent only lends layout params, and the addView below does the attaching
    // when asked.
    View root = inflater.inflate(R.layout.fragment_v3_call_video_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3CallVideoViewsBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view error.
      DraggableMediaLayout mediaLayout = (DraggableMediaLayout) rootView;

      id = R.id.video_container_small_stub;
      FrameLayout videoContainerSmallStub = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerSmallStub == null) {
        break missingId;
      }

      id = R.id.video_render_large;
      ConstraintLayout videoRenderLarge = ViewBindings.findChildViewById(rootView, id);
      if (videoRenderLarge == null) {
        break missingId;
      }

      id = R.id.video_render_small;
      ConstraintLayout videoRenderSmall = ViewBindings.findChildViewById(rootView, id);
      if (videoRenderSmall == null) {
        break missingId;
      }

      return new FragmentV3CallVideoViewsBinding((DraggableMediaLayout) rootView, mediaLayout,
          videoContainerSmallStub, videoRenderLarge, videoRenderSmall);
    }
    // getResourceName gives the package:type/entry form; for example, a missing video_render_small
    // yields a message ending in id/video_render_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
