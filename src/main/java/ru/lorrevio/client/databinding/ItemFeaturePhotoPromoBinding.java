/*
 * Binds the feature-photo promo item with only its FrameLayout root exposed: inflate builds the
 * item, attaches it when asked, and hands it to bind, which casts and wraps it.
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
 * Feature-photo promo item of the account events promos.
 */
public final class ItemFeaturePhotoPromoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemFeaturePhotoPromoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturePhotoPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.item_feature_photo_promo, parent, false);
    // attachToParent true needs a non-null parent, since the root is added to it here rather than
    // by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturePhotoPromoBinding bind(@NonNull View rootView) {
    // The cast is the only check made; a root of another type throws ClassCastException.
    return new ItemFeaturePhotoPromoBinding((FrameLayout) rootView);
  }
}
