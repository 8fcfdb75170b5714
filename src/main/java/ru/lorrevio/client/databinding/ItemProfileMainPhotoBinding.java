/*
 * Binds the profile main block layout: inflate creates the view tree and bind resolves seventeen
 * required views into final fields. Several views are looked up under a container found just
 * before them, such as the photo inside its frame and each action icon inside its block, so the
 * chain order follows that nesting. The first view that cannot be found ends binding with a
 * NullPointerException naming its id; no partial binding is returned.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.NameAgeIndicatorsTextView;

/**
 * Main block of a profile: the photo, name with indicators, location, the favourite, chat and wink
 * actions, and the about-me notice.
 */
public final class ItemProfileMainPhotoBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the inflated root to it; getRoot returns this same
   * object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout profilePhotoFrame;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final LinearLayout nameContainer;

  /**
   * Custom text view type; a view with id name of another type fails the implicit cast inside bind
   * with ClassCastException.
   */
  @NonNull
  public final NameAgeIndicatorsTextView name;

  @NonNull
  public final ImageView birthdayIcon;

  @NonNull
  public final TextView fromWhere;

  @NonNull
  public final LinearLayout favoritesBlock;

  @NonNull
  public final ImageView favoritesIcon;

  @NonNull
  public final LinearLayout chatBlock;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final LinearLayout blinkBlock;

  @NonNull
  public final ImageView blinkIcon;

  @NonNull
  public final TextView startChatField;

  @NonNull
  public final LinearLayout aboutMeBlockLayer;

  @NonNull
  public final ImageView aboutMeBlockIcon;

  @NonNull
  public final TextView aboutMeBlockTitle;

  /**
   * Keeps the references exactly as passed and checks nothing; the NonNull annotations only guide
   * tools, so bind is what guarantees that every field holds a found view.
   */
  public ItemProfileMainPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout profilePhotoFrame,
      @NonNull ImageView profilePhoto, @NonNull LinearLayout nameContainer,
      @NonNull NameAgeIndicatorsTextView name, @NonNull ImageView birthdayIcon,
      @NonNull TextView fromWhere, @NonNull LinearLayout favoritesBlock,
      @NonNull ImageView favoritesIcon, @NonNull LinearLayout chatBlock,
      @NonNull ImageView chatIcon, @NonNull LinearLayout blinkBlock, @NonNull ImageView blinkIcon,
      @NonNull TextView startChatField, @NonNull LinearLayout aboutMeBlockLayer,
      @NonNull ImageView aboutMeBlockIcon, @NonNull TextView aboutMeBlockTitle) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.profilePhotoFrame = profilePhotoFrame;
    this.profilePhoto = profilePhoto;
    this.nameContainer = nameContainer;
    this.name = name;
    this.birthdayIcon = birthdayIcon;
    this.fromWhere = fromWhere;
    this.favoritesBlock = favoritesBlock;
    this.favoritesIcon = favoritesIcon;
    this.chatBlock = chatBlock;
    this.chatIcon = chatIcon;
    this.blinkBlock = blinkBlock;
    this.blinkIcon = blinkIcon;
    this.startChatField = startChatField;
    this.aboutMeBlockLayer = aboutMeBlockLayer;
    this.aboutMeBlockIcon = aboutMeBlockIcon;
    this.aboutMeBlockTitle = aboutMeBlockTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileMainPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.item_profile_main_photo, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileMainPhotoBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    // id is reassigned before every lookup, so a break carries the id that failed. Example: if
    // chat_block is missing, the favourites lookups have already passed, id holds R.id.chat_block,
    // and chat_icon and every later lookup are skipped.
    missingId: {
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.profile_photo_frame;
      FrameLayout profilePhotoFrame = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoFrame == null) {
        break missingId;
      }

      // Searched only inside profilePhotoFrame, which is why the frame lookup comes first; a
      // profile_photo outside the frame counts as missing.
      id = R.id.profile_photo;
      ImageView profilePhoto = ViewBindings.findChildViewById(profilePhotoFrame, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      // name and birthday_icon are both searched under nameContainer, so both must be its
      // descendants.
      id = R.id.name;
      NameAgeIndicatorsTextView name = ViewBindings.findChildViewById(nameContainer, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.birthday_icon;
      ImageView birthdayIcon = ViewBindings.findChildViewById(nameContainer, id);
      if (birthdayIcon == null) {
        break missingId;
      }

      id = R.id.from_where;
      // Back to a search from the root: from_where only has to be somewhere in the layout, not
      // inside nameContainer.
      TextView fromWhere = ViewBindings.findChildViewById(rootView, id);
      if (fromWhere == null) {
        break missingId;
      }

      id = R.id.favorites_block;
      LinearLayout favoritesBlock = ViewBindings.findChildViewById(rootView, id);
      if (favoritesBlock == null) {
        break missingId;
      }

      // Each action icon is searched in its own block; the same pattern repeats for chat and blink
      // below.
      id = R.id.favorites_icon;
      ImageView favoritesIcon = ViewBindings.findChildViewById(favoritesBlock, id);
      if (favoritesIcon == null) {
        break missingId;
      }

      id = R.id.chat_block;
      LinearLayout chatBlock = ViewBindings.findChildViewById(rootView, id);
      if (chatBlock == null) {
        break missingId;
      }

      id = R.id.chat_icon;
      ImageView chatIcon = ViewBindings.findChildViewById(chatBlock, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.blink_block;
      LinearLayout blinkBlock = ViewBindings.findChildViewById(rootView, id);
      if (blinkBlock == null) {
        break missingId;
      }

      id = R.id.blink_icon;
      ImageView blinkIcon = ViewBindings.findChildViewById(blinkBlock, id);
      if (blinkIcon == null) {
        break missingId;
      }

      // Searched from the root; unlike the icons, this view is not tied to any of the action
      // blocks.
      id = R.id.start_chat_field;
      TextView startChatField = ViewBindings.findChildViewById(rootView, id);
      if (startChatField == null) {
        break missingId;
      }

      id = R.id.about_me_block_layer;
      LinearLayout aboutMeBlockLayer = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeBlockLayer == null) {
        break missingId;
      }

      // Icon and title are both looked up within aboutMeBlockLayer.
      id = R.id.about_me_block_icon;
      ImageView aboutMeBlockIcon = ViewBindings.findChildViewById(aboutMeBlockLayer, id);
      if (aboutMeBlockIcon == null) {
        break missingId;
      }

      id = R.id.about_me_block_title;
      TextView aboutMeBlockTitle = ViewBindings.findChildViewById(aboutMeBlockLayer, id);
      if (aboutMeBlockTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once every lookup has succeeded, so a root of another
      // type throws ClassCastException instead of the missing-id error.
      return new ItemProfileMainPhotoBinding((FrameLayout) rootView, scrollView, profilePhotoFrame,
          profilePhoto, nameContainer, name, birthdayIcon, fromWhere, favoritesBlock, favoritesIcon,
          chatBlock, chatIcon, blinkBlock, blinkIcon, startChatField, aboutMeBlockLayer,
          aboutMeBlockIcon, aboutMeBlockTitle);
    }
    // Reached only through a break; getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
