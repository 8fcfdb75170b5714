/*
 * Binds the chat screen layout's views to typed final fields, so callers read views through this
 * object and never look them up by id. Both inflate overloads inflate ecc_fragment_chat, can add
 * it to a parent, and then call bind. bind looks up each required child in a fixed order inside a
 * labelled block, and stops at the first one it cannot find. The private constructor runs only
 * after every lookup succeeds. The nested error layout gets its own binding from
 * EccLayoutChatErrorBinding.bind, which checks its own children the same way.
 */
package edna.chatcenter.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.slider.Slider;
import edna.chatcenter.ui.visual.views.WelcomeScreen;
import edna.chatcenter.ui.visual.views.recordview.VoiceRecordButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edna.chatcenter.ui.R;

/**
 * View binding of ecc_fragment_chat, the chat screen: the message list, the input bar with its quote
 * panel, the toolbar texts and the empty, welcome and error states.
 */
public final class EccFragmentChatBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; a root of any other class makes bind throw
   * ClassCastException instead of returning.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addAttachment;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageButton chatBackButton;

  /**
   * A nested binding, not a view: its root is the included error layout, and its children are
   * reached through it.
   */
  @NonNull
  public final EccLayoutChatErrorBinding chatErrorLayout;

  @NonNull
  public final RecyclerView chatItemsRecycler;

  @NonNull
  public final TextView chatSubtitle;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final TextView consultTyping;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final EditText inputEditView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout quickReplies;

  @NonNull
  public final ImageButton quoteButtonPlayPause;

  @NonNull
  public final ImageButton quoteClear;

  @NonNull
  public final TextView quoteDuration;

  @NonNull
  public final TextView quoteHeader;

  @NonNull
  public final ImageView quoteImage;

  @NonNull
  public final LinearLayout quoteLayout;

  @NonNull
  public final ImageView quotePast;

  @NonNull
  public final Slider quoteSlider;

  @NonNull
  public final TextView quoteText;

  @NonNull
  public final VoiceRecordButton recordButton;

  @NonNull
  public final FrameLayout scrollDownButtonContainer;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final ImageButton sendMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView unreadMsgUpButtonCount;

  @NonNull
  public final WelcomeScreen welcome;

  private EccFragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addAttachment,
      @NonNull LinearLayout bottomLayout,
      @NonNull ImageButton chatBackButton,
      @NonNull EccLayoutChatErrorBinding chatErrorLayout,
      @NonNull RecyclerView chatItemsRecycler,
      @NonNull TextView chatSubtitle,
      @NonNull TextView chatTitle,
      @NonNull TextView consultTyping,
      @NonNull FrameLayout flEmpty,
      @NonNull EditText inputEditView,
      @NonNull ProgressBar progressBar,
      @NonNull LinearLayout quickReplies,
      @NonNull ImageButton quoteButtonPlayPause,
      @NonNull ImageButton quoteClear,
      @NonNull TextView quoteDuration,
      @NonNull TextView quoteHeader,
      @NonNull ImageView quoteImage,
      @NonNull LinearLayout quoteLayout,
      @NonNull ImageView quotePast,
      @NonNull Slider quoteSlider,
      @NonNull TextView quoteText,
      @NonNull VoiceRecordButton recordButton,
      @NonNull FrameLayout scrollDownButtonContainer,
      @NonNull EditText searchBar,
      @NonNull ImageButton sendMessage,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView unreadMsgUpButtonCount,
      @NonNull WelcomeScreen welcome) {
    this.rootView = rootView;
    this.addAttachment = addAttachment;
    this.bottomLayout = bottomLayout;
    this.chatBackButton = chatBackButton;
    this.chatErrorLayout = chatErrorLayout;
    this.chatItemsRecycler = chatItemsRecycler;
    this.chatSubtitle = chatSubtitle;
    this.chatTitle = chatTitle;
    this.consultTyping = consultTyping;
    this.flEmpty = flEmpty;
    this.inputEditView = inputEditView;
    this.progressBar = progressBar;
    this.quickReplies = quickReplies;
    this.quoteButtonPlayPause = quoteButtonPlayPause;
    this.quoteClear = quoteClear;
    this.quoteDuration = quoteDuration;
    this.quoteHeader = quoteHeader;
    this.quoteImage = quoteImage;
    this.quoteLayout = quoteLayout;
    this.quotePast = quotePast;
    this.quoteSlider = quoteSlider;
    this.quoteText = quoteText;
    this.recordButton = recordButton;
    this.scrollDownButtonContainer = scrollDownButtonContainer;
    this.searchBar = searchBar;
    this.sendMessage = sendMessage;
    this.swipeRefresh = swipeRefresh;
    this.unreadMsgUpButtonCount = unreadMsgUpButtonCount;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on each call; nothing reassigns it.
    return rootView;
  }

  @NonNull
  public static EccFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflater has no parent to build the root's layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EccFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes false; with true, LayoutInflater returns the parent rather
    // than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.ecc_fragment_chat, parent, false);
    // attachToParent set with a null parent throws NullPointerException here, after the layout was
    // already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with the name of the first missing child, checked in the order below.
   */
  @NonNull
  public static EccFragmentChatBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view.
    int id;
    // Any break leaves the block, skips the return and reaches the throw below; falling through to
    // the return means every view was found.
    missingId: {
      id = R.id.addAttachment;
      // findChildViewById searches only under rootView and never matches the root itself. The
      // result is cast to the declared type, so a view of another class with this id throws
      // ClassCastException, not the missing-view error.
      ImageButton addAttachment = ViewBindings.findChildViewById(rootView, id);
      if (addAttachment == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chatBackButton;
      ImageButton chatBackButton = ViewBindings.findChildViewById(rootView, id);
      if (chatBackButton == null) {
        break missingId;
      }

      id = R.id.chatErrorLayout;
      // Kept as a plain View because it is handed straight to the nested bind, which does its own
      // casting.
      View chatErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatErrorLayout == null) {
        break missingId;
      }
      // A child missing inside the error layout throws from this call with that child's name, so
      // it never reaches this block's throw. For example, a missing retryButton is reported, not
      // chatErrorLayout.
      EccLayoutChatErrorBinding binding_chatErrorLayout = EccLayoutChatErrorBinding.bind(chatErrorLayout);

      id = R.id.chatItemsRecycler;
      RecyclerView chatItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatItemsRecycler == null) {
        break missingId;
      }

      id = R.id.chatSubtitle;
      TextView chatSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chatSubtitle == null) {
        break missingId;
      }

      id = R.id.chatTitle;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.consultTyping;
      TextView consultTyping = ViewBindings.findChildViewById(rootView, id);
      if (consultTyping == null) {
        break missingId;
      }

      id = R.id.flEmpty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.inputEditView;
      EditText inputEditView = ViewBindings.findChildViewById(rootView, id);
      if (inputEditView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // For example, if quickReplies is absent, id is R.id.quickReplies when the break fires. The
      // exception then names quickReplies, and the views after it are never looked up.
      id = R.id.quickReplies;
      LinearLayout quickReplies = ViewBindings.findChildViewById(rootView, id);
      if (quickReplies == null) {
        break missingId;
      }

      id = R.id.quoteButtonPlayPause;
      ImageButton quoteButtonPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (quoteButtonPlayPause == null) {
        break missingId;
      }

      id = R.id.quoteClear;
      ImageButton quoteClear = ViewBindings.findChildViewById(rootView, id);
      if (quoteClear == null) {
        break missingId;
      }

      id = R.id.quoteDuration;
      TextView quoteDuration = ViewBindings.findChildViewById(rootView, id);
      if (quoteDuration == null) {
        break missingId;
      }

      id = R.id.quoteHeader;
      TextView quoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (quoteHeader == null) {
        break missingId;
      }

      id = R.id.quoteImage;
      ImageView quoteImage = ViewBindings.findChildViewById(rootView, id);
      if (quoteImage == null) {
        break missingId;
      }

      id = R.id.quoteLayout;
      LinearLayout quoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteLayout == null) {
        break missingId;
      }

      id = R.id.quotePast;
      ImageView quotePast = ViewBindings.findChildViewById(rootView, id);
      if (quotePast == null) {
        break missingId;
      }

      id = R.id.quoteSlider;
      Slider quoteSlider = ViewBindings.findChildViewById(rootView, id);
      if (quoteSlider == null) {
        break missingId;
      }

      id = R.id.quoteText;
      TextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      id = R.id.recordButton;
      VoiceRecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.scrollDownButtonContainer;
      FrameLayout scrollDownButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownButtonContainer == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      ImageButton sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.unreadMsgUpButtonCount;
      TextView unreadMsgUpButtonCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgUpButtonCount == null) {
        break missingId;
      }

      id = R.id.welcome;
      WelcomeScreen welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share a type
      // (TextView, ImageButton, LinearLayout, EditText), so swapping two of them would still
      // compile and wire the wrong views.
      return new EccFragmentChatBinding((ConstraintLayout) rootView, addAttachment, bottomLayout, chatBackButton, binding_chatErrorLayout, chatItemsRecycler, chatSubtitle, chatTitle, consultTyping, flEmpty, inputEditView, progressBar, quickReplies, quoteButtonPlayPause, quoteClear, quoteDuration, quoteHeader, quoteImage, quoteLayout, quotePast, quoteSlider, quoteText, recordButton, scrollDownButtonContainer, searchBar, sendMessage, swipeRefresh, unreadMsgUpButtonCount, welcome);
    }
    // getResourceName gives the full package:id/entry form, so a missing sendMessage is reported
    // with id/sendMessage in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the missing view at bind time, not as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
