/*
 * Binds a product item: a ConstraintLayout root with cost, title and discount-title text views.
 * inflate builds photo_x3_product_item and hands it to bind, which looks up each child in field
 * order and wraps them together with the root. root and rootView are the same view.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class PhotoX3ProductItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cost;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleDiscount;

    public PhotoX3ProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cost,
            @NonNull ConstraintLayout root, @NonNull TextView title,
            @NonNull TextView titleDiscount) {
        this.rootView = rootView;
        this.cost = cost;
        this.root = root;
        this.title = title;
        this.titleDiscount = titleDiscount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoX3ProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from adding the view; a given parent still shapes its
        // layout params, and addView below attaches it only on request.
        View root = inflater.inflate(R.layout.photo_x3_product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoX3ProductItemBinding bind(@NonNull View rootView) {
        int id;
        // When a lookup fails, the block is left with id still naming that view. For example, if
        // title_discount is absent the exception reads "Missing required view with ID: " plus
        // title_discount's resource name.
        missingId: {
            id = R.id.cost;
            TextView cost = ViewBindings.findChildViewById(rootView, id);
            if (cost == null) {
                break missingId;
            }

            // Taken by cast, since the child search never matches the root itself.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_discount;
            TextView titleDiscount = ViewBindings.findChildViewById(rootView, id);
            if (titleDiscount == null) {
                break missingId;
            }

            return new PhotoX3ProductItemBinding((ConstraintLayout) rootView, cost, root, title,
                    titleDiscount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
