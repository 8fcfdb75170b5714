/*
 * Binds a layout with a LinearLayout root and two included layouts, a toolbar and a banner, each
 * wrapped in its own nested binding. inflate builds the views unattached and calls bind. bind
 * looks up include_toolbar, then include_x3_banner, and binds each as soon as it is found. It
 * throws NullPointerException with the first missing id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentFeaturedPhotoX3BannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the include_toolbar id, not by a toolbar id.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final FeaturedPhotoX3BigBannerBinding x3Banner;

  public FragmentFeaturedPhotoX3BannerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewToolbarBinding toolbar, @NonNull FeaturedPhotoX3BigBannerBinding x3Banner) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.x3Banner = x3Banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturedPhotoX3BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_featured_photo_x3_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedPhotoX3BannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the banner lookup, so its nested bind runs even if the banner
      // id turns out to be missing.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      id = R.id.include_x3_banner;
      View x3Banner = ViewBindings.findChildViewById(rootView, id);
      if (x3Banner == null) {
        break missingId;
      }
      FeaturedPhotoX3BigBannerBinding binding_x3Banner = FeaturedPhotoX3BigBannerBinding.bind(x3Banner);

      // The root must be a LinearLayout for this cast.
      return new FragmentFeaturedPhotoX3BannerBinding((LinearLayout) rootView, binding_toolbar,
          binding_x3Banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
