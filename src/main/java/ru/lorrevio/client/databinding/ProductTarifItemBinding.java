/*
 * Binds the product_tarif_item layout: a LinearLayout root with title, cost, discount, tryBubble
 * and tryDesc texts, a purchaseButton that is itself a LinearLayout, and a purchasePopularHeader
 * frame. inflate builds the layout and hands it to bind. bind looks up seven children in field
 * order, takes the root by cast, and throws naming the first child absent.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class ProductTarifItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cost;

    @NonNull
    public final TextView discount;

    /**
     * Typed LinearLayout, not Button, so the view under purchase_button must be a LinearLayout or
     * bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout purchaseButton;

    /**
     * When built by bind, this is the same object as rootView.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout purchasePopularHeader;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tryBubble;

    @NonNull
    public final TextView tryDesc;

    /**
     * Nine arguments in field order, several of one type. cost, discount, title, tryBubble and
     * tryDesc are all TextViews, so a swapped pair compiles and binds the wrong text.
     */
    public ProductTarifItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cost,
            @NonNull TextView discount, @NonNull LinearLayout purchaseButton,
            @NonNull LinearLayout root, @NonNull FrameLayout purchasePopularHeader,
            @NonNull TextView title, @NonNull TextView tryBubble, @NonNull TextView tryDesc) {
        this.rootView = rootView;
        this.cost = cost;
        this.discount = discount;
        this.purchaseButton = purchaseButton;
        this.root = root;
        this.purchasePopularHeader = purchasePopularHeader;
        this.title = title;
        this.tryBubble = tryBubble;
        this.tryDesc = tryDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductTarifItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_tarif_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductTarifItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cost;
            TextView cost = ViewBindings.findChildViewById(rootView, id);
            if (cost == null) {
                break missingId;
            }

            id = R.id.discount;
            TextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            id = R.id.purchase_button;
            LinearLayout purchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }

            // The root is cast between the purchase_button and purchase_popular_header lookups to
            // follow field order. If cost is missing, the cast is never reached and the exception
            // names cost.
            LinearLayout root = (LinearLayout) rootView;
            // All seven lookups must succeed. For example, with try_desc absent the first six pass
            // and the message names try_desc.
            id = R.id.purchase_popular_header;
            FrameLayout purchasePopularHeader = ViewBindings.findChildViewById(rootView, id);
            if (purchasePopularHeader == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.try_bubble;
            TextView tryBubble = ViewBindings.findChildViewById(rootView, id);
            if (tryBubble == null) {
                break missingId;
            }

            id = R.id.try_desc;
            TextView tryDesc = ViewBindings.findChildViewById(rootView, id);
            if (tryDesc == null) {
                break missingId;
            }

            return new ProductTarifItemBinding((LinearLayout) rootView, cost, discount,
                    purchaseButton, root, purchasePopularHeader, title, tryBubble, tryDesc);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
