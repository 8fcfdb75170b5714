/*
 * Binds the auto-delete timer layout. inflate builds it from R.layout.auto_delete_timer and may
 * attach it; bind resolves the timer text and progress bar under a ConstraintLayout root. There is
 * no one-argument inflate, so callers always pass a parent, which may be null, and an attach flag.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Chat row with the auto-delete countdown and its progress.
 */
public final class AutoDeleteTimerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ProgressBar timerProgress;

  public AutoDeleteTimerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView timerText,
      @NonNull ProgressBar timerProgress) {
    this.rootView = rootView;
    this.timerText = timerText;
    this.timerProgress = timerProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoDeleteTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.auto_delete_timer, parent, false);
    // Inflating unattached and adding afterwards keeps root as the layout's own view. Attaching
    // during inflation would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoDeleteTimerBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // This lookup runs only after the text view was found, so if both views are missing the
      // error names timer_text.
      id = R.id.timer_progress;
      ProgressBar timerProgress = ViewBindings.findChildViewById(rootView, id);
      if (timerProgress == null) {
        break missingId;
      }

      return new AutoDeleteTimerBinding((ConstraintLayout) rootView, timerText, timerProgress);
    }
    // id is the last id assigned before the break, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
