/*
 * Binds a LinearLayout row that pairs an ImageView with a TextView and exposes them as image and
 * text. inflate creates the row from R.layout.item_sharing_method and relies on bind to look up
 * sharing_method_image, then sharing_method_text. bind fails on the first of these it cannot find.
 * The ids differ from the field names, so renaming an id in the layout means changing bind too.
 */
package ru.lorrevio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lorrevio.client.R;

public final class ItemSharingMethodBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    public ItemSharingMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
                                    @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSharingMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sharing_method, parent, false);
        // Attaching after inflation keeps bind's input as the row itself. With attach set to true,
        // inflate would return parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSharingMethodBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it on the missing view. For example, a
        // missing text view leaves id as R.id.sharing_method_text.
        missingId:
        {
            id = R.id.sharing_method_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.sharing_method_text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The cast requires a LinearLayout root.
            return new ItemSharingMethodBinding((LinearLayout) rootView, image, text);
        }
        // Runs only after a break, converting id to a readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
