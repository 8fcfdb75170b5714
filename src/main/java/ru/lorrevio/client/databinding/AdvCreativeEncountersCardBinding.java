/*
 * Binds an already-inflated ad card view whose root is an InterceptTouchConstraintLayout
 * containing a hide button and a progress bar. bind looks up both children by id and returns a
 * binding in which rootView and cardLayout are the same root object.
 */
package ru.lorrevio.client.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.encounters.widget.InterceptTouchConstraintLayout;

public final class AdvCreativeEncountersCardBinding implements ViewBinding {
  @NonNull
  public final InterceptTouchConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView hideButton;

  @NonNull
  public final InterceptTouchConstraintLayout cardLayout;

  @NonNull
  public final ProgressBar progressBar;

  public AdvCreativeEncountersCardBinding(
      @NonNull final InterceptTouchConstraintLayout rootView,
      @NonNull final AppCompatImageView hideButton,
      @NonNull final InterceptTouchConstraintLayout cardLayout,
      @NonNull final ProgressBar progressBar) {
    this.rootView = rootView;
    this.hideButton = hideButton;
    this.cardLayout = cardLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public InterceptTouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvCreativeEncountersCardBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    // If ad_hide_btn is absent, the block exits before progress is searched, so only the first
    // missing id is reported.
    missingId: {
      id = R.id.ad_hide_btn;
      final AppCompatImageView hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      // cardLayout is the root itself rather than a looked-up child, so it needs no id and cannot
      // be missing. The cast throws ClassCastException if the root is of another type.
      final InterceptTouchConstraintLayout cardLayout = (InterceptTouchConstraintLayout) rootView;

      id = R.id.progress;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new AdvCreativeEncountersCardBinding((InterceptTouchConstraintLayout) rootView,
          hideButton, cardLayout, progressBar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
