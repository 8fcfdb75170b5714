/*
 * Holds typed references to the views of the fragment_v3_photoviewer layout, so callers look each
 * view up only once. inflate builds the view tree from that layout without attaching it, adds it
 * to the given parent on request, and then hands the tree to bind. bind checks each required id in
 * turn beneath the root. It then either builds the binding with every reference filled, or throws
 * a NullPointerException that names the first id it could not find. The root itself is reused as
 * the coordinator field, and the page_progress view is kept as its own nested binding rather than
 * as a plain view.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v3.ui.photoviewer.adapter.manager.LockableTouchRecyclerView;

/**
 * Every field is final and public. Instances come from bind, from inflate (which calls bind), or
 * from direct use of the constructor.
 */
public final class FragmentV3PhotoviewerBinding implements ViewBinding {
  /**
   * The CoordinatorLayout that bind received. getRoot returns it, and the coordinator field points
   * at this same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView closeMenuAction;

  @NonNull
  public final AppCompatImageView complaint;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is always the same
   * instance as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView deleteAction;

  @NonNull
  public final ImageView incognitoIcon;

  @NonNull
  public final Barrier leftActionBarrier;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final ImageView mainPhotoIcon;

  @NonNull
  public final TextView makeAsMainAction;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView moderationIcon;

  /**
   * Nested binding built from the view found under R.id.page_progress. The included layout's own
   * views are reached through it, not through fields of this class.
   */
  @NonNull
  public final PageProgressAnimWhiteBinding pageProgress;

  @NonNull
  public final LockableTouchRecyclerView photos;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ImageView status;

  /**
   * Stores each reference as given, with no checks. The NonNull marks are not enforced at run
   * time, so a direct caller must pass real views that match the layout, as bind does.
   */
  public FragmentV3PhotoviewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView close,
      @NonNull TextView closeMenuAction, @NonNull AppCompatImageView complaint,
      @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView counter, @NonNull TextView deleteAction, @NonNull ImageView incognitoIcon,
      @NonNull Barrier leftActionBarrier, @NonNull LinearLayout like, @NonNull TextView likeCount,
      @NonNull ImageView likeIcon, @NonNull Guideline lineLeft, @NonNull Guideline lineRight,
      @NonNull Guideline lineTop, @NonNull ImageView mainPhotoIcon,
      @NonNull TextView makeAsMainAction, @NonNull ImageView menu, @NonNull ImageView moderationIcon,
      @NonNull PageProgressAnimWhiteBinding pageProgress, @NonNull LockableTouchRecyclerView photos,
      @NonNull LinearLayout share, @NonNull ImageView status) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.close = close;
    this.closeMenuAction = closeMenuAction;
    this.complaint = complaint;
    this.constraintLayout = constraintLayout;
    this.coordinator = coordinator;
    this.counter = counter;
    this.deleteAction = deleteAction;
    this.incognitoIcon = incognitoIcon;
    this.leftActionBarrier = leftActionBarrier;
    this.like = like;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
    this.mainPhotoIcon = mainPhotoIcon;
    this.makeAsMainAction = makeAsMainAction;
    this.menu = menu;
    this.moderationIcon = moderationIcon;
    this.pageProgress = pageProgress;
    this.photos = photos;
    this.share = share;
    this.status = status;
  }

  /**
   * Satisfies the ViewBinding contract with the top of the bound tree. It is typed as
   * CoordinatorLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV3PhotoviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only supplies layout params. With attach set
    // to true, LayoutInflater would return the parent, and bind would then receive the wrong root.
    View root = inflater.inflate(R.layout.fragment_v3_photoviewer, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws while the new root already sits in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentV3PhotoviewerBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Each lookup searches the views below rootView, not rootView itself. A view of the wrong
      // class throws ClassCastException at the assignment instead of reaching the missing-id path.
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_menu_action;
      TextView closeMenuAction = ViewBindings.findChildViewById(rootView, id);
      if (closeMenuAction == null) {
        break missingId;
      }

      id = R.id.complaint;
      AppCompatImageView complaint = ViewBindings.findChildViewById(rootView, id);
      if (complaint == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Cast rather than searched, so a root of another class throws ClassCastException here. At
      // that point only the first five ids have been checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.delete_action;
      TextView deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.incognito_icon;
      ImageView incognitoIcon = ViewBindings.findChildViewById(rootView, id);
      if (incognitoIcon == null) {
        break missingId;
      }

      id = R.id.left_action_barrier;
      Barrier leftActionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftActionBarrier == null) {
        break missingId;
      }

      id = R.id.like;
      LinearLayout like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.line_left;
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.line_top;
      Guideline lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.main_photo_icon;
      ImageView mainPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainPhotoIcon == null) {
        break missingId;
      }

      id = R.id.make_as_main_action;
      TextView makeAsMainAction = ViewBindings.findChildViewById(rootView, id);
      if (makeAsMainAction == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.moderation_icon;
      ImageView moderationIcon = ViewBindings.findChildViewById(rootView, id);
      if (moderationIcon == null) {
        break missingId;
      }

      id = R.id.page_progress;
      // Fetched as a plain View because only the nested binding built next is kept. That nested
      // bind runs at once, before photos, share and status are looked up.
      View pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }
      PageProgressAnimWhiteBinding binding_pageProgress = PageProgressAnimWhiteBinding.bind(pageProgress);

      id = R.id.photos;
      LockableTouchRecyclerView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // rootView goes in twice: once as the root, and once as coordinator through the earlier
      // cast.
      return new FragmentV3PhotoviewerBinding((CoordinatorLayout) rootView, bottomSheet, close,
          closeMenuAction, complaint, constraintLayout, coordinator, counter, deleteAction,
          incognitoIcon, leftActionBarrier, like, likeCount, likeIcon, lineLeft, lineRight, lineTop,
          mainPhotoIcon, makeAsMainAction, menu, moderationIcon, binding_pageProgress, photos,
          share, status);
    }
    // Reached only through a break, so id still holds the first id that was missing.
    // getResourceName turns it into a package:type/entry name; for example, a layout lacking
    // R.id.close gives a message ending in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned, so no caller ever sees a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
