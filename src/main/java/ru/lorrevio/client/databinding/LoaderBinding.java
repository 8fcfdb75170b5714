/*
 * Wraps the loader layout, whose root is a FrameLayout; bind makes no child lookups, so it cannot
 * fail on a missing view, only on a root of another type.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.R;

/**
 * Loading overlay; the root is the loader.
 */
public final class LoaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout loaderView;

  public LoaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loaderView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.loader, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View rootView) {
    // The root itself is this view.
    FrameLayout loaderView = (FrameLayout) rootView;

    // rootView and loaderView are the same object, so either field reaches the same FrameLayout.
    return new LoaderBinding((FrameLayout) rootView, loaderView);
  }
}
