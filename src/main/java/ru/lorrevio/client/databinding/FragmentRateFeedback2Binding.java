/*
 * Binds the fragment_rate_feedback_2 layout, a LinearLayout root with two ProgressButtons, a
 * ScrollView, an AppCompatEditText, an AppCompatTextView and a LinearLayout, into six final
 * fields. inflate inflates the tree without attaching it, adds it to the parent only when asked,
 * then calls bind. bind resolves the six ids in field order and calls the constructor only after
 * each lookup returns a view. There is no nested binding here, so every field is a view taken
 * straight from the tree.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.progress.ProgressButton;

public final class FragmentRateFeedback2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressButton btnBack;

  @NonNull
  public final ProgressButton btnSend;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final AppCompatEditText description;

  @NonNull
  public final AppCompatTextView descriptionCounter;

  @NonNull
  public final LinearLayout layoutStars;

  public FragmentRateFeedback2Binding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton btnBack, @NonNull ProgressButton btnSend,
      @NonNull ScrollView contentLayout, @NonNull AppCompatEditText description,
      @NonNull AppCompatTextView descriptionCounter, @NonNull LinearLayout layoutStars) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.contentLayout = contentLayout;
    this.description = description;
    this.descriptionCounter = descriptionCounter;
    this.layoutStars = layoutStars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateFeedback2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rate_feedback_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateFeedback2Binding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup so the exception names the exact view; if
    // content_layout is missing, btn_back and btn_send are found and the message ends in
    // id/content_layout.
    missingId: {
      id = R.id.btn_back;
      ProgressButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ProgressButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_counter;
      AppCompatTextView descriptionCounter = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCounter == null) {
        break missingId;
      }

      id = R.id.layout_stars;
      LinearLayout layoutStars = ViewBindings.findChildViewById(rootView, id);
      if (layoutStars == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentRateFeedback2Binding((LinearLayout) rootView, btnBack, btnSend,
          contentLayout, description, descriptionCounter, layoutStars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
