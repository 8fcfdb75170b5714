/*
 * Binds the chat-message action layout: an action list, a bubble marker with its anchor, a more
 * icon, and a reactions panel with its own list. inflate builds the tree without attaching it,
 * attaches it on request, then defers to bind. bind looks up six children under the root in a
 * fixed order. It returns a holder of final references, or throws on the first child not found.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentSelectChatMessageActionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView actionsList;

    @NonNull
    public final AppCompatImageView bubbleMarker;

    @NonNull
    public final View bubbleMarkerAnchor;

    @NonNull
    public final FrameLayout iconMore;

    @NonNull
    public final ConstraintLayout reactionsContainer;

    @NonNull
    public final RecyclerView reactionsList;

    public FragmentSelectChatMessageActionBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView actionsList, @NonNull AppCompatImageView bubbleMarker,
            @NonNull View bubbleMarkerAnchor, @NonNull FrameLayout iconMore,
            @NonNull ConstraintLayout reactionsContainer, @NonNull RecyclerView reactionsList) {
        this.root = root;
        this.actionsList = actionsList;
        this.bubbleMarker = bubbleMarker;
        this.bubbleMarkerAnchor = bubbleMarkerAnchor;
        this.iconMore = iconMore;
        this.reactionsContainer = reactionsContainer;
        this.reactionsList = reactionsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSelectChatMessageActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the optional addView below does that.
        // It needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_select_chat_message_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectChatMessageActionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one reported when missing.
        int id;
        // Each null lookup breaks to the code after this block. That code runs only on failure,
        // because the success path returns from inside.
        missingId: {
            id = R.id.actions_list;
            RecyclerView actionsList = ViewBindings.findChildViewById(rootView, R.id.actions_list);
            if (actionsList == null) {
                break missingId;
            }

            // Order matters for error reporting: if both the list and the marker are absent, the
            // exception names actions_list because that check runs first.
            id = R.id.bubble_marker;
            AppCompatImageView bubbleMarker = ViewBindings.findChildViewById(rootView, R.id.bubble_marker);
            if (bubbleMarker == null) {
                break missingId;
            }

            id = R.id.bubble_marker_anchor;
            // Typed as plain View, so the anchor may be any widget; only its presence is checked.
            View bubbleMarkerAnchor = ViewBindings.findChildViewById(rootView, R.id.bubble_marker_anchor);
            if (bubbleMarkerAnchor == null) {
                break missingId;
            }

            id = R.id.icon_more;
            FrameLayout iconMore = ViewBindings.findChildViewById(rootView, R.id.icon_more);
            if (iconMore == null) {
                break missingId;
            }

            id = R.id.reactions_container;
            ConstraintLayout reactionsContainer = ViewBindings.findChildViewById(rootView, R.id.reactions_container);
            if (reactionsContainer == null) {
                break missingId;
            }

            id = R.id.reactions_list;
            RecyclerView reactionsList = ViewBindings.findChildViewById(rootView, R.id.reactions_list);
            if (reactionsList == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout for this cast to succeed.
            return new FragmentSelectChatMessageActionBinding((ConstraintLayout) rootView,
                    actionsList, bubbleMarker, bubbleMarkerAnchor, iconMore, reactionsContainer,
                    reactionsList);
        }
        // getResourceName turns the stored integer into a readable name of the form
        // package:id/reactions_list, which the exception message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
