package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Geo restrictions screen: the message block (title, description and buttons looked up by id) is
 * shown instead of the page progress, under a holder of the toolbar.
 */
public final class FragmentGeoRestrictoinsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout geoContainer;

  @NonNull
  public final PageProgressAnimBinding pageProgress;

  @NonNull
  public final FrameLayout toolbarHolder;

  public FragmentGeoRestrictoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout geoContainer, @NonNull PageProgressAnimBinding pageProgress,
      @NonNull FrameLayout toolbarHolder) {
    this.rootView = rootView;
    this.geoContainer = geoContainer;
    this.pageProgress = pageProgress;
    this.toolbarHolder = toolbarHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeoRestrictoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_geo_restrictoins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeoRestrictoinsBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.geo_container;
      LinearLayout geoContainer = ViewBindings.findChildViewById(rootView, id);
      if (geoContainer == null) {
        break missingId;
      }

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.toolbar_holder;
      FrameLayout toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }

      return new FragmentGeoRestrictoinsBinding((ConstraintLayout) rootView, geoContainer,
          binding_pageProgress, toolbarHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
