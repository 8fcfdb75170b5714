/*
 * Binds the fragment_rate_dislike layout, a LinearLayout root with two required ProgressButtons,
 * btn_no and btn_yes. inflate builds the tree unattached, adds it to the parent on request, then
 * calls bind. bind checks both ids in that order and constructs the binding only when both exist.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.progress.ProgressButton;

public final class FragmentRateDislikeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressButton btnNo;

  @NonNull
  public final ProgressButton btnYes;

  public FragmentRateDislikeBinding(@NonNull LinearLayout rootView, @NonNull ProgressButton btnNo,
      @NonNull ProgressButton btnYes) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateDislikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rate_dislike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateDislikeBinding bind(@NonNull View rootView) {
    int id;
    // btn_no is checked first, so if both buttons are absent the error names btn_no; id always
    // holds the last id tried when the block is left.
    missingId: {
      id = R.id.btn_no;
      ProgressButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      ProgressButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; another type throws ClassCastException.
      return new FragmentRateDislikeBinding((LinearLayout) rootView, btnNo, btnYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
