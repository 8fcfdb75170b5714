/*
 * List adapter for single-choice variants that shows each variant's name and a check indicator
 * when it is selected. getView inflates the row layout only when no recycled view is given and
 * caches the two child views in a ViewHolder kept in the view's tag. bindVariant then fills them
 * from the item at that position.
 */
package ru.lorrevio.client.v2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.formbuilder.model.IVariant;

public class SingleSelectAdapter extends ArrayAdapter<IVariant> {

    public final Context context;

    public SingleSelectAdapter(Context context, List<IVariant> data) {
        // The same layout passed here is also inflated directly in getView.
        super(context, R.layout.v2_item_single_select, data);

        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        ViewHolder viewHolder;
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // If there's no view to re-use, inflate a brand new view for row
            convertView =
                    LayoutInflater.from(context)
                            .inflate(R.layout.v2_item_single_select, parent, false);

            // The holder looks up both child views once, in its constructor.
            viewHolder = new ViewHolder(convertView);

            // View lookup cache stored in tag
            convertView.setTag(viewHolder);

        } else {

            // A recycled view carries the holder that was stored when this method inflated it.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Extract data items
        IVariant variant = getItem(position);

        // Bind
        viewHolder.bindVariant(context, variant);


        // Return the completed view to render on screen
        return convertView;
    }

    public static class ViewHolder {

        public TextView nameView;
        public ImageView indicatorView;

        public ViewHolder(View v) {
            nameView = (TextView) v.findViewById(R.id.choice_name);
            indicatorView = (ImageView) v.findViewById(R.id.choosen_indicator);
        }

        public final void bindVariant(Context context, IVariant variant) {

            // For a null variant nothing is rebound, so a recycled row keeps its previous name and
            // indicator.
            if(variant == null) {
                return;
            }

            boolean isSelected = variant.isSelected();

            this.nameView.setText(variant.getName());

            // The check image is set again each time it is shown, so the row does not depend on
            // its earlier state.
            if(isSelected) {
                this.indicatorView.setImageResource(R.drawable.ic_check_light_blue);
                this.indicatorView.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the indicator's space entirely in unselected rows.
                this.indicatorView.setVisibility(View.GONE);
            }
        }
    }
}
