/*
 * Binds the billing-tests settings layout, a ConstraintLayout root with a list and a reset button.
 * inflate inflates without attaching, attaches when asked, and calls bind. bind finds both
 * children and returns a holder of final references, or throws a NullPointerException naming the
 * first one missing.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentV3BillingTestsSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final Button resetButton;

    public FragmentV3BillingTestsSettingsBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView list, @NonNull Button resetButton) {
        this.root = root;
        this.list = list;
        this.resetButton = resetButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentV3BillingTestsSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. With attachToParent true it must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.fragment_v3_billing_tests_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentV3BillingTestsSettingsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one reported when missing.
        int id;
        // The lines after this block run only when a lookup broke out; the return inside is the
        // only other exit.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
            if (list == null) {
                break missingId;
            }

            // Looked up after list, so if both are missing the message names list.
            id = R.id.reset_button;
            Button resetButton = ViewBindings.findChildViewById(rootView, R.id.reset_button);
            if (resetButton == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout fails this cast.
            return new FragmentV3BillingTestsSettingsBinding((ConstraintLayout) rootView, list,
                    resetButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
