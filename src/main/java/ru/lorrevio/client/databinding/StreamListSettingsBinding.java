/*
 * Binds the stream_list_settings layout: a FrameLayout root with a settings RecyclerView and two
 * included sub-layouts for the error and loading states. bind looks up rv_settings, then finds
 * each included root by its include id. It hands each found view to the nested binding's own bind,
 * which does its own lookups. errorLoading and progressLoading then give typed access to the views
 * inside.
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
 * Stream list settings.
 */
public final class StreamListSettingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSettings;

  /**
   * Nested binding over the included error layout; its root is the view with id error_loading.
   */
  @NonNull
  public final StreamListErrorBinding errorLoading;

  @NonNull
  public final StreamListProgressBinding progressLoading;

  public StreamListSettingsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSettings,
      @NonNull StreamListErrorBinding errorLoading,
      @NonNull StreamListProgressBinding progressLoading) {
    this.rootView = rootView;
    this.rvSettings = rvSettings;
    this.errorLoading = errorLoading;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamListSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.stream_list_settings, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamListSettingsBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rv_settings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      id = R.id.error_loading;
      View errorLoading = ViewBindings.findChildViewById(rootView, id);
      if (errorLoading == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from there and names btn_refresh, not
      // error_loading; the nested bind also requires the included root to be a LinearLayout.
      StreamListErrorBinding binding_errorLoading = StreamListErrorBinding.bind(errorLoading);

      id = R.id.progress_loading;
      View progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }
      StreamListProgressBinding binding_progressLoading = StreamListProgressBinding.bind(progressLoading);

      return new StreamListSettingsBinding((FrameLayout) rootView, rvSettings, binding_errorLoading,
          binding_progressLoading);
    }
    // Names the first of rv_settings, error_loading or progress_loading that was absent. For
    // example, a missing progress_loading is reported only after the error layout has already been
    // bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
