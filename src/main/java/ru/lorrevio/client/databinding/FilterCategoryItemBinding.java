/*
 * Binds the views of the filter_category_item layout to typed final fields. inflate builds the
 * view tree and passes its root to bind. bind finds each child by id and builds the holder, or
 * throws a NullPointerException naming the first id it could not find. The fields are set once in
 * the constructor, so a binding stays tied to one view tree.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Search filter row: category icon, current value and an edit mark.
 */
public final class FilterCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ImageView editIcon;

  /**
   * Stores the views as given, without checks; bind is the path that makes sure none of them is
   * absent.
   */
  public FilterCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterIcon, @NonNull TextView filterText, @NonNull ImageView editIcon) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.filterText = filterText;
    this.editIcon = editIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.filter_category_item, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCategoryItemBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new FilterCategoryItemBinding((ConstraintLayout) rootView, filterIcon, filterText,
          editIcon);
    }
    // id still holds the failed lookup. For example, if only edit_icon is absent, the message ends
    // in a name of the form package:id/edit_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
