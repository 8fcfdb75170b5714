/*
 * Binds a layout that exposes no child views, only its LinearLayout root. inflate creates the tree
 * from its resource, and bind wraps the root without doing any id lookups.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.R;

/**
 * About-me field of the account.
 */
public final class ItemAccountDatingFieldAboutMeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemAccountDatingFieldAboutMeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountDatingFieldAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.item_account_dating_field_about_me, parent, false);
    // parent must be non-null whenever attachToParent is true, because the root is added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountDatingFieldAboutMeBinding bind(@NonNull View rootView) {
    // No children are checked, so the only failure is a ClassCastException when the root is not a
    // LinearLayout.
    return new ItemAccountDatingFieldAboutMeBinding((LinearLayout) rootView);
  }
}
