/*
 * Binds the fragment_edna_chat layout: a ConstraintLayout root, an inner content container, a
 * fragment container and an included progress layout. inflate creates the tree unattached and
 * calls bind. bind finds the three views in order, turns the included view into its own
 * PageProgressAnimBinding and returns one holder. The first missing id ends binding with a
 * NullPointerException naming it.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentEdnaChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * This is a nested binding rather than a raw view, so callers get the included layout's binding
   * as built by PageProgressAnimBinding.bind.
   */
  @NonNull
  public final PageProgressAnimBinding pageProgress;

  public FragmentEdnaChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer,
      @NonNull FragmentContainerView fragmentContainer, @NonNull PageProgressAnimBinding pageProgress) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.fragmentContainer = fragmentContainer;
    this.pageProgress = pageProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEdnaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_edna_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEdnaChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.page_progress;
      // The include is found as a plain View first, so if it is missing it is reported here with
      // the page_progress id before the nested bind runs.
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      // The cast needs a ConstraintLayout root.
      return new FragmentEdnaChatBinding((ConstraintLayout) rootView, contentContainer,
          fragmentContainer, binding_pageProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
