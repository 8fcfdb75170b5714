/*
 * Binds the fragment_delete_anketa_options layout. inflate creates the tree and hands its root to
 * bind, which finds seven views by id in field order. Two of those views are the included progress
 * and error pages, and bind wraps each in its own binding. The holder exposes the content column,
 * the search visibility block with its title and description, the delete button and the two page
 * states together. Binding returns a full holder or throws a NullPointerException naming the first
 * id it could not find.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Profile deletion options: hide from search instead, or go on to delete, with the progress and
 * error pages.
 */
public final class FragmentDeleteAnketaOptionsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The container for the search visibility option. Its title and description are looked up from
   * rootView, not from this container, so each field is found on its own id.
   */
  @NonNull
  public final LinearLayout searchVisibilityContainer;

  @NonNull
  public final TextView searchVisibilityTitle;

  @NonNull
  public final TextView searchVisibilityDescription;

  @NonNull
  public final Button deleteProfileButton;

  @NonNull
  public final PageProgressAnimBinding pageProgress;

  @NonNull
  public final PageErrorBinding pageError;

  public FragmentDeleteAnketaOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout searchVisibilityContainer,
      @NonNull TextView searchVisibilityTitle, @NonNull TextView searchVisibilityDescription,
      @NonNull Button deleteProfileButton, @NonNull PageProgressAnimBinding pageProgress,
      @NonNull PageErrorBinding pageError) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.searchVisibilityContainer = searchVisibilityContainer;
    this.searchVisibilityTitle = searchVisibilityTitle;
    this.searchVisibilityDescription = searchVisibilityDescription;
    this.deleteProfileButton = deleteProfileButton;
    this.pageProgress = pageProgress;
    this.pageError = pageError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAnketaOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_delete_anketa_options, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAnketaOptionsBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.search_visibility_container;
      // The lookup returns a generic type that is assigned to a LinearLayout. If the view with
      // this id is of another type, the assignment throws a ClassCastException instead of giving
      // null.
      LinearLayout searchVisibilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchVisibilityContainer == null) {
        break missingId;
      }

      id = R.id.search_visibility_title;
      TextView searchVisibilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchVisibilityTitle == null) {
        break missingId;
      }

      id = R.id.search_visibility_description;
      TextView searchVisibilityDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchVisibilityDescription == null) {
        break missingId;
      }

      id = R.id.delete_profile_button;
      Button deleteProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteProfileButton == null) {
        break missingId;
      }

      id = R.id.page_progress;
      // Looked up as a plain View, because page_progress is the root of an included layout that is
      // wrapped right after.
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      // The nested bind runs before page_error is searched, so it has already happened even if
      // that lookup fails.
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.page_error;
      View pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }
      PageErrorBinding binding_pageError = PageErrorBinding.bind(pageError);

      // Reached only when all seven lookups succeeded. The root must be a FrameLayout, or the cast
      // throws a ClassCastException.
      return new FragmentDeleteAnketaOptionsBinding((FrameLayout) rootView, llContent,
          searchVisibilityContainer, searchVisibilityTitle, searchVisibilityDescription,
          deleteProfileButton, binding_pageProgress, binding_pageError);
    }
    // For example, with only delete_profile_button absent, the first four lookups pass, id is
    // R.id.delete_profile_button, and the message names it; the page lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
