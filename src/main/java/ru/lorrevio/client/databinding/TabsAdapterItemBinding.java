/*
 * Gives typed access to the tabs_adapter_item layout, a ConstraintLayout root holding a decor
 * frame, a title and a background frame. inflate creates the layout and passes it to bind. bind
 * casts the root, finds each child by ID in order, and returns a filled binding or throws naming
 * the first missing ID.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class TabsAdapterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same view object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout groupDecor;

  @NonNull
  public final AppCompatTextView groupTitle;

  @NonNull
  public final FrameLayout mainBackground;

  /**
   * groupDecor and mainBackground are both FrameLayouts, so swapping those arguments would compile
   * but bind the wrong frames.
   */
  public TabsAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout groupDecor,
      @NonNull AppCompatTextView groupTitle, @NonNull FrameLayout mainBackground) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.groupDecor = groupDecor;
    this.groupTitle = groupTitle;
    this.mainBackground = mainBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.tabs_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsAdapterItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.group_decor;
      FrameLayout groupDecor = ViewBindings.findChildViewById(rootView, id);
      if (groupDecor == null) {
        break missingId;
      }

      id = R.id.group_title;
      AppCompatTextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.main_background;
      FrameLayout mainBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainBackground == null) {
        break missingId;
      }

      return new TabsAdapterItemBinding((ConstraintLayout) rootView, rootLayout, groupDecor,
          groupTitle, mainBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
