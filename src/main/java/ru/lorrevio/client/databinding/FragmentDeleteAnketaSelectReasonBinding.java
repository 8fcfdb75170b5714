/*
 * Binds the fragment_delete_anketa_select_reason layout. inflate creates the tree and passes its
 * root to bind, which finds the reasons list and the continue and cancel buttons by id, in that
 * order, and builds the holder. A missing id ends binding with a NullPointerException naming it.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Choice of the reason to delete the profile.
 */
public final class FragmentDeleteAnketaSelectReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView reasonsList;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button cancelButton;

  /**
   * The fields are assigned once here and are final, so the binding refers to one view tree for
   * its whole life.
   */
  public FragmentDeleteAnketaSelectReasonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reasonsList, @NonNull Button continueButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.reasonsList = reasonsList;
    this.continueButton = continueButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAnketaSelectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_delete_anketa_select_reason, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAnketaSelectReasonBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.reasons_list;
      RecyclerView reasonsList = ViewBindings.findChildViewById(rootView, id);
      if (reasonsList == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike the FrameLayout root of the deletion options
      // screen; otherwise this cast throws a ClassCastException.
      return new FragmentDeleteAnketaSelectReasonBinding((LinearLayout) rootView, reasonsList,
          continueButton, cancelButton);
    }
    // For example, if only cancel_button is missing, reasons_list and continue_button were found,
    // id is R.id.cancel_button, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
