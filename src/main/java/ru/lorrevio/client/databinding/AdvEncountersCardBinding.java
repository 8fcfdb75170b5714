/*
 * Binds an already-inflated ad card whose InterceptTouchConstraintLayout root holds two
 * FrameLayouts, the ad container and the ad-hide group, plus a ProgressBar. bind finds the three
 * children by id in that order and stops at the first one absent. It reports that child through
 * the resource name of the id it was searching for.
 */
package ru.lorrevio.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.encounters.widget.InterceptTouchConstraintLayout;

public final class AdvEncountersCardBinding implements ViewBinding {
  @NonNull
  public final InterceptTouchConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adHideGroup;

  @NonNull
  public final InterceptTouchConstraintLayout cardLayout;

  @NonNull
  public final ProgressBar progressBar;

  public AdvEncountersCardBinding(@NonNull final InterceptTouchConstraintLayout rootView,
      @NonNull final FrameLayout adContainer, @NonNull final FrameLayout adHideGroup,
      @NonNull final InterceptTouchConstraintLayout cardLayout,
      @NonNull final ProgressBar progressBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adHideGroup = adHideGroup;
    this.cardLayout = cardLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public InterceptTouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvEncountersCardBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    // Order matters for the error. If ad_container and progress are both absent, id is still
    // R.id.ad_container when the block exits, so only that name appears in the message.
    missingId: {
      id = R.id.ad_container;
      final FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_hide_group;
      final FrameLayout adHideGroup = ViewBindings.findChildViewById(rootView, id);
      if (adHideGroup == null) {
        break missingId;
      }

      // The card layout is the root view itself, so it adds no lookup, and the binding holds the
      // same object in both rootView and cardLayout.
      final InterceptTouchConstraintLayout cardLayout = (InterceptTouchConstraintLayout) rootView;

      id = R.id.progress;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new AdvEncountersCardBinding((InterceptTouchConstraintLayout) rootView, adContainer,
          adHideGroup, cardLayout, progressBar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
