/*
 * Binds a LinearLayout root holding a content area, two spinners with their from and to labels, a
 * ProgressButton and an included title layout wrapped in a ChangeFieldTitleBinding. inflate builds
 * the tree unattached and calls bind. bind looks up all eight ids in field order, binds the
 * include when it is reached, and returns one holder with every reference set. The first id not
 * found stops binding with a NullPointerException that names it.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.progress.ProgressButton;

public final class FragmentListSettingsVariantsRangeToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ageRangePickerLayout;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final AppCompatTextView fromText;

  /**
   * Looked up by save_btn, a name that differs from the field.
   */
  @NonNull
  public final ProgressButton saveButton;

  @NonNull
  public final AppCompatSpinner spinnerFrom;

  @NonNull
  public final AppCompatSpinner spinnerTo;

  /**
   * A nested binding built from the view with id title_l, not a raw view.
   */
  @NonNull
  public final ChangeFieldTitleBinding titleLayout;

  @NonNull
  public final AppCompatTextView toText;

  public FragmentListSettingsVariantsRangeToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ageRangePickerLayout, @NonNull ConstraintLayout contentRoot,
      @NonNull AppCompatTextView fromText, @NonNull ProgressButton saveButton,
      @NonNull AppCompatSpinner spinnerFrom, @NonNull AppCompatSpinner spinnerTo,
      @NonNull ChangeFieldTitleBinding titleLayout, @NonNull AppCompatTextView toText) {
    this.rootView = rootView;
    this.ageRangePickerLayout = ageRangePickerLayout;
    this.contentRoot = contentRoot;
    this.fromText = fromText;
    this.saveButton = saveButton;
    this.spinnerFrom = spinnerFrom;
    this.spinnerTo = spinnerTo;
    this.titleLayout = titleLayout;
    this.toText = toText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListSettingsVariantsRangeToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only provides layout params; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_list_settings_variants_range_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListSettingsVariantsRangeToolbarBinding bind(@NonNull View rootView) {
    // id tracks each lookup in turn. For example, if spinner_to is absent, the five lookups before
    // it succeed, the break leaves id at spinner_to, and the message names it.
    int id;
    missingId: {
      id = R.id.age_range_picker_layout;
      LinearLayout ageRangePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageRangePickerLayout == null) {
        break missingId;
      }

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.from_text;
      AppCompatTextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ProgressButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.spinner_from;
      AppCompatSpinner spinnerFrom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFrom == null) {
        break missingId;
      }

      id = R.id.spinner_to;
      AppCompatSpinner spinnerTo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTo == null) {
        break missingId;
      }

      id = R.id.title_l;
      // The include is fetched as a plain View, so if it is missing it is reported by its own id
      // before ChangeFieldTitleBinding.bind is called.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ChangeFieldTitleBinding binding_titleLayout = ChangeFieldTitleBinding.bind(titleLayout);

      id = R.id.to_text;
      AppCompatTextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentListSettingsVariantsRangeToolbarBinding((LinearLayout) rootView,
          ageRangePickerLayout, contentRoot, fromText, saveButton, spinnerFrom, spinnerTo,
          binding_titleLayout, toText);
    }
    // getResourceName builds the full package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
