/*
 * Holds typed references to the views of the v3_popup_screen layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, and bind can also be called directly on a root inflated
 * elsewhere. bind resolves each child id in turn and wraps the page_progress child in its own
 * PageProgressAnimBinding. It constructs the object only after every lookup succeeds; the first
 * absent id ends the sequence and is named in a NullPointerException. rootView and horizontalLyt
 * hold the same LinearLayout.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class V3PopupScreenBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the cast root here and to horizontalLyt alike.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    /**
     * Typed as a plain View, so any view class under R.id.delimiter satisfies the lookup.
     */
    @NonNull
    public final View delimiter;

    @NonNull
    public final TextView description;

    /**
     * Not a child lookup: bind stores the root itself here, the same object as rootView.
     */
    @NonNull
    public final LinearLayout horizontalLyt;

    @NonNull
    public final Guideline lineLeft;

    @NonNull
    public final Guideline lineRight;

    @NonNull
    public final Button mainButton;

    /**
     * Nested binding built by PageProgressAnimBinding.bind on the page_progress child; the child
     * view is kept only through it.
     */
    @NonNull
    public final PageProgressAnimBinding pageProgress;

    @NonNull
    public final ImageView popupImage;

    @NonNull
    public final TextView popupTitle;

    @NonNull
    public final TextView secondaryDescription;

    /**
     * Parameter order differs from field order, with horizontalLyt after mainButton, so callers
     * must follow the signature, as bind does.
     */
    public V3PopupScreenBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
            @NonNull View delimiter, @NonNull TextView description,
            @NonNull Guideline lineLeft, @NonNull Guideline lineRight,
            @NonNull Button mainButton, @NonNull LinearLayout horizontalLyt,
            @NonNull PageProgressAnimBinding pageProgress, @NonNull ImageView popupImage,
            @NonNull TextView popupTitle, @NonNull TextView secondaryDescription) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.delimiter = delimiter;
        this.description = description;
        this.horizontalLyt = horizontalLyt;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.mainButton = mainButton;
        this.pageProgress = pageProgress;
        this.popupImage = popupImage;
        this.popupTitle = popupTitle;
        this.secondaryDescription = secondaryDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a parent and is not
     * attached.
     */
    @NonNull
    public static V3PopupScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V3PopupScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; a given parent only supplies layout params, and attaching is
        // the separate step below.
        View root = inflater.inflate(R.layout.v3_popup_screen, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, since it is cast for horizontalLyt. Example: if
     * cancel_button is found but delimiter is not, id still holds R.id.delimiter when the block is
     * left, and that name goes into the exception.
     */
    @NonNull
    public static V3PopupScreenBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after it can read the id that failed.
        int id;
        missingId: {
            // missing resource IDs will throw NullPointerException
            id = R.id.cancel_button;
            // The generic lookup casts without checking, so a view of the wrong class under an id
            // throws ClassCastException instead of taking the missing-id path.
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.delimiter;
            View delimiter = ViewBindings.findChildViewById(rootView, id);
            if (delimiter == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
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

            id = R.id.main_button;
            Button mainButton = ViewBindings.findChildViewById(rootView, id);
            if (mainButton == null) {
                break missingId;
            }

            // the root layout itself
            LinearLayout horizontalLyt = (LinearLayout) rootView;

            id = R.id.page_progress;
            View pageProgress = ViewBindings.findChildViewById(rootView, id);
            if (pageProgress == null) {
                break missingId;
            }
            // Runs at once, so the included layout is processed before popup_image and the later
            // ids are checked.
            PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

            id = R.id.popup_image;
            ImageView popupImage = ViewBindings.findChildViewById(rootView, id);
            if (popupImage == null) {
                break missingId;
            }

            id = R.id.popup_title;
            TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
            if (popupTitle == null) {
                break missingId;
            }

            id = R.id.secondary_description;
            TextView secondaryDescription = ViewBindings.findChildViewById(rootView, id);
            if (secondaryDescription == null) {
                break missingId;
            }

            // horizontalLyt fills both the rootView and the horizontalLyt parameters.
            return new V3PopupScreenBinding(horizontalLyt, cancelButton, delimiter,
                    description, lineLeft, lineRight, mainButton, horizontalLyt,
                    binding_pageProgress, popupImage, popupTitle, secondaryDescription);
        }
        // Reached only through a break; getResourceName turns the failing numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
