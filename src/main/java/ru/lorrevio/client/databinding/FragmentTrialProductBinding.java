/*
 * Binds the trial-product layout, a LinearLayout root that holds included error and progress
 * pages, each wrapped in its own binding. inflate builds the tree and calls bind. bind finds the
 * two included views, wraps them, and returns a holder in which root and container refer to the
 * same object. A missing included view raises a NullPointerException naming it.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentTrialProductBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final PageErrorMaterialBinding pageErrorV2;

    @NonNull
    public final PageProgressAnimBinding pageProgress;

    /**
     * Same instance as root, so changes through either field affect one view.
     */
    @NonNull
    public final LinearLayout container;

    public FragmentTrialProductBinding(@NonNull LinearLayout root,
            @NonNull PageErrorMaterialBinding pageErrorV2,
            @NonNull PageProgressAnimBinding pageProgress, @NonNull LinearLayout container) {
        this.root = root;
        this.pageErrorV2 = pageErrorV2;
        this.pageProgress = pageProgress;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTrialProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, if given, supplies only layout params. addView attaches the view afterwards and
        // needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.fragment_trial_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrialProductBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one reported when missing.
        int id;
        // Only two lookups can fail here; container needs no lookup and never triggers the error
        // path.
        missingId: {
            id = R.id.page_error_v2;
            View pageErrorV2 = ViewBindings.findChildViewById(rootView, R.id.page_error_v2);
            if (pageErrorV2 == null) {
                break missingId;
            }
            // The page_error_v2 view is wrapped by PageErrorMaterialBinding.bind before the next
            // lookup.
            PageErrorMaterialBinding binding_pageErrorV2 = PageErrorMaterialBinding.bind(pageErrorV2);

            id = R.id.page_progress;
            View pageProgress = ViewBindings.findChildViewById(rootView, R.id.page_progress);
            if (pageProgress == null) {
                break missingId;
            }
            PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

            // The root layout itself serves as the container.
            LinearLayout container = (LinearLayout) rootView;

            // Both the root argument and container come from casting rootView, which must be a
            // LinearLayout.
            return new FragmentTrialProductBinding((LinearLayout) rootView, binding_pageErrorV2,
                    binding_pageProgress, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
