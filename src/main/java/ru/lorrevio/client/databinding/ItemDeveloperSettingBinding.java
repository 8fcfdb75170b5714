/*
 * Binds a LinearLayout row with two TextViews, title and value, so callers reach them through
 * fields instead of repeated lookups. inflate builds the row from R.layout.item_developer_setting
 * and hands the root to bind. bind looks up each child by id and either builds the binding or
 * throws NullPointerException naming the first id it could not find.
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

public final class ItemDeveloperSettingBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    public ItemDeveloperSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
                                       @NonNull TextView value) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeveloperSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that inflate returns the row itself rather than parent, which is
        // the view bind expects.
        View root = inflater.inflate(R.layout.item_developer_setting, parent, false);
        // When attachToParent is true, parent must be non-null despite its @Nullable mark, or
        // addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeveloperSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this labeled block leaves
        // id on the first missing view. For example, if title is found but value is absent, id
        // ends as R.id.value.
        missingId:
        {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemDeveloperSettingBinding((LinearLayout) rootView, title, value);
        }
        // Runs only after a break, turning the numeric id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
