/*
 * Binds a layout whose root Toolbar contains a nested shared-contact block. bind requires the
 * shared_contact_info child and throws NullPointerException naming that id if it is absent. It
 * then hands the child to ToolbarSharedContactInfoBinding.bind, so the nested block's own required
 * views are checked too.
 */
package ru.lorrevio.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class ToolbarSharedContactBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarSharedContactInfoBinding sharedContactInfo;

  public ToolbarSharedContactBinding(@NonNull final Toolbar rootView,
      @NonNull final ToolbarSharedContactInfoBinding sharedContactInfo, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.sharedContactInfo = sharedContactInfo;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSharedContactBinding bind(@NonNull final View rootView) {
    final View sharedContactInfo;
    sharedContactInfo = ViewBindings.findChildViewById(rootView, R.id.shared_contact_info);
    if (sharedContactInfo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.shared_contact_info)));
    }
    // Any failure in the nested bind passes straight out of this method, so the error can name an
    // inner id such as contact_icon.
    final ToolbarSharedContactInfoBinding binding_sharedContactInfo = ToolbarSharedContactInfoBinding.bind(sharedContactInfo);
    // The root view itself doubles as the toolbar
    final Toolbar toolbar = (Toolbar) rootView;
    // The same Toolbar reference goes into both rootView and toolbar.
    return new ToolbarSharedContactBinding(toolbar, binding_sharedContactInfo, toolbar);
  }
}
