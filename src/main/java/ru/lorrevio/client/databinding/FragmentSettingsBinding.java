/*
 * Binds the settings layout: the content RecyclerView and an included progress layout wrapped in
 * LayoutProgressBinding. inflate builds the tree, and bind checks both ids, throwing on the first
 * missing one.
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
 * Settings list.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Found under the id progress, the same id the search filters binding wraps in
   * ProgressContainerBinding; here the included layout must suit LayoutProgressBinding instead.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  public FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvContent,
      @NonNull LayoutProgressBinding progress) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    // Reaching the return means both views were found; any break leaves id naming the missing one.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      // The cast needs a FrameLayout root.
      return new FragmentSettingsBinding((FrameLayout) rootView, rvContent, binding_progress);
    }
    // For example, a missing list gives a message ending in package:id/rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
