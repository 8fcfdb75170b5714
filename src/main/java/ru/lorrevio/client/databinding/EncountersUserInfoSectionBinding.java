/*
 * Binds a section layout: a LinearLayout root holding a title TextView, a Space and a FrameLayout
 * with id section_content. inflate builds the tree and calls bind, which looks up section_content,
 * space and title in that order and throws naming the first one that is absent.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class EncountersUserInfoSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout sectionContent;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView title;

  public EncountersUserInfoSectionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout sectionContent, @NonNull Space space, @NonNull TextView title) {
    this.rootView = rootView;
    this.sectionContent = sectionContent;
    this.space = space;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncountersUserInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; the view is attached by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.encounters_user_info_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncountersUserInfoSectionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.section_content;
      // Each lookup searches the whole subtree below the root, so a child nested deeper inside
      // another layout is still found. The root's own id is never matched.
      FrameLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children were found, but the method still throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new EncountersUserInfoSectionBinding((LinearLayout) rootView, sectionContent, space,
          title);
    }
    // For example, if space is missing while section_content is present, the lookup stops at space
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
