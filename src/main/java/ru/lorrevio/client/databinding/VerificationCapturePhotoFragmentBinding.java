/*
 * Wraps the views of the verification_capture_photo_fragment layout, rooted in a ConstraintLayout,
 * in typed fields. These cover buttons, image views, a VideoView with its CardView container, four
 * guidelines, a CameraX PreviewView, a FrameLayout background and a nested progress binding. The
 * single inflate factory builds the tree and delegates to bind, which may also be called on an
 * existing root. bind resolves the ids in a fixed sequence and constructs the object only after
 * all of them are found; the first absent id stops the sequence and is named in a
 * NullPointerException. There is no one-argument inflate, so callers always pass a parent and an
 * attach flag.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class VerificationCapturePhotoFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the root view it was given.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Space betweenButtonSpace;

    /**
     * Typed as a plain View, so any view class under R.id.bottom_overlay satisfies the lookup.
     */
    @NonNull
    public final View bottomOverlay;

    @NonNull
    public final ImageView camera;

    @NonNull
    public final ImageView close;

    @NonNull
    public final VideoView gesture;

    /**
     * Looked up by its own id, not taken from the parent of gesture, so both ids must exist in the
     * layout.
     */
    @NonNull
    public final CardView gestureContainer;

    @NonNull
    public final ImageView gestureImage;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final Guideline lineBottom;

    @NonNull
    public final Guideline lineLeft;

    @NonNull
    public final Guideline lineRight;

    @NonNull
    public final Guideline lineTop;

    /**
     * CameraX preview view; bind only checks that it is present and starts nothing on it.
     */
    @NonNull
    public final PreviewView photoPreview;

    @NonNull
    public final FrameLayout photoboothBackground;

    /**
     * Nested binding built by PageProgressAnimBinding.bind on the progress_ll child; the child
     * view is not kept separately.
     */
    @NonNull
    public final PageProgressAnimBinding progressLl;

    @NonNull
    public final Button recaptureCamera;

    /**
     * AppCompatImageView rather than ImageView, so the view under R.id.thumbnail must be that
     * class or a subclass.
     */
    @NonNull
    public final AppCompatImageView thumbnail;

    /**
     * Assigns each argument to the field of the same name; bind supplies all nineteen arguments in
     * exactly this order.
     */
    public VerificationCapturePhotoFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton, @NonNull Space betweenButtonSpace,
            @NonNull View bottomOverlay, @NonNull ImageView camera, @NonNull ImageView close,
            @NonNull VideoView gesture, @NonNull CardView gestureContainer,
            @NonNull ImageView gestureImage, @NonNull TextView helpText,
            @NonNull Guideline lineBottom, @NonNull Guideline lineLeft,
            @NonNull Guideline lineRight, @NonNull Guideline lineTop,
            @NonNull PreviewView photoPreview, @NonNull FrameLayout photoboothBackground,
            @NonNull PageProgressAnimBinding progressLl, @NonNull Button recaptureCamera,
            @NonNull AppCompatImageView thumbnail) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.betweenButtonSpace = betweenButtonSpace;
        this.bottomOverlay = bottomOverlay;
        this.camera = camera;
        this.close = close;
        this.gesture = gesture;
        this.gestureContainer = gestureContainer;
        this.gestureImage = gestureImage;
        this.helpText = helpText;
        this.lineBottom = lineBottom;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.lineTop = lineTop;
        this.photoPreview = photoPreview;
        this.photoboothBackground = photoboothBackground;
        this.progressLl = progressLl;
        this.recaptureCamera = recaptureCamera;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached, so a given parent only supplies layout params; a non-null parent is
     * required when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static VerificationCapturePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.verification_capture_photo_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the same root whether or not it was attached.
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout for the final cast. Example: if action_button through
     * photo_preview are found but photobooth_background is not, id holds
     * R.id.photobooth_background when the block is left.
     */
    @NonNull
    public static VerificationCapturePhotoFragmentBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw path can read the last id tried, which is
        // the one that failed.
        int id;
        missingId: {
            // missing resource IDs will throw NullPointerException
            id = R.id.action_button;
            // The generic lookup casts without checking, so a view of the wrong class under an id
            // throws ClassCastException rather than the missing-id exception.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.between_button_space;
            Space betweenButtonSpace = ViewBindings.findChildViewById(rootView, id);
            if (betweenButtonSpace == null) {
                break missingId;
            }

            id = R.id.bottom_overlay;
            View bottomOverlay = ViewBindings.findChildViewById(rootView, id);
            if (bottomOverlay == null) {
                break missingId;
            }

            id = R.id.camera;
            ImageView camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.gesture;
            // VideoView is required here, so a different view class under R.id.gesture fails the
            // cast rather than being skipped.
            VideoView gesture = ViewBindings.findChildViewById(rootView, id);
            if (gesture == null) {
                break missingId;
            }

            id = R.id.gesture_container;
            CardView gestureContainer = ViewBindings.findChildViewById(rootView, id);
            if (gestureContainer == null) {
                break missingId;
            }

            id = R.id.gesture_image;
            ImageView gestureImage = ViewBindings.findChildViewById(rootView, id);
            if (gestureImage == null) {
                break missingId;
            }

            id = R.id.help_text;
            TextView helpText = ViewBindings.findChildViewById(rootView, id);
            if (helpText == null) {
                break missingId;
            }

            id = R.id.line_bottom;
            Guideline lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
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

            id = R.id.photo_preview;
            PreviewView photoPreview = ViewBindings.findChildViewById(rootView, id);
            if (photoPreview == null) {
                break missingId;
            }

            id = R.id.photobooth_background;
            FrameLayout photoboothBackground = ViewBindings.findChildViewById(rootView, id);
            if (photoboothBackground == null) {
                break missingId;
            }

            id = R.id.progress_ll;
            View progressLl = ViewBindings.findChildViewById(rootView, id);
            if (progressLl == null) {
                break missingId;
            }
            // Runs before recapture_camera and thumbnail are looked up, so the included layout is
            // processed even if a later id is missing.
            PageProgressAnimBinding binding_progressLl = PageProgressAnimBinding.bind(progressLl);

            id = R.id.recapture_camera;
            Button recaptureCamera = ViewBindings.findChildViewById(rootView, id);
            if (recaptureCamera == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // The cast throws ClassCastException for any other root class; the arguments follow
            // the constructor's order.
            return new VerificationCapturePhotoFragmentBinding((ConstraintLayout) rootView,
                    actionButton, betweenButtonSpace, bottomOverlay, camera, close, gesture,
                    gestureContainer, gestureImage, helpText, lineBottom, lineLeft, lineRight,
                    lineTop, photoPreview, photoboothBackground, binding_progressLl,
                    recaptureCamera, thumbnail);
        }
        // Only reached through a break; getResourceName converts the numeric id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
