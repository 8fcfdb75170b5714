/*
 * Binds the fragment_rate_like layout, holding btn_no and btn_yes as ProgressButtons under a
 * LinearLayout root. inflate creates the tree, attaches it to the parent only when attachToParent
 * is true, and returns bind(root). bind finds both buttons in order and throws a
 * NullPointerException naming the first one that is missing.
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

public final class FragmentRateLikeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressButton btnNo;

  @NonNull
  public final ProgressButton btnYes;

  public FragmentRateLikeBinding(@NonNull LinearLayout rootView, @NonNull ProgressButton btnNo,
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

  /**
   * attachToParent true with a null parent throws NullPointerException at parent.addView; pass
   * false or a real parent.
   */
  @NonNull
  public static FragmentRateLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rate_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateLikeBinding bind(@NonNull View rootView) {
    int id;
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

      // Reached only when both lookups succeeded; the cast then requires the root to be a
      // LinearLayout, else it throws ClassCastException.
      return new FragmentRateLikeBinding((LinearLayout) rootView, btnNo, btnYes);
    }
    // getResourceName maps the failed id back to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
