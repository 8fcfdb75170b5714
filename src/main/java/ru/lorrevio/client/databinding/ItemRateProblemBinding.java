/*
 * Binds a LinearLayout row holding a single TextView, title. inflate creates the row from
 * R.layout.item_rate_problem, optionally adds it to parent, and passes it to bind. bind finds
 * title by id and throws NullPointerException with the resource name if title is absent.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class ItemRateProblemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    public ItemRateProblemBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRateProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the row itself, which is what bind casts.
        View root = inflater.inflate(R.layout.item_rate_problem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRateProblemBinding bind(@NonNull View rootView) {
        // With only one child to find, the id is checked directly and no labeled block is needed.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            // Reached only when title is missing, so the message always names R.id.title.
            String missingId = rootView.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a LinearLayout.
        return new ItemRateProblemBinding((LinearLayout) rootView, title);
    }
}
