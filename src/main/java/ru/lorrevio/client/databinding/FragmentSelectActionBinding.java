/*
 * Wraps the select-action layout so callers get typed views without repeated lookups. inflate
 * builds the view tree and hands it to bind. bind finds the single required list below the root
 * and stores the root and the list in final fields. Either path throws a NullPointerException
 * naming the missing id when the list is absent.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class FragmentSelectActionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView actionsList;

    public FragmentSelectActionBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView actionsList) {
        this.root = root;
        this.actionsList = actionsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSelectActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only lends layout params here. Attaching happens separately below, so a true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_select_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectActionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one reported when missing.
        int id;
        // A break skips the return and lands on the error lines after this block; the success path
        // returns from inside it.
        missingId: {
            id = R.id.actions_list;
            RecyclerView actionsList = ViewBindings.findChildViewById(rootView, R.id.actions_list);
            if (actionsList == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new FragmentSelectActionBinding((ConstraintLayout) rootView, actionsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
