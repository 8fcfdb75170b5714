/*
 * Exposes a TextView root through a public non-final field that has no constructor, inflate or
 * bind.
 */
package ru.lorrevio.client.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolbarV2TitleBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
