/*
 * Wraps the visited countries layout, whose ConstraintLayout root is the only view kept. inflate
 * builds the tree and bind casts its root; no child ids are looked up, so binding cannot fail on a
 * missing view.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.R;

/**
 * Visited countries block of a profile.
 */
public final class VisitedCountriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public VisitedCountriesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Gives callers the root as a ConstraintLayout, so they need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitedCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.visited_countries, parent, false);
    // Attaching must come after inflation so that bind receives the layout root; a null parent
    // here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitedCountriesBinding bind(@NonNull View rootView) {
    // The cast is the only check, and it throws ClassCastException for a root of another class.
    return new VisitedCountriesBinding((ConstraintLayout) rootView);
  }
}
