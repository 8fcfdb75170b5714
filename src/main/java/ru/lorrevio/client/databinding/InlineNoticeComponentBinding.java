/*
 * Exposes an InlineNoticeStub root view through getRoot; rootView is public and not final, so any
 * code can assign it directly.
 */
package ru.lorrevio.client.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.v3.ui.notice.InlineNoticeStub;

public final class InlineNoticeComponentBinding implements ViewBinding {
  @NonNull
  public InlineNoticeStub rootView;

  @Override
  @NonNull
  public InlineNoticeStub getRoot() {
    return rootView;
  }
}
