/*
 * Binds the profile-fill interrupt screen: a LinearLayout root with a ConstraintLayout content
 * area, continue and stop ProgressButtons, and four included sub-layouts, each wrapped in its own
 * binding. inflate builds the tree and calls bind, which looks up every child in alphabetical
 * order of id name. For each include, bind first finds the child view and then hands it to that
 * include's own bind. The first missing id at this level stops the method with a
 * NullPointerException, so a returned binding has every field set.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.progress.ProgressButton;

public final class FillProfileInterruptFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ProgressButton continueBtn;

  /**
   * A nested binding for the description_l include, which gives access to that sub-layout's own
   * views through one field.
   */
  @NonNull
  public final ChangeFieldDescriptionBinding descriptionL;

  @NonNull
  public final PageErrorBinding pageError;

  @NonNull
  public final PageProgressAnimBinding pageProgress;

  @NonNull
  public final ProgressButton stopBtn;

  @NonNull
  public final ChangeFieldTitleBinding titleL;

  /**
   * Receives the plain views and the nested bindings that bind has already built, and stores them
   * without checks.
   */
  public FillProfileInterruptFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull ProgressButton continueBtn,
      @NonNull ChangeFieldDescriptionBinding descriptionL, @NonNull PageErrorBinding pageError,
      @NonNull PageProgressAnimBinding pageProgress, @NonNull ProgressButton stopBtn,
      @NonNull ChangeFieldTitleBinding titleL) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.continueBtn = continueBtn;
    this.descriptionL = descriptionL;
    this.pageError = pageError;
    this.pageProgress = pageProgress;
    this.stopBtn = stopBtn;
    this.titleL = titleL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillProfileInterruptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the view when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fill_profile_interrupt_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillProfileInterruptFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      ProgressButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.description_l;
      // Includes are found as a plain View and passed to the include's own bind, which does the
      // type cast and the lookups inside that sub-layout.
      View descriptionL = ViewBindings.findChildViewById(rootView, id);
      if (descriptionL == null) {
        break missingId;
      }
      // Each nested bind runs right after its include is found, so it runs before later ids such
      // as page_error are checked, and any exception it raises ends the method before those
      // lookups.
      ChangeFieldDescriptionBinding binding_descriptionL = ChangeFieldDescriptionBinding.bind(descriptionL);

      id = R.id.page_error;
      View pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }
      PageErrorBinding binding_pageError = PageErrorBinding.bind(pageError);

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.stop_btn;
      ProgressButton stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      id = R.id.title_l;
      View titleL = ViewBindings.findChildViewById(rootView, id);
      if (titleL == null) {
        break missingId;
      }
      ChangeFieldTitleBinding binding_titleL = ChangeFieldTitleBinding.bind(titleL);

      // All seven lookups succeeded. The root is then cast to LinearLayout, and any other root
      // type throws ClassCastException.
      return new FillProfileInterruptFragmentBinding((LinearLayout) rootView, contentRoot,
          continueBtn, binding_descriptionL, binding_pageError, binding_pageProgress, stopBtn,
          binding_titleL);
    }
    // For example, if stop_btn and title_l are both missing, the message names stop_btn because it
    // is checked first. If content_root is missing, no other child is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
