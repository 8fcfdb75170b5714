/*
 * Binds a tooltip popup: a ConstraintLayout root with a pointer image, a RelativeLayout content
 * block, a text view, a TextView used as button, and a Space. Both inflate overloads build
 * popup_tooltip and pass it to bind. bind looks up the five children in field order and throws
 * naming the first one absent.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class PopupTooltipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView button;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final AppCompatImageView pointer;

    @NonNull
    public final Space tempSpace;

    @NonNull
    public final TextView text;

    public PopupTooltipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
            @NonNull RelativeLayout content, @NonNull AppCompatImageView pointer,
            @NonNull Space tempSpace, @NonNull TextView text) {
        this.rootView = rootView;
        this.button = button;
        this.content = content;
        this.pointer = pointer;
        this.tempSpace = tempSpace;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Short form with no parent. It passes null and false, so no parent builds layout params for
     * the root, and the root's layout_ attributes from the layout file are not applied.
     */
    @NonNull
    public static PopupTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded. false here leaves attaching to addView below, while a
        // non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.popup_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupTooltipBinding bind(@NonNull View rootView) {
        int id;
        // id carries the lookup in progress out of the block. For example, with pointer missing,
        // button and content have already passed and the message names pointer.
        missingId: {
            id = R.id.button;
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.content;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.pointer;
            AppCompatImageView pointer = ViewBindings.findChildViewById(rootView, id);
            if (pointer == null) {
                break missingId;
            }

            id = R.id.temp_space;
            // The Space draws nothing but must still be present; without it bind throws for
            // temp_space.
            Space tempSpace = ViewBindings.findChildViewById(rootView, id);
            if (tempSpace == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new PopupTooltipBinding((ConstraintLayout) rootView, button, content, pointer,
                    tempSpace, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
