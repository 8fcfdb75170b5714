/*
 * Binds the interests screen layout: inflate creates the view tree and bind looks up sixteen
 * required views, storing them in final fields next to the root. The lookups form one chain in
 * which a view nested in a container is searched only under that container, so the container is
 * found first. The progress indicator is found as a plain view and wrapped in its own
 * PageProgressAnimBinding. Any missing view stops the chain and raises a NullPointerException
 * naming its id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.mvp.interests.widget.InterestsFlowLayout;

/**
 * Interests editor: the chosen interests, a search with suggestions and popular interests.
 */
public final class InterestsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout scrollContent;

  /**
   * Custom flow layout type; the view found under interests_container must be an
   * InterestsFlowLayout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final InterestsFlowLayout interestsContainer;

  @NonNull
  public final FrameLayout otterCloseInterestsContainer;

  /**
   * Typed as a plain View; bind finds it under otterCloseInterestsContainer, not under the root.
   */
  @NonNull
  public final View otterCloseInterests;

  @NonNull
  public final FrameLayout innerCloseInterestsContainer;

  @NonNull
  public final View innerCloseInterests;

  /**
   * Material text input wrapper; findInterest is resolved inside it rather than from the root.
   */
  @NonNull
  public final TextInputLayout findInterestLayout;

  @NonNull
  public final EditText findInterest;

  @NonNull
  public final TextView findInterestDescription;

  @NonNull
  public final Button addInterestButton;

  @NonNull
  public final LinearLayout notFoundContainer;

  @NonNull
  public final TextView popularTitle;

  @NonNull
  public final LinearLayout searchInterestsContainer;

  /**
   * A nested binding rather than a view, built from the view with id page_progress.
   */
  @NonNull
  public final PageProgressAnimBinding pageProgress;

  /**
   * Stores the references as given with no checks; the NonNull annotations are only hints for
   * tools, so bind is the path that ensures every field is set.
   */
  public InterestsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentContainer,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout scrollContent,
      @NonNull InterestsFlowLayout interestsContainer,
      @NonNull FrameLayout otterCloseInterestsContainer, @NonNull View otterCloseInterests,
      @NonNull FrameLayout innerCloseInterestsContainer, @NonNull View innerCloseInterests,
      @NonNull TextInputLayout findInterestLayout, @NonNull EditText findInterest,
      @NonNull TextView findInterestDescription, @NonNull Button addInterestButton,
      @NonNull LinearLayout notFoundContainer, @NonNull TextView popularTitle,
      @NonNull LinearLayout searchInterestsContainer,
      @NonNull PageProgressAnimBinding pageProgress) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.scrollContent = scrollContent;
    this.interestsContainer = interestsContainer;
    this.otterCloseInterestsContainer = otterCloseInterestsContainer;
    this.otterCloseInterests = otterCloseInterests;
    this.innerCloseInterestsContainer = innerCloseInterestsContainer;
    this.innerCloseInterests = innerCloseInterests;
    this.findInterestLayout = findInterestLayout;
    this.findInterest = findInterest;
    this.findInterestDescription = findInterestDescription;
    this.addInterestButton = addInterestButton;
    this.notFoundContainer = notFoundContainer;
    this.popularTitle = popularTitle;
    this.searchInterestsContainer = searchInterestsContainer;
    this.pageProgress = pageProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.interests, parent, false);
    // attachToParent true needs a non-null parent, since the root is added here rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestsBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    // Each step overwrites id before its lookup, so after a break id holds exactly the view that
    // was missing. Example: if popular_title is absent, every earlier lookup has passed, id is
    // R.id.popular_title, and search_interests_container and page_progress are never looked up.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.interests_container;
      InterestsFlowLayout interestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (interestsContainer == null) {
        break missingId;
      }

      id = R.id.otter_close_interests_container;
      FrameLayout otterCloseInterestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (otterCloseInterestsContainer == null) {
        break missingId;
      }

      // Searched inside its container, so otter_close_interests must sit under
      // otter_close_interests_container; the same id placed elsewhere in the layout counts as
      // missing.
      id = R.id.otter_close_interests;
      View otterCloseInterests = ViewBindings.findChildViewById(otterCloseInterestsContainer, id);
      if (otterCloseInterests == null) {
        break missingId;
      }

      id = R.id.inner_close_interests_container;
      FrameLayout innerCloseInterestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerCloseInterestsContainer == null) {
        break missingId;
      }

      // Same rule as above: inner_close_interests must be a descendant of
      // inner_close_interests_container.
      id = R.id.inner_close_interests;
      View innerCloseInterests = ViewBindings.findChildViewById(innerCloseInterestsContainer, id);
      if (innerCloseInterests == null) {
        break missingId;
      }

      id = R.id.find_interest_layout;
      TextInputLayout findInterestLayout = ViewBindings.findChildViewById(rootView, id);
      if (findInterestLayout == null) {
        break missingId;
      }

      // Looked up within findInterestLayout, so the edit text must be a descendant of that text
      // input layout.
      id = R.id.find_interest;
      EditText findInterest = ViewBindings.findChildViewById(findInterestLayout, id);
      if (findInterest == null) {
        break missingId;
      }

      id = R.id.find_interest_description;
      TextView findInterestDescription = ViewBindings.findChildViewById(rootView, id);
      if (findInterestDescription == null) {
        break missingId;
      }

      id = R.id.add_interest_button;
      Button addInterestButton = ViewBindings.findChildViewById(rootView, id);
      if (addInterestButton == null) {
        break missingId;
      }

      id = R.id.not_found_container;
      LinearLayout notFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (notFoundContainer == null) {
        break missingId;
      }

      id = R.id.popular_title;
      TextView popularTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularTitle == null) {
        break missingId;
      }

      id = R.id.search_interests_container;
      LinearLayout searchInterestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchInterestsContainer == null) {
        break missingId;
      }

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      // Here the view only has to exist; PageProgressAnimBinding.bind then resolves the nested
      // layout's own views from it.
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      // The root is cast to FrameLayout only after all lookups succeed, so a root of another type
      // gives ClassCastException rather than the missing-id error.
      return new InterestsBinding((FrameLayout) rootView, contentContainer, scrollView,
          scrollContent, interestsContainer, otterCloseInterestsContainer, otterCloseInterests,
          innerCloseInterestsContainer, innerCloseInterests, findInterestLayout, findInterest,
          findInterestDescription, addInterestButton, notFoundContainer, popularTitle,
          searchInterestsContainer, binding_pageProgress);
    }
    // Reached only by a break; the name comes back in package:type/entry form, so the message
    // points to the exact id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
