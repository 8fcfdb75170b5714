/*
 * Wraps the inflated fragment_mobile_vip_activate layout in a binding whose final fields point at
 * its required views, so callers reach them without repeated lookups. inflate builds the view
 * tree, optionally adds it to the parent, then hands the root to bind. bind resolves each child by
 * id, wraps the progress_ll view in its own PageProgressAnimBinding, and only then calls the
 * constructor. Fields are assigned once and never change, so a binding stays tied to the tree it
 * was built from.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentMobileVipActivateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button activateBtn;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView noticeDescription;

  @NonNull
  public final TextView noticeTitle;

  /**
   * Holds a nested binding, not a view; the views inside progress_ll are reached through its
   * fields.
   */
  @NonNull
  public final PageProgressAnimBinding progressLl;

  public FragmentMobileVipActivateBinding(@NonNull LinearLayout rootView,
      @NonNull Button activateBtn, @NonNull LinearLayout content,
      @NonNull TextView noticeDescription, @NonNull TextView noticeTitle,
      @NonNull PageProgressAnimBinding progressLl) {
    this.rootView = rootView;
    this.activateBtn = activateBtn;
    this.content = content;
    this.noticeDescription = noticeDescription;
    this.noticeTitle = noticeTitle;
    this.progressLl = progressLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent with a null parent reaches parent.addView and throws
   * NullPointerException, so attaching needs a parent.
   */
  @NonNull
  public static FragmentMobileVipActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mobile_vip_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileVipActivateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the id that failed; for
    // example, a missing notice_title makes the message name notice_title, not an earlier view.
    missingId: {
      id = R.id.activate_btn;
      Button activateBtn = ViewBindings.findChildViewById(rootView, id);
      if (activateBtn == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.notice_description;
      TextView noticeDescription = ViewBindings.findChildViewById(rootView, id);
      if (noticeDescription == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.progress_ll;
      View progressLl = ViewBindings.findChildViewById(rootView, id);
      if (progressLl == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_progressLl = PageProgressAnimBinding.bind(progressLl);

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMobileVipActivateBinding((LinearLayout) rootView, activateBtn, content,
          noticeDescription, noticeTitle, binding_progressLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
