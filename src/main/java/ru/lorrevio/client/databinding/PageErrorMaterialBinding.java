/*
 * Binds an error page: a RelativeLayout root holding a TextView message and a retry Button. The
 * button is reachable as errorRetryButton, buttonRetry and refreshButton, and the root as
 * rootView, pageLayoutError and pageError. bind finds the two children in order, casts the root,
 * and throws naming the first absent child.
 */
package ru.lorrevio.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class PageErrorMaterialBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView errorMsg;

    @NonNull
    public final Button errorRetryButton;

    @NonNull
    public final RelativeLayout pageLayoutError;

    /**
     * The same views under the names the screens read them by: the page itself and its retry
     * button.
     */
    @NonNull
    public final RelativeLayout pageError;

    @NonNull
    public final Button buttonRetry;

    @NonNull
    public final Button refreshButton;

    public PageErrorMaterialBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorMsg,
            @NonNull Button errorRetryButton, @NonNull RelativeLayout pageLayoutError) {
        this.rootView = rootView;
        this.errorMsg = errorMsg;
        this.errorRetryButton = errorRetryButton;
        this.pageLayoutError = pageLayoutError;
        // The aliases copy the constructor's arguments, not other fields, so they always match
        // errorRetryButton and pageLayoutError whatever is passed in.
        this.pageError = pageLayoutError;
        this.buttonRetry = errorRetryButton;
        this.refreshButton = errorRetryButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageErrorMaterialBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.error_msg;
            // With error_msg absent, bind stops here and the message names error_msg;
            // error_retry_button is never searched.
            TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
            if (errorMsg == null) {
                break missingId;
            }

            id = R.id.error_retry_button;
            Button errorRetryButton = ViewBindings.findChildViewById(rootView, id);
            if (errorRetryButton == null) {
                break missingId;
            }

            // The page is taken by cast because the child search skips the root itself; a root
            // that is not a RelativeLayout throws ClassCastException.
            RelativeLayout pageLayoutError = (RelativeLayout) rootView;

            return new PageErrorMaterialBinding((RelativeLayout) rootView, errorMsg, errorRetryButton,
                    pageLayoutError);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
