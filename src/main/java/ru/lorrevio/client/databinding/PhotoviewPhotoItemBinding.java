/*
 * Binds a photo item: a ConstraintLayout root holding an overlay frame, a photo image, a shadow
 * image and a progress view that gets its own nested PageProgressAnimWhiteBinding. inflate builds
 * photoview_photo_item and passes it to bind. bind checks the four children in the order
 * overlay_layout, page_progress, photo, shadow, and throws on the first one absent.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class PhotoviewPhotoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout overlayLayout;

    /**
     * Nested binding whose root is the view found under page_progress; its progressBar is that
     * same view.
     */
    @NonNull
    public final PageProgressAnimWhiteBinding pageProgress;

    @NonNull
    public final AppCompatImageView photo;

    @NonNull
    public final ImageView shadow;

    public PhotoviewPhotoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout overlayLayout, @NonNull PageProgressAnimWhiteBinding pageProgress,
            @NonNull AppCompatImageView photo, @NonNull ImageView shadow) {
        this.rootView = rootView;
        this.overlayLayout = overlayLayout;
        this.pageProgress = pageProgress;
        this.photo = photo;
        this.shadow = shadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoviewPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photoview_photo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoviewPhotoItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.overlay_layout;
            FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            // The null check runs before the nested bind. An absent progress view is therefore
            // reported by its id here, not by the nested bind's bare rootView message.
            id = R.id.page_progress;
            View pageProgress = ViewBindings.findChildViewById(rootView, id);
            if (pageProgress == null) {
                break missingId;
            }
            // The nested bind casts the found view, so a view under page_progress that is not a
            // MambaProgressBarWhite throws ClassCastException.
            PageProgressAnimWhiteBinding binding_pageProgress = PageProgressAnimWhiteBinding.bind(pageProgress);

            id = R.id.photo;
            // findChildViewById returns the type the variable asks for, so a view of another class
            // under this id fails at this assignment with ClassCastException.
            AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.shadow;
            ImageView shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            return new PhotoviewPhotoItemBinding((ConstraintLayout) rootView, overlayLayout,
                    binding_pageProgress, photo, shadow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
