/*
 * Binds a LinearLayout that holds three AppCompatSpinners for day, month and year. inflate
 * inflates R.layout.datapicker_layout and passes the root to bind. bind finds each spinner by id
 * in that order, then either returns a binding with all three or throws NullPointerException
 * naming the first one missing.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class DatapickerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner daySpinner;

  @NonNull
  public final AppCompatSpinner monthSpinner;

  @NonNull
  public final AppCompatSpinner yearSpinner;

  public DatapickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner daySpinner, @NonNull AppCompatSpinner monthSpinner,
      @NonNull AppCompatSpinner yearSpinner) {
    this.rootView = rootView;
    this.daySpinner = daySpinner;
    this.monthSpinner = monthSpinner;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatapickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datapicker_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatapickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids: daySpinner comes from spinner_day, and month and year
      // follow the same pattern.
      id = R.id.spinner_day;
      AppCompatSpinner daySpinner = ViewBindings.findChildViewById(rootView, id);
      if (daySpinner == null) {
        break missingId;
      }

      id = R.id.spinner_month;
      AppCompatSpinner monthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthSpinner == null) {
        break missingId;
      }

      // If only spinner_year is missing, the two earlier lookups succeed and the error names
      // spinner_year.
      id = R.id.spinner_year;
      AppCompatSpinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      // Reached only after all three spinners are found; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new DatapickerLayoutBinding((LinearLayout) rootView, daySpinner, monthSpinner,
          yearSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
