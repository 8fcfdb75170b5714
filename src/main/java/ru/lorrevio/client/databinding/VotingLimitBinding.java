/*
 * Binds the voting limit layout, a ConstraintLayout root with ten required views: a renewal timer,
 * a VIP button, a limit-reached title and message, a votes-left count with its title and
 * description, and a progress container holding two progress parts. inflate creates the tree and
 * hands the root to bind, which looks up the views in field order. The two progress parts are
 * searched only inside the progress container, so that container is found first. Any missing view
 * ends binding with an exception naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

/**
 * Encounters voting limit card: votes left with a two-part progress bar, or once the limit is
 * reached a renewal timer and a VIP offer.
 */
public final class VotingLimitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView renewalTimer;

  /**
   * Typed as Button; a view with this id of another class throws ClassCastException during the
   * lookup.
   */
  @NonNull
  public final Button activateVipButton;

  @NonNull
  public final TextView limitReachedTitle;

  @NonNull
  public final TextView limitReachedMessage;

  /**
   * Search scope for progressDone and progressUndone.
   */
  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView votesLeft;

  @NonNull
  public final TextView votesLimitTitle;

  @NonNull
  public final TextView votesLimitDescription;

  /**
   * A plain View; bind requires only that it exists somewhere below progressContainer.
   */
  @NonNull
  public final View progressDone;

  @NonNull
  public final View progressUndone;

  /**
   * Stores the eleven views as given, without checks; only bind guarantees they come from one
   * tree.
   */
  public VotingLimitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView renewalTimer,
      @NonNull Button activateVipButton, @NonNull TextView limitReachedTitle,
      @NonNull TextView limitReachedMessage, @NonNull LinearLayout progressContainer,
      @NonNull TextView votesLeft, @NonNull TextView votesLimitTitle,
      @NonNull TextView votesLimitDescription, @NonNull View progressDone,
      @NonNull View progressUndone) {
    this.rootView = rootView;
    this.renewalTimer = renewalTimer;
    this.activateVipButton = activateVipButton;
    this.limitReachedTitle = limitReachedTitle;
    this.limitReachedMessage = limitReachedMessage;
    this.progressContainer = progressContainer;
    this.votesLeft = votesLeft;
    this.votesLimitTitle = votesLimitTitle;
    this.votesLimitDescription = votesLimitDescription;
    this.progressDone = progressDone;
    this.progressUndone = progressUndone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VotingLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attached after when asked.
    View root = inflater.inflate(R.layout.voting_limit, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VotingLimitBinding bind(@NonNull View rootView) {
    // Lookups run in field order; a missing view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.renewal_timer;
      // The first check, so a layout with none of these ids fails naming renewal_timer.
      TextView renewalTimer = ViewBindings.findChildViewById(rootView, id);
      if (renewalTimer == null) {
        break missingId;
      }

      id = R.id.activate_vip_button;
      Button activateVipButton = ViewBindings.findChildViewById(rootView, id);
      if (activateVipButton == null) {
        break missingId;
      }

      id = R.id.limit_reached_title;
      TextView limitReachedTitle = ViewBindings.findChildViewById(rootView, id);
      if (limitReachedTitle == null) {
        break missingId;
      }

      id = R.id.limit_reached_message;
      TextView limitReachedMessage = ViewBindings.findChildViewById(rootView, id);
      if (limitReachedMessage == null) {
        break missingId;
      }

      id = R.id.progress_container;
      // Must succeed before the progress lookups, which use it as their starting point.
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.votes_left;
      // The search goes back to the root, so votes_left does not have to be inside
      // progress_container.
      TextView votesLeft = ViewBindings.findChildViewById(rootView, id);
      if (votesLeft == null) {
        break missingId;
      }

      id = R.id.votes_limit_title;
      TextView votesLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (votesLimitTitle == null) {
        break missingId;
      }

      id = R.id.votes_limit_description;
      TextView votesLimitDescription = ViewBindings.findChildViewById(rootView, id);
      if (votesLimitDescription == null) {
        break missingId;
      }

      id = R.id.progress_done;
      // The search starts at progressContainer: a progress_done outside it counts as missing even
      // if it exists elsewhere in the tree.
      View progressDone = ViewBindings.findChildViewById(progressContainer, id);
      if (progressDone == null) {
        break missingId;
      }

      id = R.id.progress_undone;
      View progressUndone = ViewBindings.findChildViewById(progressContainer, id);
      if (progressUndone == null) {
        break missingId;
      }

      // Reached once all ten lookups succeed; the root cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new VotingLimitBinding((ConstraintLayout) rootView, renewalTimer, activateVipButton,
          limitReachedTitle, limitReachedMessage, progressContainer, votesLeft, votesLimitTitle,
          votesLimitDescription, progressDone, progressUndone);
    }
    // Example: if progress_container is present but progress_undone is not inside it, id holds
    // R.id.progress_undone and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
