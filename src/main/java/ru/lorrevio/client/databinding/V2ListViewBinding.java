/*
 * Exposes a ListView as the view binding root; getRoot returns whatever the public rootView field
 * holds.
 */
package ru.lorrevio.client.databinding;

import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class V2ListViewBinding implements ViewBinding {
  @NonNull
  public ListView rootView;

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }
}
