/*
 * Binds a ConstraintLayout photo tile whose eight children, six ImageViews, a CardView and a
 * ProgressBar, are exposed as final fields. inflate creates the tile from
 * R.layout.item_v3_album_photo, optionally adds it to parent, and passes it to bind. bind searches
 * the ids one at a time in the constructor's parameter order and stops at the first absent view,
 * so a tile is either fully bound or not built at all. The exception names only that first missing
 * id, even when later ones are also absent.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class ItemV3AlbumPhotoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView mainPhotoIcon;

    @NonNull
    public final ImageView noPhoto;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final CardView photoBlock;

    @NonNull
    public final ImageView photoStatus;

    @NonNull
    public final ImageView portraitPhotoIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView verifiedPhotoIcon;

    public ItemV3AlbumPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mainPhotoIcon,
                                   @NonNull ImageView noPhoto, @NonNull ImageView photo,
                                   @NonNull CardView photoBlock, @NonNull ImageView photoStatus,
                                   @NonNull ImageView portraitPhotoIcon, @NonNull ProgressBar progressBar,
                                   @NonNull ImageView verifiedPhotoIcon) {
        this.rootView = rootView;
        this.mainPhotoIcon = mainPhotoIcon;
        this.noPhoto = noPhoto;
        this.photo = photo;
        this.photoBlock = photoBlock;
        this.photoStatus = photoStatus;
        this.portraitPhotoIcon = portraitPhotoIcon;
        this.progressBar = progressBar;
        this.verifiedPhotoIcon = verifiedPhotoIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemV3AlbumPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned View is the tile itself, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.item_v3_album_photo, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemV3AlbumPhotoBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the view being searched, and each break leaves it on the one that was not
        // found. For example, if photo_block is absent, main_photo_icon, no_photo and photo are
        // found first and the message names R.id.photo_block.
        missingId:
        {
            id = R.id.main_photo_icon;
            ImageView mainPhotoIcon = ViewBindings.findChildViewById(rootView, id);
            if (mainPhotoIcon == null) {
                break missingId;
            }

            id = R.id.no_photo;
            ImageView noPhoto = ViewBindings.findChildViewById(rootView, id);
            if (noPhoto == null) {
                break missingId;
            }

            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.photo_block;
            // The generic lookup casts to the assigned type. A view that has this id but is not a
            // CardView throws ClassCastException instead of taking the break.
            CardView photoBlock = ViewBindings.findChildViewById(rootView, id);
            if (photoBlock == null) {
                break missingId;
            }

            id = R.id.photo_status;
            ImageView photoStatus = ViewBindings.findChildViewById(rootView, id);
            if (photoStatus == null) {
                break missingId;
            }

            id = R.id.portrait_photo_icon;
            ImageView portraitPhotoIcon = ViewBindings.findChildViewById(rootView, id);
            if (portraitPhotoIcon == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // A missing progress_bar aborts the whole bind, just as a missing image does.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.verified_photo_icon;
            // This is the last lookup; passing it means all eight children exist.
            ImageView verifiedPhotoIcon = ViewBindings.findChildViewById(rootView, id);
            if (verifiedPhotoIcon == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast requires a ConstraintLayout
            // root.
            return new ItemV3AlbumPhotoBinding((ConstraintLayout) rootView, mainPhotoIcon, noPhoto,
                    photo, photoBlock, photoStatus, portraitPhotoIcon, progressBar,
                    verifiedPhotoIcon);
        }
        // Runs only after a break, so id is the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
