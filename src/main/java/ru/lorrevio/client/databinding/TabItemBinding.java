package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Tab of a tab row: its title, the selection indicator and the group mark.
 */
public final class TabItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout tab;

  @NonNull
  public final TextView title;

  @NonNull
  public final View indicator;

  @NonNull
  public final View groupDecor;

  public TabItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout tab,
      @NonNull TextView title, @NonNull View indicator, @NonNull View groupDecor) {
    this.rootView = rootView;
    this.tab = tab;
    this.title = title;
    this.indicator = indicator;
    this.groupDecor = groupDecor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      // The root itself is this view.
      FrameLayout tab = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.group_decor;
      View groupDecor = ViewBindings.findChildViewById(rootView, id);
      if (groupDecor == null) {
        break missingId;
      }

      return new TabItemBinding((FrameLayout) rootView, tab, title, indicator, groupDecor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
