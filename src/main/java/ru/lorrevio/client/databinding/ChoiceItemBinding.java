/*
 * Binds the choice item layout. inflate builds it from R.layout.choice_item, and bind resolves the
 * title text, the check image and an anchor view under a ConstraintLayout root, throwing if any of
 * them is absent.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Row of a choice list: the option text with its check mark, and an anchor for the disabled-reason
 * tooltip.
 */
public final class ChoiceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView checkbox;

  /**
   * Typed as a plain View, so the lookup accepts any view with this id.
   */
  @NonNull
  public final View tooltipAnchor;

  public ChoiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ImageView checkbox, @NonNull View tooltipAnchor) {
    this.rootView = rootView;
    this.title = title;
    this.checkbox = checkbox;
    this.tooltipAnchor = tooltipAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.choice_item, parent, false);
    // attachToParent true needs a non-null parent. With a null parent the layout is inflated
    // without parent layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceItemBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      // When several views are missing, the error names the earliest of title, checkbox and
      // tooltip_anchor.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tooltip_anchor;
      View tooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tooltipAnchor == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root has another type.
      return new ChoiceItemBinding((ConstraintLayout) rootView, title, checkbox, tooltipAnchor);
    }
    // For example, if only tooltip_anchor is missing, the first two checks pass, id holds
    // R.id.tooltip_anchor, and the message ends in id/tooltip_anchor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
