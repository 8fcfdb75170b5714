/*
 * Typed wrapper for the horoscope layout; only the root is exposed, so inflate creates the tree
 * and bind does nothing but cast its root to ConstraintLayout and store it.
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
 * Horoscope block of a profile.
 */
public final class HoroscopeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HoroscopeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.horoscope, parent, false);
    // attachToParent true assumes parent is non-null; the view is added to it only after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoroscopeBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so the only failure here is a ClassCastException for a root that
    // is not a ConstraintLayout.
    return new HoroscopeBinding((ConstraintLayout) rootView);
  }
}
