/*
 * Binds the views of the fragment_field_number_range layout: an included title, two NumberPicker
 * widgets for the from and to values, and three labels. inflate creates the tree and passes it to
 * bind. bind checks the required ids in a fixed order and throws on the first absent one, so a
 * returned object always has every field set.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.shawnlin.numberpicker.NumberPicker;

import ru.lorrevio.client.R;

/**
 * Number range field: from and to pickers under a title.
 */
public final class FragmentFieldNumberRangeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wrapper for the included title layout, built by ChangeFieldTitleBinding.bind from the view
   * found under title_l.
   */
  @NonNull
  public final ChangeFieldTitleBinding titleL;

  @NonNull
  public final NumberPicker numberPickerFrom;

  @NonNull
  public final NumberPicker numberPickerTo;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView unitText;

  public FragmentFieldNumberRangeBinding(@NonNull LinearLayout rootView,
      @NonNull ChangeFieldTitleBinding titleL, @NonNull NumberPicker numberPickerFrom,
      @NonNull NumberPicker numberPickerTo, @NonNull TextView fromText, @NonNull TextView toText,
      @NonNull TextView unitText) {
    this.rootView = rootView;
    this.titleL = titleL;
    this.numberPickerFrom = numberPickerFrom;
    this.numberPickerTo = numberPickerTo;
    this.fromText = fromText;
    this.toText = toText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFieldNumberRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_field_number_range, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFieldNumberRangeBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    // On any missing view the block exits early and id identifies that view; the return inside is
    // reached only when all six lookups succeed.
    missingId: {
      id = R.id.title_l;
      View titleL = ViewBindings.findChildViewById(rootView, id);
      if (titleL == null) {
        break missingId;
      }
      // The title is bound before the pickers are looked up, so a missing child inside the title
      // throws from ChangeFieldTitleBinding before any later id is checked.
      ChangeFieldTitleBinding binding_titleL = ChangeFieldTitleBinding.bind(titleL);

      id = R.id.number_picker_from;
      NumberPicker numberPickerFrom = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerFrom == null) {
        break missingId;
      }

      id = R.id.number_picker_to;
      NumberPicker numberPickerTo = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerTo == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      return new FragmentFieldNumberRangeBinding((LinearLayout) rootView, binding_titleL,
          numberPickerFrom, numberPickerTo, fromText, toText, unitText);
    }
    // Example: if unit_text is absent, id still holds R.id.unit_text and the message ends with its
    // resource name of the form package:id/unit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
