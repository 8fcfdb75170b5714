/*
 * Binds the user info layout, rooted in a NestedScrollView, to typed fields for its info blocks,
 * its location text and its name view. inflate creates the tree and passes it to bind, which
 * resolves each child in alphabetical order of id name and stops at the first one it cannot find.
 * The root is stored twice, as rootView and as nestedScrollView, and both refer to the same scroll
 * view.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.NameAgeIndicatorsTextView;

public final class EncountersUserInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout additionalInfoBlock;

  @NonNull
  public final LinearLayout infoBlock;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView locationAndTime;

  @NonNull
  public final LinearLayout mainInfoBlock;

  @NonNull
  public final NameAgeIndicatorsTextView nameText;

  /**
   * Takes views that bind has already resolved, and does no checking of its own.
   */
  public EncountersUserInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout additionalInfoBlock, @NonNull LinearLayout infoBlock,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView locationAndTime,
      @NonNull LinearLayout mainInfoBlock, @NonNull NameAgeIndicatorsTextView nameText) {
    this.rootView = rootView;
    this.additionalInfoBlock = additionalInfoBlock;
    this.infoBlock = infoBlock;
    this.nestedScrollView = nestedScrollView;
    this.locationAndTime = locationAndTime;
    this.mainInfoBlock = mainInfoBlock;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EncountersUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below attaches the view
    // when asked to, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.encounters_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncountersUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.additional_info_block;
      LinearLayout additionalInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoBlock == null) {
        break missingId;
      }

      id = R.id.info_block;
      LinearLayout infoBlock = ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }

      // The scroll view field is the root itself, taken by cast rather than by lookup because
      // findChildViewById searches only descendants. A root that is not a NestedScrollView throws
      // ClassCastException.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.location_and_time;
      TextView locationAndTime = ViewBindings.findChildViewById(rootView, id);
      if (locationAndTime == null) {
        break missingId;
      }

      id = R.id.main_info_block;
      LinearLayout mainInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoBlock == null) {
        break missingId;
      }

      id = R.id.name_text;
      // The NameAgeIndicatorsTextView type is checked when the result is assigned, so a view of
      // another class under this id throws ClassCastException instead of the missing-id error.
      NameAgeIndicatorsTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new EncountersUserInfoBinding((NestedScrollView) rootView, additionalInfoBlock,
          infoBlock, nestedScrollView, locationAndTime, mainInfoBlock, nameText);
    }
    // Lookups run in id order. If info_block and name_text are both absent, the message names
    // info_block, because that check fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
