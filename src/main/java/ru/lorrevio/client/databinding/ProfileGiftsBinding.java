/*
 * Binds the profile_gifts layout: inflate creates it, and bind fetches the gifts list, the stub
 * container with its title and the buy button. bind fails fast on the first view that is absent.
 * stubTitle is searched inside stubContainer while the others are searched from the root, so the
 * title must stay nested in that container.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Gifts block of a profile: the gifts list, or a stub inviting to give the first gift.
 */
public final class ProfileGiftsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView giftsList;

  /**
   * Parent of stubTitle; bind searches for the title only below this view.
   */
  @NonNull
  public final LinearLayout stubContainer;

  @NonNull
  public final TextView stubTitle;

  @NonNull
  public final Button buyGiftsButton;

  public ProfileGiftsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView giftsList,
      @NonNull LinearLayout stubContainer, @NonNull TextView stubTitle,
      @NonNull Button buyGiftsButton) {
    this.rootView = rootView;
    this.giftsList = giftsList;
    this.stubContainer = stubContainer;
    this.stubTitle = stubTitle;
    this.buyGiftsButton = buyGiftsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static ProfileGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.profile_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all four ids resolve and the root is a ConstraintLayout for the
   * final cast.
   */
  @NonNull
  public static ProfileGiftsBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.gifts_list;
      RecyclerView giftsList = ViewBindings.findChildViewById(rootView, id);
      if (giftsList == null) {
        break missingId;
      }

      id = R.id.stub_container;
      LinearLayout stubContainer = ViewBindings.findChildViewById(rootView, id);
      if (stubContainer == null) {
        break missingId;
      }

      id = R.id.stub_title;
      // Searched under stubContainer, so a stub_title placed elsewhere in the layout leaves this
      // null, and bind then throws naming stub_title.
      TextView stubTitle = ViewBindings.findChildViewById(stubContainer, id);
      if (stubTitle == null) {
        break missingId;
      }

      id = R.id.buy_gifts_button;
      // Looked up from the root again, so the button does not need to be inside the stub
      // container.
      Button buyGiftsButton = ViewBindings.findChildViewById(rootView, id);
      if (buyGiftsButton == null) {
        break missingId;
      }

      return new ProfileGiftsBinding((ConstraintLayout) rootView, giftsList, stubContainer,
          stubTitle, buyGiftsButton);
    }
    // Uses whichever id was set last before the break; for example, it names stub_container when
    // that view is missing, and stub_title is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
