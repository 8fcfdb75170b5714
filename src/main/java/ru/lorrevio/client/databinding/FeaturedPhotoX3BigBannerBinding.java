/*
 * Binds a banner layout: a LinearLayout root with title and description texts, two button texts
 * and a TimerWidget. bind is the class's only factory, so callers pass a view that is already
 * inflated. It resolves description, first_button, second_button, timerWidget and title in that
 * order and throws naming the first id it cannot find.
 */
package ru.lorrevio.client.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.widget.TimerWidget;

public final class FeaturedPhotoX3BigBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final TimerWidget timerWidget;

  @NonNull
  public final TextView title;

  public FeaturedPhotoX3BigBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView firstButton,
      @NonNull TextView secondButton, @NonNull TimerWidget timerWidget,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.timerWidget = timerWidget;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The checks follow alphabetical order of id name, which puts timerWidget between second_button
   * and title. For example, if first_button and title are both absent, the message names
   * first_button.
   */
  @NonNull
  public static FeaturedPhotoX3BigBannerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.first_button;
      TextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      TextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.timerWidget;
      // The TimerWidget type is checked on assignment, so a view of another class under this id
      // throws ClassCastException rather than the missing-id error.
      TimerWidget timerWidget = ViewBindings.findChildViewById(rootView, id);
      if (timerWidget == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every child was found; the root itself must be a LinearLayout or this cast throws
      // ClassCastException.
      return new FeaturedPhotoX3BigBannerBinding((LinearLayout) rootView, description, firstButton,
          secondButton, timerWidget, title);
    }
    // The resource name of the failing id, in the form package:id/name, becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
