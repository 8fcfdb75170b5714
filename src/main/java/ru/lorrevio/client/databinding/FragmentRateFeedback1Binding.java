/*
 * Binds the fragment_rate_feedback_1 layout: a LinearLayout root holding a category RecyclerView,
 * a content LinearLayout, and two included views wrapped in their own bindings, PageErrorBinding
 * for error and PageProgressAnimBinding for progress. inflate builds the tree, optionally attaches
 * it, and passes the root to bind. bind resolves the four children in field order and constructs
 * the binding once all are found.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentRateFeedback1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final LinearLayout content;

  /**
   * Nested bindings hold the included error and progress views; their inner views are reached
   * through these objects.
   */
  @NonNull
  public final PageErrorBinding error;

  @NonNull
  public final PageProgressAnimBinding progress;

  public FragmentRateFeedback1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull LinearLayout content,
      @NonNull PageErrorBinding error, @NonNull PageProgressAnimBinding progress) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.content = content;
    this.error = error;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateFeedback1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rate_feedback_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateFeedback1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The error binding is created before progress is checked, so a missing progress still
      // throws after this nested bind has run.
      PageErrorBinding binding_error = PageErrorBinding.bind(error);

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_progress = PageProgressAnimBinding.bind(progress);

      return new FragmentRateFeedback1Binding((LinearLayout) rootView, categoryList, content,
          binding_error, binding_progress);
    }
    // id names the first child that was missing; for example, with both error and progress absent
    // the message ends in id/error, because the block is left at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
