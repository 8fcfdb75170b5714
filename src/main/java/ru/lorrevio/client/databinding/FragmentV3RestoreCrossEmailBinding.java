/*
 * Binds the fragment_v3_restore_cross_email layout to final fields. inflate builds the tree
 * unattached, attaches it when asked and passes it to bind. bind finds the content group and the
 * action button, wraps page_progress in a nested binding, and finally finds the cross text. The
 * first missing id ends the call with a NullPointerException naming it.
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

/**
 * Password restore by e-mail from another service.
 */
public final class FragmentV3RestoreCrossEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout crossContentGroup;

  @NonNull
  public final Button actionButton;

  /**
   * Nested binding over the view with id page_progress; its inner views are reached through it.
   */
  @NonNull
  public final PageProgressAnimBinding pageProgress;

  @NonNull
  public final TextView crossText;

  public FragmentV3RestoreCrossEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout crossContentGroup, @NonNull Button actionButton,
      @NonNull PageProgressAnimBinding pageProgress, @NonNull TextView crossText) {
    this.rootView = rootView;
    this.crossContentGroup = crossContentGroup;
    this.actionButton = actionButton;
    this.pageProgress = pageProgress;
    this.crossText = crossText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3RestoreCrossEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_v3_restore_cross_email, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3RestoreCrossEmailBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cross_content_group;
      LinearLayout crossContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (crossContentGroup == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      // Built before cross_text is checked, so a missing cross_text is only found after this
      // nested bind has run.
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.cross_text;
      TextView crossText = ViewBindings.findChildViewById(rootView, id);
      if (crossText == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all four lookups have succeeded.
      return new FragmentV3RestoreCrossEmailBinding((LinearLayout) rootView, crossContentGroup,
          actionButton, binding_pageProgress, crossText);
    }
    // id holds the first failed lookup; with no cross_text, for example, the message ends in
    // id/cross_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
