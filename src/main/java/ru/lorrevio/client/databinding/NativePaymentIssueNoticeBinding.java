/*
 * Binds a LinearLayout notice holding an ImageView, nativePaymentIssueIcon, and a nested
 * LinearLayout, paymentIssueImportance. There is no inflate here, so the view passed to bind must
 * already be inflated. bind looks up both children by id and throws NullPointerException naming
 * the first one missing.
 */
package ru.lorrevio.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class NativePaymentIssueNoticeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView nativePaymentIssueIcon;

    @NonNull
    public final LinearLayout paymentIssueImportance;

    public NativePaymentIssueNoticeBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView nativePaymentIssueIcon,
                                           @NonNull LinearLayout paymentIssueImportance) {
        this.rootView = rootView;
        this.nativePaymentIssueIcon = nativePaymentIssueIcon;
        this.paymentIssueImportance = paymentIssueImportance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativePaymentIssueNoticeBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so a break leaves it on the missing view. A missing
        // icon reports R.id.native_payment_issue_icon even if the other view is missing too.
        missingId:
        {
            id = R.id.native_payment_issue_icon;
            ImageView nativePaymentIssueIcon = ViewBindings.findChildViewById(rootView, id);
            if (nativePaymentIssueIcon == null) {
                break missingId;
            }

            id = R.id.payment_issue_importance;
            // The generic lookup casts to LinearLayout at assignment, so a view with this id of
            // another type throws ClassCastException.
            LinearLayout paymentIssueImportance = ViewBindings.findChildViewById(rootView, id);
            if (paymentIssueImportance == null) {
                break missingId;
            }

            // Reached only when both views are found. The cast requires the given root to be a
            // LinearLayout.
            return new NativePaymentIssueNoticeBinding((LinearLayout) rootView, nativePaymentIssueIcon,
                    paymentIssueImportance);
        }
        // Runs only after a break, turning id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
