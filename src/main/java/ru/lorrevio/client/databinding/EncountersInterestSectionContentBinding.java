/*
 * Wraps the inflated encounters_interest_section_content layout, whose root is itself an
 * InterestsFlowLayout, so rootView and interestsLayout hold the same view. Callers either use
 * inflate, which builds the view and hands it to bind, or call bind on a view they already have.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.mvp.interests.widget.InterestsFlowLayout;

public final class EncountersInterestSectionContentBinding implements ViewBinding {
  @NonNull
  public final InterestsFlowLayout rootView;

  @NonNull
  public final InterestsFlowLayout interestsLayout;

  public EncountersInterestSectionContentBinding(@NonNull InterestsFlowLayout rootView,
      @NonNull InterestsFlowLayout interestsLayout) {
    this.rootView = rootView;
    this.interestsLayout = interestsLayout;
  }

  @Override
  @NonNull
  public InterestsFlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncountersInterestSectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from it without
    // attaching the view. Attaching happens only below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.encounters_interest_section_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncountersInterestSectionContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The flow layout is the root itself, so no child lookup is needed, and a root of any other
    // type throws ClassCastException here.
    InterestsFlowLayout view = (InterestsFlowLayout) rootView;
    return new EncountersInterestSectionContentBinding((InterestsFlowLayout) rootView, view);
  }
}
