/*
 * Binds a layout whose LinearLayout root holds a RecyclerView with id items_list, and gives
 * callers typed access to both. inflate builds R.layout.bottom_sheet_dialog and passes the root to
 * bind, which looks up the list and throws at once if it is absent.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemsList;

  public BottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.itemsList = itemsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null here; it is @Nullable only for calls that pass false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    // findChildViewById searches below the root for the id, and a null result means the inflated
    // layout lacks the list.
    RecyclerView itemsList = ViewBindings.findChildViewById(rootView, R.id.items_list);
    if (itemsList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.items_list);
      // Turning the id into its resource name makes the message end in a readable id/items_list
      // instead of a bare number.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BottomSheetDialogBinding((LinearLayout) rootView, itemsList);
  }
}
