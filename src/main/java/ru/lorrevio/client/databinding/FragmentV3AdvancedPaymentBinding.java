/*
 * Binds the advanced-payment layout. It holds a toolbar, a tab row of payment types, a form
 * container with a loading overlay, a Compose host, a divider, three guidelines and an included
 * progress page. inflate inflates without attaching, attaches on request and calls bind. bind
 * looks up ten children under the ConstraintLayout root, in alphabetical field order. The included
 * progress view is wrapped in its own binding as soon as it is found, and all references are final
 * once built. The first missing child ends binding with a NullPointerException naming its id.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.lorrevio.client.R;

public final class FragmentV3AdvancedPaymentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Reported first when absent, since its lookup opens bind.
     */
    @NonNull
    public final FrameLayout adpFormContainer;

    @NonNull
    public final FrameLayout adpLoadingOverlay;

    /**
     * A ComposeView, which hosts Compose UI inside this view-based layout.
     */
    @NonNull
    public final ComposeView composeContainer;

    @NonNull
    public final View delimiter;

    /**
     * Guidelines are ConstraintLayout positioning helpers. They are still required children here,
     * so removing one from the layout breaks bind.
     */
    @NonNull
    public final Guideline lineBottom;

    @NonNull
    public final Guideline lineLeft;

    @NonNull
    public final Guideline lineRight;

    @NonNull
    public final PageProgressAnimBinding pageProgress;

    @NonNull
    public final TabLayout paymentTypesTabs;

    @NonNull
    public final Toolbar toolbar;

    public FragmentV3AdvancedPaymentBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout adpFormContainer, @NonNull FrameLayout adpLoadingOverlay,
            @NonNull ComposeView composeContainer, @NonNull View delimiter,
            @NonNull Guideline lineBottom, @NonNull Guideline lineLeft,
            @NonNull Guideline lineRight, @NonNull PageProgressAnimBinding pageProgress,
            @NonNull TabLayout paymentTypesTabs, @NonNull Toolbar toolbar) {
        this.root = root;
        this.adpFormContainer = adpFormContainer;
        this.adpLoadingOverlay = adpLoadingOverlay;
        this.composeContainer = composeContainer;
        this.delimiter = delimiter;
        this.lineBottom = lineBottom;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.pageProgress = pageProgress;
        this.paymentTypesTabs = paymentTypesTabs;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentV3AdvancedPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False leaves attaching to the addView below. Parent only lends layout params and must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_v3_advanced_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentV3AdvancedPaymentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one reported when missing.
        int id;
        // Every lookup that returns null jumps past this block; the return inside is the only
        // successful exit.
        missingId: {
            id = R.id.adp_form_container;
            FrameLayout adpFormContainer = ViewBindings.findChildViewById(rootView, R.id.adp_form_container);
            if (adpFormContainer == null) {
                break missingId;
            }

            id = R.id.adp_loading_overlay;
            FrameLayout adpLoadingOverlay = ViewBindings.findChildViewById(rootView, R.id.adp_loading_overlay);
            if (adpLoadingOverlay == null) {
                break missingId;
            }

            id = R.id.compose_container;
            // A view with this id but of another class throws ClassCastException at this
            // assignment rather than reaching the null check.
            ComposeView composeContainer = ViewBindings.findChildViewById(rootView, R.id.compose_container);
            if (composeContainer == null) {
                break missingId;
            }

            id = R.id.delimiter;
            // Held as a plain View, so a widget of any type with this id passes.
            View delimiter = ViewBindings.findChildViewById(rootView, R.id.delimiter);
            if (delimiter == null) {
                break missingId;
            }

            id = R.id.line_bottom;
            Guideline lineBottom = ViewBindings.findChildViewById(rootView, R.id.line_bottom);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.line_left;
            Guideline lineLeft = ViewBindings.findChildViewById(rootView, R.id.line_left);
            if (lineLeft == null) {
                break missingId;
            }

            id = R.id.line_right;
            Guideline lineRight = ViewBindings.findChildViewById(rootView, R.id.line_right);
            if (lineRight == null) {
                break missingId;
            }

            id = R.id.page_progress;
            View pageProgress = ViewBindings.findChildViewById(rootView, R.id.page_progress);
            if (pageProgress == null) {
                break missingId;
            }
            // The wrapper, not the raw view, goes into the holder.
            PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

            id = R.id.payment_types_tabs;
            TabLayout paymentTypesTabs = ViewBindings.findChildViewById(rootView, R.id.payment_types_tabs);
            if (paymentTypesTabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Checked last. With several children absent, the message names the earliest one in
            // this order, for example adp_form_container.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Eleven arguments in constructor order; the cast needs a ConstraintLayout root.
            return new FragmentV3AdvancedPaymentBinding((ConstraintLayout) rootView, adpFormContainer,
                    adpLoadingOverlay, composeContainer, delimiter, lineBottom, lineLeft, lineRight,
                    binding_pageProgress, paymentTypesTabs, toolbar);
        }
        // getResourceName gives a name of the form package:id/toolbar for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
