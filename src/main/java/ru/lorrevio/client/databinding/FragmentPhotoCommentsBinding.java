/*
 * Binds the photo comments layout: an included header and progress page, each wrapped in its own
 * binding, plus the comment RecyclerView and a custom CommentInputView. inflate passes the new
 * root to bind. bind checks the four ids in order and throws on the first missing one, so the
 * returned object never holds a null field.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.view.stream.comments.CommentInputView;

/**
 * Photo comments: the author header, the list of comments and the input panel.
 */
public final class FragmentPhotoCommentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of the included header, built by PhotoCommentsHeaderBinding.bind; the header's own
   * views are reached through it.
   */
  @NonNull
  public final PhotoCommentsHeaderBinding profileHeader;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final CommentInputView inputPanel;

  @NonNull
  public final PageProgressAnimBinding pageProgress;

  public FragmentPhotoCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoCommentsHeaderBinding profileHeader, @NonNull RecyclerView commentsList,
      @NonNull CommentInputView inputPanel, @NonNull PageProgressAnimBinding pageProgress) {
    this.rootView = rootView;
    this.profileHeader = profileHeader;
    this.commentsList = commentsList;
    this.inputPanel = inputPanel;
    this.pageProgress = pageProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.fragment_photo_comments, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoCommentsBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.profile_header;
      View profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }
      // The header is bound before comments_list is looked up, so a missing view inside the header
      // layout throws from that binding first.
      PhotoCommentsHeaderBinding binding_profileHeader = PhotoCommentsHeaderBinding.bind(profileHeader);

      id = R.id.comments_list;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.input_panel;
      // The lookup is typed by assignment, so a view of another class under input_panel fails here
      // with ClassCastException.
      CommentInputView inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.page_progress;
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPhotoCommentsBinding((ConstraintLayout) rootView, binding_profileHeader,
          commentsList, inputPanel, binding_pageProgress);
    }
    // Converts the failing id to its resource name, such as package:id/input_panel when the input
    // panel is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
