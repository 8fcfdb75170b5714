/*
 * Wraps the activity_v3_diamonds_showcase layout, whose root is itself a FragmentContainerView, so
 * one view serves as both the binding root and rootContainer. The inflate overloads build the view
 * tree and pass it to bind, which casts the root and creates the binding.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.R;

public final class ActivityV3DiamondsShowcaseBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView rootContainer;

  public ActivityV3DiamondsShowcaseBinding(@NonNull final FragmentContainerView rootView,
      @NonNull final FragmentContainerView rootContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityV3DiamondsShowcaseBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityV3DiamondsShowcaseBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params and the explicit addView
    // below does the adding. For that reason attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_v3_diamonds_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityV3DiamondsShowcaseBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FragmentContainerView, or this cast throws ClassCastException.
    final FragmentContainerView rootContainer = (FragmentContainerView) rootView;
    return new ActivityV3DiamondsShowcaseBinding((FragmentContainerView) rootView, rootContainer);
  }
}
