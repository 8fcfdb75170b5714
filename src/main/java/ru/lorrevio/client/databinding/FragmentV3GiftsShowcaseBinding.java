/*
 * Binds a FrameLayout-rooted gifts showcase layout to eleven typed fields, including a Material
 * TabLayout and a nested PageProgressAnimBinding. inflate builds the tree from
 * R.layout.fragment_v3_gifts_showcase and hands it to bind. bind resolves each child by id in
 * field order and passes them to a constructor that only stores them. The first id not found stops
 * the lookups and is reported by resource name in a NullPointerException, so no binding is
 * returned with a missing view.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.lorrevio.client.R;

public final class FragmentV3GiftsShowcaseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionOverlay;

  @NonNull
  public final LinearLayout blockChat;

  @NonNull
  public final TextView blockChatText;

  @NonNull
  public final TabLayout categoriesTabs;

  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout fragmentContainer;

  /**
   * Binding wrapped around the view with id page_progress, so its inner views are reached through
   * this object rather than as plain fields here.
   */
  @NonNull
  public final PageProgressAnimBinding pageProgress;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final FrameLayout showcaseContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns each argument as given with no validation; bind is what guarantees the values are
   * non-null.
   */
  public FragmentV3GiftsShowcaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionOverlay, @NonNull LinearLayout blockChat,
      @NonNull TextView blockChatText, @NonNull TabLayout categoriesTabs, @NonNull View delimiter,
      @NonNull TextView errorText, @NonNull LinearLayout fragmentContainer,
      @NonNull PageProgressAnimBinding pageProgress, @NonNull ScrollView scrollContainer,
      @NonNull FrameLayout showcaseContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionOverlay = actionOverlay;
    this.blockChat = blockChat;
    this.blockChatText = blockChatText;
    this.categoriesTabs = categoriesTabs;
    this.delimiter = delimiter;
    this.errorText = errorText;
    this.fragmentContainer = fragmentContainer;
    this.pageProgress = pageProgress;
    this.scrollContainer = scrollContainer;
    this.showcaseContainer = showcaseContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3GiftsShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent provide layout parameters only; when attachToParent is
    // true, parent.addView runs next, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_v3_gifts_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV3GiftsShowcaseBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // Before each search, id is set, so a break leaves it on the view that failed. For example,
    // with block_chat_text absent, action_overlay and block_chat are found first. id is
    // R.id.block_chat_text at the break, and categories_tabs and everything after it are never
    // looked up.
    missingId: {
      id = R.id.action_overlay;
      FrameLayout actionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (actionOverlay == null) {
        break missingId;
      }

      id = R.id.block_chat;
      LinearLayout blockChat = ViewBindings.findChildViewById(rootView, id);
      if (blockChat == null) {
        break missingId;
      }

      id = R.id.block_chat_text;
      TextView blockChatText = ViewBindings.findChildViewById(rootView, id);
      if (blockChatText == null) {
        break missingId;
      }

      id = R.id.categories_tabs;
      // The lookup result is assigned to TabLayout, so a view of another class under
      // categories_tabs throws ClassCastException here.
      TabLayout categoriesTabs = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTabs == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind never gets null; errors
      // inside it do not go through the missing-id path.
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.showcase_container;
      FrameLayout showcaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (showcaseContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type fails with ClassCastException
      // before the constructor runs.
      return new FragmentV3GiftsShowcaseBinding((FrameLayout) rootView, actionOverlay, blockChat,
          blockChatText, categoriesTabs, delimiter, errorText, fragmentContainer,
          binding_pageProgress, scrollContainer, showcaseContainer, toolbar);
    }
    // Reached only by a break; getResourceName turns the int id into a package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
