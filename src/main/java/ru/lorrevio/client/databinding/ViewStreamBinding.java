/*
 * Binds the stream viewer layout, a FrameLayout root, into one holder of 24 views, two of which
 * are nested bindings. inflate builds the tree and passes the root to bind, which resolves views
 * in field order. Some lookups search only inside a container found earlier, so each container
 * must be resolved before its contents. The first absent view stops binding and throws with that
 * view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.view.stream.comments.CommentInputView;
import ru.lorrevio.client.v2.view.stream.comments.CommentsListView;
import ru.lorrevio.client.v2.view.stream.glyph.GlyphSkyView;

/**
 * Stream viewer: the stream header, comments and their input, the glyph sky, the like, gift and
 * chat buttons, and the finished, loading and error states.
 */
public final class ViewStreamBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding, not a View: bind builds it with StreamHeaderBinding.bind from the view whose
   * id is header.
   */
  @NonNull
  public final StreamHeaderBinding header;

  /**
   * A view of the app's own class; the generic lookup casts to the declared type, so a view with
   * this id of another class throws ClassCastException.
   */
  @NonNull
  public final GlyphSkyView glyphSky;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView elapsedTimeText;

  @NonNull
  public final ImageView liveIndicator;

  @NonNull
  public final ImageView avatar;

  /**
   * Like glyphSky, a view of the app's own class, checked only for presence and type during bind.
   */
  @NonNull
  public final CommentsListView commentsList;

  @NonNull
  public final CommentInputView commentInput;

  /**
   * Search scope for glyphButton, chatToggle and likeButton, which bind looks up only below this
   * bar.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView glyphButton;

  @NonNull
  public final ImageView chatToggle;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView scrollButton;

  @NonNull
  public final ImageView complaintButton;

  /**
   * Search scope for giftsList.
   */
  @NonNull
  public final FrameLayout giftsContainer;

  @NonNull
  public final RecyclerView giftsList;

  /**
   * Search scope for airFinishedText and airFinishedLabel.
   */
  @NonNull
  public final LinearLayout airFinishedContainer;

  @NonNull
  public final TextView airFinishedText;

  @NonNull
  public final TextView airFinishedLabel;

  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * A nested binding built by ErrorStubBinding.bind from the view whose id is error_stub.
   */
  @NonNull
  public final ErrorStubBinding errorStub;

  @NonNull
  public final FrameLayout playerView;

  /**
   * Takes all 24 parts in field order and stores them without checks; bind is the path that
   * verifies them.
   */
  public ViewStreamBinding(@NonNull FrameLayout rootView, @NonNull StreamHeaderBinding header,
      @NonNull GlyphSkyView glyphSky, @NonNull TextView statusView,
      @NonNull TextView elapsedTimeText, @NonNull ImageView liveIndicator,
      @NonNull ImageView avatar, @NonNull CommentsListView commentsList,
      @NonNull CommentInputView commentInput, @NonNull LinearLayout bottomBar,
      @NonNull ImageView glyphButton, @NonNull ImageView chatToggle, @NonNull ImageView likeButton,
      @NonNull ImageView favoriteButton, @NonNull ImageView backButton,
      @NonNull ImageView scrollButton, @NonNull ImageView complaintButton,
      @NonNull FrameLayout giftsContainer, @NonNull RecyclerView giftsList,
      @NonNull LinearLayout airFinishedContainer, @NonNull TextView airFinishedText,
      @NonNull TextView airFinishedLabel, @NonNull FrameLayout loadingContainer,
      @NonNull ErrorStubBinding errorStub, @NonNull FrameLayout playerView) {
    this.rootView = rootView;
    this.header = header;
    this.glyphSky = glyphSky;
    this.statusView = statusView;
    this.elapsedTimeText = elapsedTimeText;
    this.liveIndicator = liveIndicator;
    this.avatar = avatar;
    this.commentsList = commentsList;
    this.commentInput = commentInput;
    this.bottomBar = bottomBar;
    this.glyphButton = glyphButton;
    this.chatToggle = chatToggle;
    this.likeButton = likeButton;
    this.favoriteButton = favoriteButton;
    this.backButton = backButton;
    this.scrollButton = scrollButton;
    this.complaintButton = complaintButton;
    this.giftsContainer = giftsContainer;
    this.giftsList = giftsList;
    this.airFinishedContainer = airFinishedContainer;
    this.airFinishedText = airFinishedText;
    this.airFinishedLabel = airFinishedLabel;
    this.loadingContainer = loadingContainer;
    this.errorStub = errorStub;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.view_stream, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStreamBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      // Fetched as a plain View because it is handed to the nested binding rather than stored as
      // it is.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding object, not the raw view, is what goes into the header field.
      StreamHeaderBinding binding_header = StreamHeaderBinding.bind(header);

      id = R.id.glyph_sky;
      GlyphSkyView glyphSky = ViewBindings.findChildViewById(rootView, id);
      if (glyphSky == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.elapsed_time_text;
      TextView elapsedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimeText == null) {
        break missingId;
      }

      id = R.id.live_indicator;
      ImageView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comments_list;
      CommentsListView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.comment_input;
      CommentInputView commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.glyph_button;
      // Searched below bottomBar only, so a glyph_button placed elsewhere in the tree counts as
      // missing; this is why bottom_bar has to be resolved first.
      ImageView glyphButton = ViewBindings.findChildViewById(bottomBar, id);
      if (glyphButton == null) {
        break missingId;
      }

      id = R.id.chat_toggle;
      ImageView chatToggle = ViewBindings.findChildViewById(bottomBar, id);
      if (chatToggle == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(bottomBar, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      // The search goes back to the root scope, so favorite_button does not have to be inside
      // bottom_bar.
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.scroll_button;
      ImageView scrollButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollButton == null) {
        break missingId;
      }

      id = R.id.complaint_button;
      ImageView complaintButton = ViewBindings.findChildViewById(rootView, id);
      if (complaintButton == null) {
        break missingId;
      }

      id = R.id.gifts_container;
      FrameLayout giftsContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftsContainer == null) {
        break missingId;
      }

      id = R.id.gifts_list;
      // gifts_list must be a descendant of gifts_container; a view with this id outside the
      // container is not found.
      RecyclerView giftsList = ViewBindings.findChildViewById(giftsContainer, id);
      if (giftsList == null) {
        break missingId;
      }

      id = R.id.air_finished_container;
      LinearLayout airFinishedContainer = ViewBindings.findChildViewById(rootView, id);
      if (airFinishedContainer == null) {
        break missingId;
      }

      id = R.id.air_finished_text;
      // Both the text and the label are searched only inside airFinishedContainer, which was
      // resolved just before.
      TextView airFinishedText = ViewBindings.findChildViewById(airFinishedContainer, id);
      if (airFinishedText == null) {
        break missingId;
      }

      id = R.id.air_finished_label;
      TextView airFinishedLabel = ViewBindings.findChildViewById(airFinishedContainer, id);
      if (airFinishedLabel == null) {
        break missingId;
      }

      id = R.id.loading_container;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.error_stub;
      // Like the header, fetched as a plain View and wrapped in its own binding below.
      View errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }
      ErrorStubBinding binding_errorStub = ErrorStubBinding.bind(errorStub);

      id = R.id.player_view;
      FrameLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeeded; the root cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new ViewStreamBinding((FrameLayout) rootView, binding_header, glyphSky, statusView,
          elapsedTimeText, liveIndicator, avatar, commentsList, commentInput, bottomBar,
          glyphButton, chatToggle, likeButton, favoriteButton, backButton, scrollButton,
          complaintButton, giftsContainer, giftsList, airFinishedContainer, airFinishedText,
          airFinishedLabel, loadingContainer, binding_errorStub, playerView);
    }
    // Example: if air_finished_text was found but air_finished_label is absent, id holds
    // R.id.air_finished_label, so the message names it, and loading_container and the views after
    // it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
