/*
 * Inflates or binds the widget_promo_carousel_layout layout: a FrameLayout root that holds a
 * required ViewPager. inflate always inflates unattached and then hands the view to bind. bind
 * finds the pager by id and returns a binding with the root cast to FrameLayout. If the pager is
 * absent, bind throws a NullPointerException whose message names the id.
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
import androidx.viewpager.widget.ViewPager;

import ru.lorrevio.client.R;

public final class WidgetPromoCarouselLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  public WidgetPromoCarouselLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPromoCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params from
    // parent, but defers attaching.
    View root = inflater.inflate(R.layout.widget_promo_carousel_layout, parent, false);
    // When attachToParent is true, parent must not be null. The view is added only after
    // inflation, and before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPromoCarouselLayoutBinding bind(@NonNull View rootView) {
    ViewPager vPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    // A null result means the layout has no view_pager child, and the binding refuses to exist
    // without it.
    if (vPager == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.view_pager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout throws ClassCastException here, after the pager lookup has
    // succeeded.
    return new WidgetPromoCarouselLayoutBinding((FrameLayout) rootView, vPager);
  }
}
