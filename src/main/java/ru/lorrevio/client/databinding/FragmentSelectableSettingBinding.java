/*
 * Binds the selectable setting layout: a RecyclerView of values and an included progress page
 * wrapped in PageProgressAnimBinding. inflate creates the tree and calls bind, which throws on the
 * first missing id instead of returning a partial binding.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * A setting with selectable values.
 */
public final class FragmentSelectableSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView settingsList;

  /**
   * Holds the same binding type other screens expose as pageProgress, but it is found under
   * progress_layout, not page_progress.
   */
  @NonNull
  public final PageProgressAnimBinding progressLayout;

  public FragmentSelectableSettingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView settingsList, @NonNull PageProgressAnimBinding progressLayout) {
    this.rootView = rootView;
    this.settingsList = settingsList;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectableSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_selectable_setting, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectableSettingBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    // A failed lookup breaks out with id still set to that view, and the exception below is thrown
    // only from that path.
    missingId: {
      id = R.id.settings_list;
      RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The included layout's binding may itself throw for its own missing children.
      PageProgressAnimBinding binding_progressLayout = PageProgressAnimBinding.bind(progressLayout);

      return new FragmentSelectableSettingBinding((FrameLayout) rootView, settingsList,
          binding_progressLayout);
    }
    // For example, a missing list gives a message ending in package:id/settings_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
