/*
 * Binds a FrameLayout-rooted layout with an image, texts, an activate button, a toolbar and a
 * nested progress page to eleven typed fields. inflate builds the tree from
 * R.layout.fragment_v3_make_top and calls bind. bind finds each child by id in field order and
 * hands them to a constructor that only stores them. The first missing id ends the lookups and
 * becomes the resource name in a NullPointerException, so a returned binding always has every
 * field set.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentV3MakeTopBinding implements ViewBinding {
  /**
   * Root of the inflated tree, the value of getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionOverlay;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView getBtnDescription;

  @NonNull
  public final ImageView image;

  /**
   * Binding wrapped around the view with id page_progress; callers use it to reach that page's own
   * views.
   */
  @NonNull
  public final PageProgressAnimBinding pageProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns each argument unchanged with no checks; non-null values come from bind.
   */
  public FragmentV3MakeTopBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionOverlay, @NonNull Button activateButton,
      @NonNull ConstraintLayout content, @NonNull View delimiter, @NonNull TextView description,
      @NonNull TextView errorText, @NonNull TextView getBtnDescription, @NonNull ImageView image,
      @NonNull PageProgressAnimBinding pageProgress, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionOverlay = actionOverlay;
    this.activateButton = activateButton;
    this.content = content;
    this.delimiter = delimiter;
    this.description = description;
    this.errorText = errorText;
    this.getBtnDescription = getBtnDescription;
    this.image = image;
    this.pageProgress = pageProgress;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3MakeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching; the root is added to parent only on a true flag, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_v3_make_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3MakeTopBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // id is set before every search, so a break leaves it naming the failed view. Example: if
    // content is absent, action_overlay and activate_button are found first. The break happens
    // with id equal to R.id.content, delimiter and the later ids are skipped, and the message
    // names content.
    missingId: {
      id = R.id.action_overlay;
      FrameLayout actionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (actionOverlay == null) {
        break missingId;
      }

      id = R.id.activate_button;
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.get_btn_description;
      TextView getBtnDescription = ViewBindings.findChildViewById(rootView, id);
      if (getBtnDescription == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      // Called only after the null check, so it never receives null; errors inside it do not use
      // the missing-id path.
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; another type fails with ClassCastException rather than
      // the missing-view message.
      return new FragmentV3MakeTopBinding((FrameLayout) rootView, actionOverlay, activateButton,
          content, delimiter, description, errorText, getBtnDescription, image,
          binding_pageProgress, title, toolbar);
    }
    // Reached only by a break; getResourceName turns the int id into a package:type/name string
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
