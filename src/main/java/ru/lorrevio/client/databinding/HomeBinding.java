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
import ru.lorrevio.client.v2.view.home.NonSwipableViewPager;

/**
 * Home screen: the pager of the main sections, the geo restrictions container and the error page.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @Nullable
  public final NonSwipableViewPager pager;

  @NonNull
  public final FrameLayout geoContainer;

  @NonNull
  public final PageErrorV2Binding pageErrorV2;

  public HomeBinding(@NonNull FrameLayout rootView, @Nullable NonSwipableViewPager pager,
      @NonNull FrameLayout geoContainer, @NonNull PageErrorV2Binding pageErrorV2) {
    this.rootView = rootView;
    this.pager = pager;
    this.geoContainer = geoContainer;
    this.pageErrorV2 = pageErrorV2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.pager;
      NonSwipableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      // Optional: a layout without it binds to null.

      id = R.id.geo_container;
      FrameLayout geoContainer = ViewBindings.findChildViewById(rootView, id);
      if (geoContainer == null) {
        break missingId;
      }

      id = R.id.page_error_v2;
      View pageErrorV2 = ViewBindings.findChildViewById(rootView, id);
      if (pageErrorV2 == null) {
        break missingId;
      }
      PageErrorV2Binding binding_pageErrorV2 = PageErrorV2Binding.bind(pageErrorV2);

      return new HomeBinding((FrameLayout) rootView, pager, geoContainer, binding_pageErrorV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
