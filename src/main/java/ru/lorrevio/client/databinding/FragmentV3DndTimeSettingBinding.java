/*
 * Gives the do-not-disturb time screen typed access to its four spinners, a centered toolbar and a
 * progress page under a ConstraintLayout root. bind first resolves the toolbar and wraps it in a
 * ToolbarCenteredBinding. It then finds the four spinners (start hour and minute, end hour and
 * minute), and finally the progress page, which it wraps in a PageProgressAnimBinding; every
 * search starts from the root. The first absent id ends bind with an exception naming it, so a
 * returned binding has all six references set.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Do-not-disturb time setting: hour and minute spinners for the start and the end.
 */
public final class FragmentV3DndTimeSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarCenteredBinding toolbar;

  @NonNull
  public final Spinner spinnerHoursFrom;

  @NonNull
  public final Spinner spinnerMinutesFrom;

  @NonNull
  public final Spinner spinnerHoursTo;

  @NonNull
  public final Spinner spinnerMinutesTo;

  @NonNull
  public final PageProgressAnimBinding pageProgress;

  public FragmentV3DndTimeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarCenteredBinding toolbar, @NonNull Spinner spinnerHoursFrom,
      @NonNull Spinner spinnerMinutesFrom, @NonNull Spinner spinnerHoursTo,
      @NonNull Spinner spinnerMinutesTo, @NonNull PageProgressAnimBinding pageProgress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.spinnerHoursFrom = spinnerHoursFrom;
    this.spinnerMinutesFrom = spinnerMinutesFrom;
    this.spinnerHoursTo = spinnerHoursTo;
    this.spinnerMinutesTo = spinnerMinutesTo;
    this.pageProgress = pageProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3DndTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_dnd_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3DndTimeSettingBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarCenteredBinding.bind receives the found view, so the toolbar's inner views are
      // resolved by that class before any spinner lookup.
      ToolbarCenteredBinding binding_toolbar = ToolbarCenteredBinding.bind(toolbar);

      id = R.id.spinner_hours_from;
      // Each spinner is looked up from the root rather than from a shared parent, so each may sit
      // anywhere below it.
      Spinner spinnerHoursFrom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHoursFrom == null) {
        break missingId;
      }

      id = R.id.spinner_minutes_from;
      Spinner spinnerMinutesFrom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMinutesFrom == null) {
        break missingId;
      }

      id = R.id.spinner_hours_to;
      Spinner spinnerHoursTo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHoursTo == null) {
        break missingId;
      }

      id = R.id.spinner_minutes_to;
      Spinner spinnerMinutesTo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMinutesTo == null) {
        break missingId;
      }

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      // With all four spinners present but page_progress absent, id holds R.id.page_progress and
      // the message ends in id/page_progress.
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      // Constructor order matches field order: toolbar, the two start spinners, the two end
      // spinners, then the progress binding; the root cast here runs after every lookup.
      return new FragmentV3DndTimeSettingBinding((ConstraintLayout) rootView, binding_toolbar,
          spinnerHoursFrom, spinnerMinutesFrom, spinnerHoursTo, spinnerMinutesTo,
          binding_pageProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, carrying the resource name built on the
    // line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
