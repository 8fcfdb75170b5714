/*
 * Shows an API error as a snackbar on the start point's activity. Once the snackbar is shown, it
 * reports the error resolved and unlocks the error's type in ApiErrorLocker. Nothing at all
 * happens when there is no activity or no usable message.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import ru.lorrevio.client.navigation.NavigationStartPoint;
import ru.lorrevio.client.v2.network.api.error.ApiError;
import ru.lorrevio.client.v2.network.api.error.resolve.BaseResolveErrorStrategy;
import ru.lorrevio.client.v2.view.support.utility.ViewUtility;
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker;

@Deprecated
public class ShowSnackbarStrategy extends BaseResolveErrorStrategy {
    /**
     * Key of the extra message that is tried before any other text.
     */
    private final String INTERNAL_TAG = "internal";

    /**
     * Falls back in order: the internal extra, then the first extra message, then the error's own
     * message. For example, with no internal extra and a first extra of "Card expired", the result
     * is "Card expired". It can still be null or empty if all three are.
     */
    @Nullable
    private String getErrorMessage(ApiError error) {
        String errorMessage = error.getExtraMessage(INTERNAL_TAG);
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = error.getFirstExtraMessage();
        }

        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = error.getMessage();
        }
        return errorMessage;
    }

    @Override
    public void doResolve(NavigationStartPoint sp, ApiError error) {
        FragmentActivity activity = sp.getActivity();
        String errorMessage = getErrorMessage(error);

        // notifyErrorResolved and the unlock run only inside this check. If the check fails, the
        // error stays unresolved and its type stays locked.
        if (activity != null && !TextUtils.isEmpty(errorMessage)) {
            ViewUtility.showMessageWithCallback(
                    activity, errorMessage,
                    activity instanceof ViewUtility.OnSnackbarAppeared ? (ViewUtility.OnSnackbarAppeared) activity : null
            );
            notifyErrorResolved();
            ApiErrorLocker.INSTANCE.unlock(error.getType());
        }
    }
}
