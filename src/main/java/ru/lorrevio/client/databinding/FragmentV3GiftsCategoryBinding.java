/*
 * Binds a RelativeLayout-rooted gift category layout to eleven typed child fields. inflate builds
 * the tree from R.layout.fragment_v3_gifts_category and passes it to bind. bind looks up each
 * child by id in field order and calls the storing constructor only when all eleven are found. The
 * first missing id ends the lookups and is reported by resource name in a NullPointerException, so
 * a caller never gets a partly filled binding. The fields are final and set once.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.widgets.KeyboardEventsEditText;

public final class FragmentV3GiftsCategoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, the value getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view with id anonymous; the field name and the id differ here.
   */
  @NonNull
  public final SwitchCompat anonymousSwitch;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ConstraintLayout buttonBlock;

  @NonNull
  public final TextView charCounter;

  @NonNull
  public final ConstraintLayout enterWidget;

  @NonNull
  public final TextView getBtnDescription;

  @NonNull
  public final KeyboardEventsEditText giftMessage;

  @NonNull
  public final RecyclerView giftsList;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final Button sendGift;

  @NonNull
  public final Button sendGiftRight;

  /**
   * Stores every argument unchanged and validates nothing, so the non-null fields depend on the
   * caller passing found views.
   */
  public FragmentV3GiftsCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat anonymousSwitch, @NonNull View bottomSpace,
      @NonNull ConstraintLayout buttonBlock, @NonNull TextView charCounter,
      @NonNull ConstraintLayout enterWidget, @NonNull TextView getBtnDescription,
      @NonNull KeyboardEventsEditText giftMessage, @NonNull RecyclerView giftsList,
      @NonNull ScrollView scrollContainer, @NonNull Button sendGift,
      @NonNull Button sendGiftRight) {
    this.rootView = rootView;
    this.anonymousSwitch = anonymousSwitch;
    this.bottomSpace = bottomSpace;
    this.buttonBlock = buttonBlock;
    this.charCounter = charCounter;
    this.enterWidget = enterWidget;
    this.getBtnDescription = getBtnDescription;
    this.giftMessage = giftMessage;
    this.giftsList = giftsList;
    this.scrollContainer = scrollContainer;
    this.sendGift = sendGift;
    this.sendGiftRight = sendGiftRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3GiftsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply only layout parameters; a true flag then calls
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_v3_gifts_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3GiftsCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failing view. Example: if
    // char_counter is absent, anonymous, bottom_space and button_block are found first. id is
    // R.id.char_counter at the break, the message names char_counter, and the later ids go
    // unchecked.
    missingId: {
      id = R.id.anonymous;
      SwitchCompat anonymousSwitch = ViewBindings.findChildViewById(rootView, id);
      if (anonymousSwitch == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.button_block;
      ConstraintLayout buttonBlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlock == null) {
        break missingId;
      }

      id = R.id.char_counter;
      TextView charCounter = ViewBindings.findChildViewById(rootView, id);
      if (charCounter == null) {
        break missingId;
      }

      id = R.id.enter_widget;
      ConstraintLayout enterWidget = ViewBindings.findChildViewById(rootView, id);
      if (enterWidget == null) {
        break missingId;
      }

      id = R.id.get_btn_description;
      TextView getBtnDescription = ViewBindings.findChildViewById(rootView, id);
      if (getBtnDescription == null) {
        break missingId;
      }

      id = R.id.gift_message;
      // The generic lookup result is assigned to KeyboardEventsEditText, so a view of another
      // class under gift_message throws ClassCastException here.
      KeyboardEventsEditText giftMessage = ViewBindings.findChildViewById(rootView, id);
      if (giftMessage == null) {
        break missingId;
      }

      id = R.id.gifts_list;
      RecyclerView giftsList = ViewBindings.findChildViewById(rootView, id);
      if (giftsList == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.send_gift;
      Button sendGift = ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      id = R.id.send_gift_right;
      // This is the last lookup; reaching the return below means all eleven ids resolved.
      Button sendGiftRight = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftRight == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails with
      // ClassCastException.
      return new FragmentV3GiftsCategoryBinding((RelativeLayout) rootView, anonymousSwitch,
          bottomSpace, buttonBlock, charCounter, enterWidget, getBtnDescription, giftMessage,
          giftsList, scrollContainer, sendGift, sendGiftRight);
    }
    // Reached only by a break; getResourceName turns the int id into a package:type/name string
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
