/*
 * Binds a promo item: a ConstraintLayout root with title and description texts, an image, sendGift
 * and writeMessage buttons, and four Guidelines. inflate builds photoview_photo_promo_item and
 * passes it to bind. bind takes the root as container, then looks up nine children in field order,
 * throwing on the first one absent.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class PhotoviewPhotoPromoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * When built by bind, this is the same object as rootView: the root cast, not a child.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView description;

    /**
     * A Guideline is a ConstraintLayout helper view that is never drawn; changing its position
     * moves any views constrained to it.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Button sendGift;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button writeMessage;

    /**
     * Views arrive in field order after the root. Swapping two of the same type, such as title and
     * description or sendGift and writeMessage, still compiles, so argument order matters.
     */
    public PhotoviewPhotoPromoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull TextView description,
            @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
            @NonNull ImageView image, @NonNull Button sendGift, @NonNull TextView title,
            @NonNull Button writeMessage) {
        this.rootView = rootView;
        this.container = container;
        this.description = description;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.image = image;
        this.sendGift = sendGift;
        this.title = title;
        this.writeMessage = writeMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoviewPhotoPromoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photoview_photo_promo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoviewPhotoPromoItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before any missing-view check.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // Each guideline is fetched separately and must exist as a child. For example, with
            // guideline_right absent the message names guideline_right and guideline_top is never
            // looked up.
            id = R.id.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guideline_left;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.send_gift;
            Button sendGift = ViewBindings.findChildViewById(rootView, id);
            if (sendGift == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.write_message;
            Button writeMessage = ViewBindings.findChildViewById(rootView, id);
            if (writeMessage == null) {
                break missingId;
            }

            // rootView and container receive the same root, so both fields end up on one view.
            return new PhotoviewPhotoPromoItemBinding((ConstraintLayout) rootView, container,
                    description, guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, image,
                    sendGift, title, writeMessage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
