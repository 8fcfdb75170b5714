/*
 * Binds the encounters settings layout into eight looked-up views plus two nested bindings, under
 * a ConstraintLayout root. inflate builds the tree from R.layout.encounters_settings, and bind
 * resolves each id in turn. The four selector widgets are searched inside contentContainer, so
 * they must sit below it. The toolbar, submit button, progress frame and the two included pages
 * are searched from the root, and each included page is wrapped in its own binding. Any missing
 * view makes bind throw a NullPointerException naming it.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.progress.ProgressButton;
import ru.lorrevio.client.v2.view.component.GenderSelectWidget;
import ru.lorrevio.client.v2.view.component.LocationSelectWidget;
import ru.lorrevio.client.v2.view.component.RangeSelectWidget;

/**
 * Encounters search settings: gender, age, height and location selectors with a save button, or
 * the progress and error pages.
 */
public final class EncountersSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final GenderSelectWidget genderSelect;

  @NonNull
  public final RangeSelectWidget ageRange;

  @NonNull
  public final RangeSelectWidget heightRange;

  @NonNull
  public final LocationSelectWidget locationSelect;

  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final FrameLayout progressView;

  /**
   * Binding of the included progress page, built from the view found under id page_progress; its
   * views are reached through it.
   */
  @NonNull
  public final PageProgressAnimBinding pageProgress;

  @NonNull
  public final PageErrorBinding pageError;

  public EncountersSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout contentContainer, @NonNull GenderSelectWidget genderSelect,
      @NonNull RangeSelectWidget ageRange, @NonNull RangeSelectWidget heightRange,
      @NonNull LocationSelectWidget locationSelect, @NonNull ProgressButton submitButton,
      @NonNull FrameLayout progressView, @NonNull PageProgressAnimBinding pageProgress,
      @NonNull PageErrorBinding pageError) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentContainer = contentContainer;
    this.genderSelect = genderSelect;
    this.ageRange = ageRange;
    this.heightRange = heightRange;
    this.locationSelect = locationSelect;
    this.submitButton = submitButton;
    this.progressView = progressView;
    this.pageProgress = pageProgress;
    this.pageError = pageError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncountersSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.encounters_settings, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncountersSettingsBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // contentContainer must be found before the next four lookups, because they use it as their
      // search root.
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.gender_select;
      // Because the search starts at contentContainer, a gender_select outside it is not found
      // even if it exists elsewhere under the root, and bind throws.
      GenderSelectWidget genderSelect = ViewBindings.findChildViewById(contentContainer, id);
      if (genderSelect == null) {
        break missingId;
      }

      id = R.id.age_range;
      RangeSelectWidget ageRange = ViewBindings.findChildViewById(contentContainer, id);
      if (ageRange == null) {
        break missingId;
      }

      id = R.id.height_range;
      RangeSelectWidget heightRange = ViewBindings.findChildViewById(contentContainer, id);
      if (heightRange == null) {
        break missingId;
      }

      id = R.id.location_select;
      LocationSelectWidget locationSelect = ViewBindings.findChildViewById(contentContainer, id);
      if (locationSelect == null) {
        break missingId;
      }

      // Searching returns to the root here, so submit_button can sit outside contentContainer.
      id = R.id.submit_button;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.progress_view;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.page_progress;
      // Fetched as a plain View because it is the root of an included layout; it is wrapped in its
      // binding just below.
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.page_error;
      View pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }
      // Built only after the progress page lookup has succeeded, so both nested bindings are
      // complete before the constructor runs.
      PageErrorBinding binding_pageError = PageErrorBinding.bind(pageError);

      return new EncountersSettingsBinding((ConstraintLayout) rootView, toolbar, contentContainer,
          genderSelect, ageRange, heightRange, locationSelect, submitButton, progressView,
          binding_pageProgress, binding_pageError);
    }
    // For example, if location_select is missing from contentContainer, the three selector lookups
    // before it have passed. id then holds R.id.location_select, and the message ends in
    // id/location_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
