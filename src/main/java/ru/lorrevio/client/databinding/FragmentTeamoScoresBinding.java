/*
 * Binds the scores screen: a scores list plus an included page-progress layout wrapped in its own
 * binding. inflate inflates the tree unattached, attaches it when asked and calls bind. bind finds
 * both children under the ConstraintLayout root, or throws with the name of the first one missing.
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

public final class FragmentTeamoScoresBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Nested binding built over the included progress layout, not the raw view.
     */
    @NonNull
    public final PageProgressAnimBinding pageProgress;

    @NonNull
    public final RecyclerView scores;

    public FragmentTeamoScoresBinding(@NonNull ConstraintLayout root,
            @NonNull PageProgressAnimBinding pageProgress, @NonNull RecyclerView scores) {
        this.root = root;
        this.pageProgress = pageProgress;
        this.scores = scores;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTeamoScoresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation lets parent supply only layout params. When attachToParent is true,
        // addView needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_teamo_scores, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTeamoScoresBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one reported when missing.
        int id;
        missingId: {
            id = R.id.page_progress;
            // Found as a plain View, then handed to PageProgressAnimBinding.bind; only that
            // wrapper is kept.
            View pageProgress = ViewBindings.findChildViewById(rootView, R.id.page_progress);
            if (pageProgress == null) {
                break missingId;
            }
            PageProgressAnimBinding binding_pageProgress = PageProgressAnimBinding.bind(pageProgress);

            // Reached only after the progress binding is built; a missing scores list reports
            // R.id.scores.
            id = R.id.scores;
            RecyclerView scores = ViewBindings.findChildViewById(rootView, R.id.scores);
            if (scores == null) {
                break missingId;
            }

            return new FragmentTeamoScoresBinding((ConstraintLayout) rootView,
                    binding_pageProgress, scores);
        }
        // Resolves the stored id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
