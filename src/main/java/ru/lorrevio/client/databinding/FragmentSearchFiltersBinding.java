/*
 * Binds the search filters layout: a toolbar container, the filter RecyclerView, and a
 * ProgressButton for saving. It also binds two included layouts for progress and retry, each
 * wrapped in its own binding. inflate builds the tree and calls bind, which looks up five ids in
 * order and throws NullPointerException naming the first missing one. Because the lookups stop at
 * the first failure, one run reports only one missing id even when several are absent.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.progress.ProgressButton;

/**
 * Search filters: the list of filters with a save button, and the loading and retry states.
 */
public final class FragmentSearchFiltersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final RecyclerView filtersRecyclerView;

  @NonNull
  public final ProgressButton saveButton;

  /**
   * Included progress layout, bound through ProgressContainerBinding.bind.
   */
  @NonNull
  public final ProgressContainerBinding progress;

  /**
   * Included retry layout, bound through RetryContainerBinding.bind.
   */
  @NonNull
  public final RetryContainerBinding retryWidget;

  public FragmentSearchFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout toolbarContainer, @NonNull RecyclerView filtersRecyclerView,
      @NonNull ProgressButton saveButton, @NonNull ProgressContainerBinding progress,
      @NonNull RetryContainerBinding retryWidget) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.filtersRecyclerView = filtersRecyclerView;
    this.saveButton = saveButton;
    this.progress = progress;
    this.retryWidget = retryWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_search_filters, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFiltersBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.filters_recycler_view;
      RecyclerView filtersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      // The view under save_button must be a ProgressButton here, while the e-mail change binding
      // reads the same id as a plain Button; each layout must use the matching class.
      ProgressButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Bound immediately, so a missing child inside the progress layout throws before
      // retry_widget is checked.
      ProgressContainerBinding binding_progress = ProgressContainerBinding.bind(progress);

      id = R.id.retry_widget;
      View retryWidget = ViewBindings.findChildViewById(rootView, id);
      if (retryWidget == null) {
        break missingId;
      }
      RetryContainerBinding binding_retryWidget = RetryContainerBinding.bind(retryWidget);

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentSearchFiltersBinding((ConstraintLayout) rootView, toolbarContainer,
          filtersRecyclerView, saveButton, binding_progress, binding_retryWidget);
    }
    // For example, a missing retry widget yields a message ending in package:id/retry_widget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
