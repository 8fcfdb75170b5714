/*
 * Wraps the this-is-me layout: a content area with an image and a share button, plus included
 * error and progress pages that get bindings of their own. inflate hands the tree, unattached or
 * attached to the parent, to bind. bind resolves five children under a LinearLayout root in a
 * fixed order. The first lookup that returns null ends binding with a NullPointerException naming
 * that id. Otherwise the holder keeps the root, the plain views and the two nested bindings.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentThisIsMeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatImageView image;

    /**
     * Wrapper built by PageErrorMaterialBinding.bind from the page_error view.
     */
    @NonNull
    public final PageErrorMaterialBinding pageError;

    @NonNull
    public final PageProgressAnimBinding pageProgress;

    @NonNull
    public final Button shareButton;

    public FragmentThisIsMeBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout content,
            @NonNull AppCompatImageView image, @NonNull PageErrorMaterialBinding pageError,
            @NonNull PageProgressAnimBinding pageProgress, @NonNull Button shareButton) {
        this.root = root;
        this.content = content;
        this.image = image;
        this.pageError = pageError;
        this.pageProgress = pageProgress;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentThisIsMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching; addView does that below when asked, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.fragment_this_is_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThisIsMeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one reported when missing.
        int id;
        // break skips to the failure lines after the block; the only exit without it is the return
        // inside.
        missingId: {
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
            if (content == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                break missingId;
            }

            id = R.id.page_error;
            View pageError = ViewBindings.findChildViewById(rootView, R.id.page_error);
            if (pageError == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before the progress and
            // share lookups run.
            PageErrorMaterialBinding binding_pageError = PageErrorMaterialBinding.bind(pageError);

            id = R.id.page_progress;
            View pageProgress = ViewBindings.findChildViewById(rootView, R.id.page_progress);
            if (pageProgress == null) {
                break missingId;
            }
            PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

            id = R.id.share_button;
            // Checked last, so if several children are absent the message names an earlier one
            // instead.
            Button shareButton = ViewBindings.findChildViewById(rootView, R.id.share_button);
            if (shareButton == null) {
                break missingId;
            }

            // A root that isn't a LinearLayout fails this cast with ClassCastException.
            return new FragmentThisIsMeBinding((LinearLayout) rootView, content, image,
                    binding_pageError, binding_pageProgress, shareButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
