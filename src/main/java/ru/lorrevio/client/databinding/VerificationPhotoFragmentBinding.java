/*
 * Collects typed references to the verification_photo_fragment views under a ConstraintLayout
 * root. These include an overlay, an ImageView named close, four guidelines and two nested
 * bindings for page_error and page_progress. There are also two buttons, two ConstraintLayout
 * Groups with their image and text views, a VideoView and a RelativeLayout video block. inflate
 * creates the tree and calls bind, and bind can also wrap a root inflated elsewhere. bind walks
 * the ids in field order and binds each included layout with its own class as soon as it is found.
 * It constructs the object only when all seventeen lookups succeed; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class VerificationPhotoFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the root it was given.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so any view class under R.id.bottom_overlay satisfies the lookup.
     */
    @NonNull
    public final View bottomOverlay;

    @NonNull
    public final ImageView close;

    @NonNull
    public final Guideline lineBottom;

    @NonNull
    public final Guideline lineLeft;

    @NonNull
    public final Guideline lineRight;

    @NonNull
    public final Guideline lineTop;

    /**
     * Nested binding built by PageErrorMaterialBinding.bind on the page_error child.
     */
    @NonNull
    public final PageErrorMaterialBinding pageError;

    /**
     * Nested binding built by PageProgressAnimBinding.bind on the page_progress child.
     */
    @NonNull
    public final PageProgressAnimBinding pageProgress;

    @NonNull
    public final Button startButton;

    @NonNull
    public final Button startImageButton;

    /**
     * A ConstraintLayout Group is itself a View, so it is found by id like any other child.
     */
    @NonNull
    public final Group stubGroup;

    @NonNull
    public final ImageView stubImage;

    @NonNull
    public final Group stubImageGroup;

    @NonNull
    public final TextView stubImageInfo;

    @NonNull
    public final TextView stubInfo;

    @NonNull
    public final VideoView stubVideo;

    /**
     * Must be a RelativeLayout or subclass, since the lookup result is cast to that type.
     */
    @NonNull
    public final RelativeLayout videoBlock;

    /**
     * Parameter order matches field order; bind passes its eighteen arguments in this sequence.
     */
    public VerificationPhotoFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomOverlay, @NonNull ImageView close, @NonNull Guideline lineBottom,
            @NonNull Guideline lineLeft, @NonNull Guideline lineRight, @NonNull Guideline lineTop,
            @NonNull PageErrorMaterialBinding pageError, @NonNull PageProgressAnimBinding pageProgress,
            @NonNull Button startButton, @NonNull Button startImageButton,
            @NonNull Group stubGroup, @NonNull ImageView stubImage, @NonNull Group stubImageGroup,
            @NonNull TextView stubImageInfo, @NonNull TextView stubInfo, @NonNull VideoView stubVideo,
            @NonNull RelativeLayout videoBlock) {
        this.rootView = rootView;
        this.bottomOverlay = bottomOverlay;
        this.close = close;
        this.lineBottom = lineBottom;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.lineTop = lineTop;
        this.pageError = pageError;
        this.pageProgress = pageProgress;
        this.startButton = startButton;
        this.startImageButton = startImageButton;
        this.stubGroup = stubGroup;
        this.stubImage = stubImage;
        this.stubImageGroup = stubImageGroup;
        this.stubImageInfo = stubImageInfo;
        this.stubInfo = stubInfo;
        this.stubVideo = stubVideo;
        this.videoBlock = videoBlock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only factory that inflates; a non-null parent is required when attachToParent is true,
     * because addView is called on it.
     */
    @NonNull
    public static VerificationPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.verification_photo_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout for the final cast. Example: if every id through
     * page_error is found but page_progress is not, id holds R.id.page_progress and the exception
     * names it; page_error's nested bind has already run by then.
     */
    @NonNull
    public static VerificationPhotoFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after it can read the failing id.
        int id;
        missingId: {
            // missing resource IDs will throw NullPointerException
            id = R.id.bottom_overlay;
            // The generic lookup casts without checking, so a wrong view class under an id throws
            // ClassCastException rather than the missing-id exception.
            View bottomOverlay = ViewBindings.findChildViewById(rootView, id);
            if (bottomOverlay == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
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

            id = R.id.page_error;
            View pageError = ViewBindings.findChildViewById(rootView, id);
            if (pageError == null) {
                break missingId;
            }
            // Runs as soon as page_error is found, before page_progress and the later ids are
            // checked.
            PageErrorMaterialBinding binding_pageError = PageErrorMaterialBinding.bind(pageError);

            id = R.id.page_progress;
            View pageProgress = ViewBindings.findChildViewById(rootView, id);
            if (pageProgress == null) {
                break missingId;
            }
            PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

            id = R.id.start_button;
            Button startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.start_image_button;
            Button startImageButton = ViewBindings.findChildViewById(rootView, id);
            if (startImageButton == null) {
                break missingId;
            }

            id = R.id.stub_group;
            Group stubGroup = ViewBindings.findChildViewById(rootView, id);
            if (stubGroup == null) {
                break missingId;
            }

            id = R.id.stub_image;
            ImageView stubImage = ViewBindings.findChildViewById(rootView, id);
            if (stubImage == null) {
                break missingId;
            }

            id = R.id.stub_image_group;
            Group stubImageGroup = ViewBindings.findChildViewById(rootView, id);
            if (stubImageGroup == null) {
                break missingId;
            }

            id = R.id.stub_image_info;
            TextView stubImageInfo = ViewBindings.findChildViewById(rootView, id);
            if (stubImageInfo == null) {
                break missingId;
            }

            id = R.id.stub_info;
            TextView stubInfo = ViewBindings.findChildViewById(rootView, id);
            if (stubInfo == null) {
                break missingId;
            }

            id = R.id.stub_video;
            VideoView stubVideo = ViewBindings.findChildViewById(rootView, id);
            if (stubVideo == null) {
                break missingId;
            }

            id = R.id.video_block;
            RelativeLayout videoBlock = ViewBindings.findChildViewById(rootView, id);
            if (videoBlock == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for any other root class; the two nested
            // bindings are passed, not the raw included views.
            return new VerificationPhotoFragmentBinding((ConstraintLayout) rootView, bottomOverlay,
                    close, lineBottom, lineLeft, lineRight, lineTop, binding_pageError,
                    binding_pageProgress, startButton, startImageButton, stubGroup, stubImage,
                    stubImageGroup, stubImageInfo, stubInfo, stubVideo, videoBlock);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
