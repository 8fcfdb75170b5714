/*
 * Builds the app's custom AlertDialog from string and drawable resource ids, optional button
 * descriptions and optional listeners, then shows it through a FragmentManager only while the host
 * can still take it. showDialog chains the steps: createDialog hands off to buildDialog with no
 * cancel listener, then showDialogSafely asks canShowDialog before calling show under the tag
 * "dialog-image". A refused or failed show is logged rather than thrown, so callers get no signal
 * that nothing appeared.
 */
package ru.lorrevio.client.v2.view.support.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.util.MambaUiUtils;

public class DialogManager {

    public static final String TAG = "DialogManager";

    /**
     * When the context is an Activity, only its finishing state is checked and fm is not read. For
     * any other context the answer is whether fm has not yet saved its state, since a fragment
     * transaction committed after state saving throws IllegalStateException.
     */
    public static boolean canShowDialog(Context context, FragmentManager fm) {
        return !(Activity.class.isInstance(context)
                ? MambaUiUtils.isActivityFinishing((Activity) context)
                : fm.isStateSaved());
    }

    public static AlertDialog createDialog(Context context,
                                           int style,
                                           @StringRes int titleResId,
                                           @DrawableRes int imageResId,
                                           @StringRes int descriptionResId,
                                           @Nullable DialogButtonParameters rightButtonParams,
                                           @Nullable DialogButtonParameters leftButtonParams,
                                           @Nullable DialogInterface.OnDismissListener onDismissListener) {
        // Same dialog as buildDialog, but no cancel listener can be attached through this path.
        return buildDialog(context, style, titleResId, imageResId, descriptionResId,
                rightButtonParams, leftButtonParams, onDismissListener, null);
    }


    public static AlertDialog buildDialog(Context context, int style,
                                          @StringRes int titleResId, @DrawableRes int imageResId,
                                          @StringRes int descriptionResId,
                                          @Nullable DialogButtonParameters rightButtonParams,
                                          @Nullable DialogButtonParameters leftButtonParams,
                                          @Nullable DialogInterface.OnDismissListener onDismissListener,
                                          @Nullable DialogInterface.OnCancelListener onCancelListener) {
        // Title, image and description are always set. Buttons and listeners are added only when
        // given, so a null parameter leaves that part at whatever the builder starts with.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, style)
                .setTitleRes(titleResId)
                .setImageRes(imageResId)
                .setDescriptionRes(descriptionResId);

        if (rightButtonParams != null) {
            builder.setRightButtonRes(rightButtonParams.getTextResId(),
                    rightButtonParams.getClickListener(), rightButtonParams.getStyle());
        }

        if (leftButtonParams != null) {
            builder.setLeftButtonRes(leftButtonParams.getTextResId(),
                    leftButtonParams.getClickListener(), leftButtonParams.getStyle());
        }

        if (onDismissListener != null) {
            builder.setOnDismissListener(onDismissListener);
        }

        if (onCancelListener != null) {
            builder.setOnCancelListener(onCancelListener);
        }
        return builder.create();
    }

    public static void showDialog(Context context, FragmentManager fm,
                                  @StringRes int titleResId, @StringRes int descriptionResId,
                                  @Nullable DialogButtonParameters rightButtonParams,
                                  @Nullable DialogButtonParameters leftButtonParams,
                                  @Nullable DialogInterface.OnDismissListener listener) {
        // Passes style 0 and image id -1 as fixed arguments, so callers of this shortcut cannot
        // choose either.
        DialogManager.showDialogSafely(DialogManager.createDialog(context,
                0, titleResId, -1, descriptionResId,
                rightButtonParams, leftButtonParams, listener), context, fm);
    }

    public static void showDialogSafely(AlertDialog alertDialog, Context context, FragmentManager fm) {
        if (DialogManager.canShowDialog(context, fm)) {
            // An IllegalStateException from show is caught and logged at debug level, so the
            // caller carries on as if the dialog had been shown.
            try {
                alertDialog.show(fm, "dialog-image");
            } catch (IllegalStateException e) {
                LogHelper.logDebug(TAG, "IllegalStateException while showing dialog");
            }
        } else {
            LogHelper.logWtf(TAG, "Can not show dialog because activity or fragment has been destroyed");
        }
    }
}
