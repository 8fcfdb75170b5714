/*
 * Binds an error page: a LinearLayout root holding a TextViewHolo message and a ButtonHolo retry
 * button, with each of the three views exposed under two names. bind looks up the two children in
 * order, takes the root by cast, and throws naming the first child it cannot find.
 */
package ru.lorrevio.client.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.widget.holo.ButtonHolo;
import ru.lorrevio.client.ui.widget.holo.TextViewHolo;

public final class PageErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextViewHolo errorMsg;

    @NonNull
    public final ButtonHolo errorRetryButton;

    @NonNull
    public final LinearLayout pageLayoutError;

    /**
     * The same views under the names the screens read them by: the page itself, its message and
     * its retry button.
     */
    @NonNull
    public final LinearLayout pageError;

    @NonNull
    public final TextViewHolo errorText;

    @NonNull
    public final ButtonHolo retryButton;

    public PageErrorBinding(@NonNull LinearLayout rootView, @NonNull TextViewHolo errorMsg,
            @NonNull ButtonHolo errorRetryButton, @NonNull LinearLayout pageLayoutError) {
        this.rootView = rootView;
        this.errorMsg = errorMsg;
        this.errorRetryButton = errorRetryButton;
        this.pageLayoutError = pageLayoutError;
        // Each alias takes the same argument as its counterpart, so errorText, retryButton and
        // pageError always point at the same objects as errorMsg, errorRetryButton and
        // pageLayoutError.
        this.pageError = pageLayoutError;
        this.errorText = errorMsg;
        this.retryButton = errorRetryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageErrorBinding bind(@NonNull View rootView) {
        int id;
        // id holds the view being searched for when the block is left. For example, with
        // error_retry_button absent the message is "Missing required view with ID: " followed by
        // that button's resource name.
        missingId: {
            id = R.id.error_msg;
            TextViewHolo errorMsg = ViewBindings.findChildViewById(rootView, id);
            if (errorMsg == null) {
                break missingId;
            }

            id = R.id.error_retry_button;
            ButtonHolo errorRetryButton = ViewBindings.findChildViewById(rootView, id);
            if (errorRetryButton == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, never the root itself, so the page
            // view is the root cast; a root of another class throws ClassCastException here.
            LinearLayout pageLayoutError = (LinearLayout) rootView;

            return new PageErrorBinding((LinearLayout) rootView, errorMsg, errorRetryButton,
                    pageLayoutError);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
