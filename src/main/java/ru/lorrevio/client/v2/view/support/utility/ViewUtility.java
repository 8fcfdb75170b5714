/*
 * Shows short messages to the user: on phones as a snackbar over the activity's content view with
 * an action button, on tablets as a centered long toast. showMessage and showMessageWithCallback
 * both delegate to showMessageWithAction with the OK string as the button label. An optional
 * OnSnackbarAppeared callback gets shown and dismissed notifications on both paths. The file also
 * declares a source-retained visibility annotation and an options holder with public default
 * values.
 */
package ru.lorrevio.client.v2.view.support.utility;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.lorrevio.client.MambaApplication;
import ru.lorrevio.client.R;
import ru.lorrevio.client.util.MambaUiUtils;

/**
 * Utility used to process simple UI changes like
 * showing snackbars or toasts.
 */
public class ViewUtility {

    /**
     * Visibility definition.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility{}

    /**
     * Show message to user.
     */
    public static void showMessage(@NonNull Activity activity, final String message) {
        showMessageWithAction(activity, message, R.string.ok, null, null);
    }

    /**
     * Show message with an action button. A toast is shown instead of a snackbar on tablets.
     */
    public static void showMessageWithAction(@NonNull Activity activity,
                                             final String message,
                                             int okButtonResId,
                                             @Nullable final OnSnackbarAppeared onAppearedCallback,
                                             @Nullable final View.OnClickListener onClickListener) {
        // The tablet check picks the branch; only the snackbar branch uses okButtonResId and
        // onClickListener, and the toast branch ignores both.
        if (!MambaApplication.isTablet()) {
            // Anchored to android.R.id.content, the activity's root content view.
            final Snackbar snackbar = MambaUiUtils.makeSnackbar(activity.findViewById(android.R.id.content), message, false);
            // Posting defers onSnackbarShown until the view's message queue runs it, so the
            // callback fires after the current UI work and not synchronously.
            snackbar.getView().post(new Runnable() {
                @Override
                public void run() {
                    if (onAppearedCallback != null && onAppearedCallback.isCallbackEnabled()) {
                        onAppearedCallback.onSnackbarShown(snackbar);
                    }
                }
            });
            // Dismissal is reported by a fixed 3000 ms timer, not by the snackbar's own dismiss
            // event, and isCallbackEnabled is checked again when the timer fires, so a caller can
            // switch the callback off in between.
            snackbar.getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (onAppearedCallback != null && onAppearedCallback.isCallbackEnabled()) {
                        onAppearedCallback.onSnackbarDismissed(snackbar);
                    }
                }
            }, 3000);
            snackbar.setAction(okButtonResId, onClickListener);
            snackbar.show();
        } else {
            // A toast has no Snackbar object, which is why both callbacks below receive null.
            final Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one; dismissal is reported 3500 ms later.
            new Handler().postDelayed(() -> {
                if (onAppearedCallback != null && onAppearedCallback.isCallbackEnabled()) {
                    onAppearedCallback.onSnackbarDismissed(null);
                }
            }, 3500);
            toast.show();
            // Here the shown callback is called synchronously right after toast.show(), while the
            // phone branch posts it.
            if (onAppearedCallback != null && onAppearedCallback.isCallbackEnabled()) {
                onAppearedCallback.onSnackbarShown(null);
            }
        }
    }

    /**
     * Show message with callbacks.
     */
    public static void showMessageWithCallback(@NonNull Activity activity,
                                               final String message,
                                               @Nullable final OnSnackbarAppeared onAppearedCallback) {
        showMessageWithAction(activity, message, R.string.ok, onAppearedCallback, null);
    }

    /**
     * Callbacks used to show/dismiss appearing snackbar properly
     */
    public interface OnSnackbarAppeared {
        void onSnackbarShown(Snackbar snackbar);
        void onSnackbarDismissed(Snackbar snackbar);
        boolean isCallbackEnabled();
    }

    /**
     * Options used to define the way we want to make resizable text.
     */
    public static final class ResizableOptions {
        /**
         * Builder creator used to use simplified way to create.
         */
        public static final class Builder {
            /**
             * Public mutable defaults: each new Builder starts with count 5, empty text and the
             * ARGB backgroundColor below.
             */
            public int count = 5;
            public String text = "";
            @ColorInt
            public int backgroundColor= 0xFF607D8B;
        }
    }
}
